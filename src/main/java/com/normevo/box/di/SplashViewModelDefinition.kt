/*
 * Builds a SplashViewModel for Koin from three scope lookups, each resolved by the type of its
 * constructor parameter; definition parameters are ignored.
 */
package com.normevo.box.di

import com.normevo.box.module.splash.SplashViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SplashViewModelDefinition : Function2<Scope, DefinitionParameters, SplashViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SplashViewModel {
        return SplashViewModel(p1.get(), p1.get(), p1.get())
    }
}
