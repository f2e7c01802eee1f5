/*
 * Builds a HomeViewModel for Koin from three dependencies resolved by type from the scope and
 * ignores the definition parameters.
 */
package com.normevo.box.di

import com.normevo.box.module.home.HomeViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HomeViewModelDefinition : (Scope, DefinitionParameters) -> HomeViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters) = HomeViewModel(scope.get(), scope.get(), scope.get())
}
