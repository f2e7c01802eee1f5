/*
 * Builds a ForumThreadDetailViewModel for Koin from a Bundle passed as the first injection
 * parameter plus three scope-resolved dependencies.
 */
package com.normevo.box.di

import android.os.Bundle
import com.normevo.box.module.thread.detail.ForumThreadDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ForumThreadDetailViewModelDefinition :
    Function2<Scope, DefinitionParameters, ForumThreadDetailViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ForumThreadDetailViewModel {
        // The bundle is read before any dependency is resolved from the scope
        val bundle: Bundle = parameters.component1()
        // Unlike the other definitions here, the passed parameter is the second constructor
        // argument rather than the first.
        return ForumThreadDetailViewModel(scope.get(), bundle, scope.get(), scope.get())
    }

    companion object {
        val instance = ForumThreadDetailViewModelDefinition()
    }

}
