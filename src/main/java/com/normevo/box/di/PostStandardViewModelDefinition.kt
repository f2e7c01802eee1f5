/*
 * Builds a PostStandardViewModel for Koin; its first constructor argument comes from the caller's
 * first injection parameter and the other three are resolved from the scope.
 */
package com.normevo.box.di

import com.normevo.box.module.post.standard.PostStandardViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class PostStandardViewModelDefinition :
    Function2<Scope, DefinitionParameters, PostStandardViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PostStandardViewModel {
        return PostStandardViewModel(parameters.component1(), scope.get(), scope.get(), scope.get())
    }

    companion object {
        val instance = PostStandardViewModelDefinition()
    }

}
