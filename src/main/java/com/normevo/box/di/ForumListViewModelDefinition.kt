/*
 * Builds a ForumListViewModel for Koin from the first injection parameter and one dependency
 * resolved from the scope by its declared constructor type.
 */
package com.normevo.box.di

import app.forumlist.ForumListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ForumListViewModelDefinition :
    Function2<Scope, DefinitionParameters, ForumListViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ForumListViewModel {
        return ForumListViewModel(parameters.component1(), scope.get())
    }

    companion object {
        val instance = ForumListViewModelDefinition()
    }

}
