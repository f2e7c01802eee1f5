/*
 * Builds a FollowViewModel for Koin from the caller's first definition parameter and two
 * dependencies resolved from the scope.
 */
package com.normevo.box.di

import com.normevo.box.module.home.profile.follow.FollowViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FollowViewModelDefinition : (Scope, DefinitionParameters) -> FollowViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters) = FollowViewModel(it.component1(), scope.get(), scope.get())
}
