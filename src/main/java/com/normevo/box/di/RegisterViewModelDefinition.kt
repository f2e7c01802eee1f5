/*
 * Builds a RegisterViewModel for Koin from one scope-resolved dependency; injection parameters are
 * ignored and the companion holds a single shared factory.
 */
package com.normevo.box.di

import com.normevo.box.module.account.register.RegisterViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class RegisterViewModelDefinition :
    Function2<Scope, DefinitionParameters, RegisterViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegisterViewModel {
        return RegisterViewModel(scope.get())
    }

    companion object {
        val instance = RegisterViewModelDefinition()
    }

}
