/*
 * Builds a MainViewModel for Koin from three scope-resolved dependencies, ignoring injection
 * parameters; the companion exposes one shared instance of this factory.
 */
package com.normevo.box.di

import com.normevo.box.module.test.activity.MainViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class MainViewModelDefinition :
    Function2<Scope, DefinitionParameters, MainViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MainViewModel {
        return MainViewModel(scope.get(), scope.get(), scope.get())
    }

    companion object {
        val instance = MainViewModelDefinition()
    }

}
