/*
 * Builds a ForumSelectedViewModel for Koin from two scope-resolved dependencies; injection
 * parameters are not read, so callers need not pass any.
 */
package com.normevo.box.di

import com.normevo.box.module.select.forumboard.ForumSelectedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ForumSelectedViewModelDefinition :
    Function2<Scope, DefinitionParameters, ForumSelectedViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ForumSelectedViewModel {
        return ForumSelectedViewModel(scope.get(), scope.get())
    }

    companion object {
        val instance = ForumSelectedViewModelDefinition()
    }

}
