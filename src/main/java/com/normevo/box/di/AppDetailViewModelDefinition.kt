/*
 * Builds an AppDetailViewModel for Koin from the caller's first definition parameter plus two
 * dependencies resolved from the scope.
 */
package com.normevo.box.di

import com.normevo.box.module.home.game.detail.AppDetailViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AppDetailViewModelDefinition : (Scope, DefinitionParameters) -> AppDetailViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters) = AppDetailViewModel(it.component1(), scope.get(), scope.get())
}
