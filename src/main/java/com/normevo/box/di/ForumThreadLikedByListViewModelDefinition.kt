/*
 * Builds a ForumThreadLikedByListViewModel for Koin from the caller's first definition parameter
 * and two more constructor arguments resolved by type from the scope.
 */
package com.normevo.box.di

import app.forum.thread.likedby.ForumThreadLikedByListViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ForumThreadLikedByListViewModelDefinition : (Scope, DefinitionParameters) -> ForumThreadLikedByListViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters) = ForumThreadLikedByListViewModel(it.component1(), scope.get(), scope.get())
}
