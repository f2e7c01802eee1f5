/*
 * Builds a PersonViewModel for Koin from the caller's first definition parameter and two
 * dependencies resolved from the scope.
 */
package com.normevo.box.di

import com.normevo.box.module.person.PersonViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PersonViewModelDefinition : (Scope, DefinitionParameters) -> PersonViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters) = PersonViewModel(it.component1(), scope.get(), scope.get())
}
