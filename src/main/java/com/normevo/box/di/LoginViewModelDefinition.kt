/*
 * Builds a LoginViewModel for Koin from two dependencies resolved from the scope by constructor
 * parameter type; injection parameters go unused.
 */
package com.normevo.box.di

import com.normevo.box.module.account.login.LoginViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class LoginViewModelDefinition :
    Function2<Scope, DefinitionParameters, LoginViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginViewModel {
        return LoginViewModel(scope.get(), scope.get())
    }

    companion object {
        val instance = LoginViewModelDefinition()
    }

}
