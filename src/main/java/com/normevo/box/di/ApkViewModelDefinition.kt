/*
 * Builds an ApkViewModel for Koin from the first injection parameter plus three dependencies that
 * the scope resolves by constructor parameter type.
 */
package com.normevo.box.di

import app.ui.apk.ApkViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ApkViewModelDefinition :
    Function2<Scope, DefinitionParameters, ApkViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ApkViewModel {
        return ApkViewModel(parameters.component1(), scope.get(), scope.get(), scope.get())
    }

    companion object {
        val instance = ApkViewModelDefinition()
    }

}
