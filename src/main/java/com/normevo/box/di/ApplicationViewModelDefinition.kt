/*
 * Builds an ApplicationViewModel for Koin and ignores the definition parameters; its one
 * constructor argument is resolved by type from the scope.
 */
package com.normevo.box.di

import com.normevo.box.module.home.application.ApplicationViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ApplicationViewModelDefinition : (Scope, DefinitionParameters) -> ApplicationViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters) = ApplicationViewModel(scope.get())

}
