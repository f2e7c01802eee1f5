/*
 * Builds a ForumBoardListViewModel for Koin from the first definition parameter plus two
 * dependencies resolved from the scope.
 */
package com.normevo.box.di

import app.forum.board.ForumBoardListViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ForumBoardListViewModelDefinition : (Scope, DefinitionParameters) -> ForumBoardListViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters) = ForumBoardListViewModel(it.component1(), scope.get(), scope.get())
}
