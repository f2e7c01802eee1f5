/*
 * Builds an EmptyViewModel for Koin from the first definition parameter and two dependencies taken
 * from the scope.
 */
package com.normevo.box.di

import app.forum.thread.EmptyViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EmptyViewModelDefinition : (Scope, DefinitionParameters) -> EmptyViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters) = EmptyViewModel(it.component1(), scope.get(), scope.get())
}
