/*
 * Builds a ForumThreadListViewModel for Koin; the first injection parameter is passed through as
 * the first constructor argument and two more dependencies come from the scope.
 */
package com.normevo.box.di

import com.normevo.box.module.thread.list.ForumThreadListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ForumThreadListViewModelDefinition :
    Function2<Scope, DefinitionParameters, ForumThreadListViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ForumThreadListViewModel {
        return ForumThreadListViewModel(parameters.component1(), scope.get(), scope.get())
    }

    companion object {
        val instance = ForumThreadListViewModelDefinition()
    }

}
