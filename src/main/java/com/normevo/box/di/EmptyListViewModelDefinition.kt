/*
 * Builds an EmptyListViewModel for Koin from one scope-resolved dependency, ignoring injection
 * parameters; the companion holds a single reusable factory instance.
 */
package com.normevo.box.di

import app.exchange.EmptyListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class EmptyListViewModelDefinition :
    Function2<Scope, DefinitionParameters, EmptyListViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EmptyListViewModel {
        return EmptyListViewModel(scope.get())
    }

    companion object {
        val instance = EmptyListViewModelDefinition()
    }

}
