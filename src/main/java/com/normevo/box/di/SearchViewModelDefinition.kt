/*
 * Builds a SearchViewModel for Koin from the caller's first definition parameter and two
 * scope-resolved dependencies.
 */
package com.normevo.box.di

import app.search.SearchViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SearchViewModelDefinition : (Scope, DefinitionParameters) -> SearchViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters) = SearchViewModel(it.component1(), scope.get(), scope.get())
}
