/*
 * Builds a TestListViewModel for Koin from two scope-resolved dependencies, ignoring injection
 * parameters; the companion exposes one reusable factory instance.
 */
package com.normevo.box.di

import com.normevo.box.module.test.list.TestListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class TestListViewModelDefinition :
    Function2<Scope, DefinitionParameters, TestListViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TestListViewModel {
        return TestListViewModel(scope.get(), scope.get())
    }

    companion object {
        val instance = TestListViewModelDefinition()
    }

}
