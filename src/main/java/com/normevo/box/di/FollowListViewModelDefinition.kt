/*
 * Builds a FollowListViewModel for Koin from the caller's first definition parameter plus two
 * dependencies resolved from the scope.
 */
package com.normevo.box.di

import app.home.profile.follow.FollowListViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FollowListViewModelDefinition : (Scope, DefinitionParameters) -> FollowListViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters) = FollowListViewModel(it.component1(), scope.get(), scope.get())
}
