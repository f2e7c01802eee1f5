/*
 * Builds a SettingsViewModel for Koin from one dependency resolved from the scope and ignores the
 * definition parameters.
 */
package com.normevo.box.di

import app.viewmodel.settings.SettingsViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SettingsViewModelDefinition : (Scope, DefinitionParameters) -> SettingsViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters) = SettingsViewModel(scope.get())
}
