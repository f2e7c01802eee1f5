/*
 * Builds a PageStateViewModel for Koin from a single dependency resolved from the scope; the
 * companion exposes one shared, field-free factory instance.
 */
package com.normevo.box.di

import com.normevo.box.module.test.pagestate.PageStateViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class PageStateViewModelDefinition :
    Function2<Scope, DefinitionParameters, PageStateViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PageStateViewModel {
        return PageStateViewModel(scope.get())
    }

    companion object {
        val instance = PageStateViewModelDefinition()
    }
}
