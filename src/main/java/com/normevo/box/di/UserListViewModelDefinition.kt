/*
 * Builds a UserListViewModel for Koin from two dependencies resolved from the scope by constructor
 * parameter type, ignoring injection parameters.
 */
package com.normevo.box.di

import app.user.list.UserListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class UserListViewModelDefinition :
    Function2<Scope, DefinitionParameters, UserListViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserListViewModel {
        return UserListViewModel(scope.get(), scope.get())
    }

    companion object {
        val instance = UserListViewModelDefinition()
    }

}
