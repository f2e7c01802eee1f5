/*
 * Builds a ForumBoardViewModel for Koin; the caller's first injection parameter becomes the first
 * constructor argument and the scope supplies the remaining two by type.
 */
package com.normevo.box.di

import com.normevo.box.module.home.community.board.ForumBoardViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ForumBoardViewModelDefinition :
    Function2<Scope, DefinitionParameters, ForumBoardViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ForumBoardViewModel {
        return ForumBoardViewModel(parameters.component1(), scope.get(), scope.get())
    }

    companion object {
        val instance = ForumBoardViewModelDefinition()
    }

}
