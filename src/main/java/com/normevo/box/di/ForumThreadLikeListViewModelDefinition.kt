/*
 * Builds a ForumThreadLikeListViewModel for Koin from the first definition parameter plus two
 * dependencies resolved by type from the scope.
 */
package com.normevo.box.di

import app.forum.thread.like.ForumThreadLikeListViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ForumThreadLikeListViewModelDefinition : (Scope, DefinitionParameters) -> ForumThreadLikeListViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters) = ForumThreadLikeListViewModel(it.component1(), scope.get(), scope.get())
}
