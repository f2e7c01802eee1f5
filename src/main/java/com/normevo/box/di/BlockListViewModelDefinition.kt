/*
 * Builds a BlockListViewModel for Koin from three dependencies resolved from the scope; it ignores
 * any definition parameters the caller passes.
 */
package com.normevo.box.di

import com.normevo.box.module.home.block.BlockListViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BlockListViewModelDefinition : (Scope, DefinitionParameters) -> BlockListViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters) = BlockListViewModel(scope.get(), scope.get(), scope.get())
}
