/*
 * Builds a SettingViewModel for Koin from two dependencies resolved from the scope by type,
 * without reading any injection parameters passed in.
 */
package com.normevo.box.di

import com.normevo.box.module.setting.SettingViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class SettingViewModelDefinition :
    Function2<Scope, DefinitionParameters, SettingViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingViewModel {
        return SettingViewModel(scope.get(), scope.get())
    }

    companion object {
        val instance = SettingViewModelDefinition()
    }

}
