/*
 * Builds a SearchResultListViewModel for Koin, mixing a caller-supplied value with dependencies
 * looked up in the scope.
 */
package com.normevo.box.di

import com.normevo.box.module.search.result.SearchResultListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchResultListViewModelDefinition : Function2<Scope, DefinitionParameters, SearchResultListViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SearchResultListViewModel {
        // The first argument comes from the parameters given at injection, so callers must pass at
        // least one value of the matching type; the other two are scope lookups.
        return SearchResultListViewModel(p2.component1(), p1.get(), p1.get())
    }
}
