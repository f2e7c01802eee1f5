/*
 * Builds an UpdateViewModel for Koin from the caller's first definition parameter plus two
 * scope-resolved dependencies.
 */
package com.normevo.box.di

import update.dialog.UpdateViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UpdateViewModelDefinition : (Scope, DefinitionParameters) -> UpdateViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters) = UpdateViewModel(it.component1(), scope.get(), scope.get())
}
