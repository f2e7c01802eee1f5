/*
 * Builds a FollowUserListViewModel for Koin from the first definition parameter plus two
 * dependencies resolved by type from the scope.
 */
package com.normevo.box.di

import app.user.follow.FollowUserListViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FollowUserListViewModelDefinition : (Scope, DefinitionParameters) -> FollowUserListViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters) = FollowUserListViewModel(it.component1(), scope.get(), scope.get())
}
