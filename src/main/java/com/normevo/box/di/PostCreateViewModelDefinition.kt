/*
 * Builds a PostCreateViewModel for Koin from the first injection parameter followed by three
 * dependencies the scope resolves by constructor parameter type.
 */
package com.normevo.box.di

import app.post.PostCreateViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class PostCreateViewModelDefinition :
    Function2<Scope, DefinitionParameters, PostCreateViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PostCreateViewModel {
        return PostCreateViewModel(parameters.component1(), scope.get(), scope.get(), scope.get())
    }

    companion object {
        val instance = PostCreateViewModelDefinition()
    }

}
