/*
 * Builds a HomePageViewModel for Koin from one scope-resolved dependency and ignores the
 * definition parameters.
 */
package com.normevo.box.di

import app.home.viewmodel.HomePageViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HomePageViewModelDefinition : (Scope, DefinitionParameters) -> HomePageViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters) = HomePageViewModel(scope.get())
}
