/*
 * Builds a ForumBoardViewModel2 for Koin from the caller's first definition parameter and two
 * dependencies resolved from the scope.
 */
package com.normevo.box.di

import app.ui.forum.board.ForumBoardViewModel2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ForumBoardViewModel2Definition : (Scope, DefinitionParameters) -> ForumBoardViewModel2 {
    override fun invoke(scope: Scope, it: DefinitionParameters) = ForumBoardViewModel2(it.component1(), scope.get(), scope.get())
}
