/*
 * Builds a GameListViewModel for Koin from the caller's first definition parameter plus three
 * dependencies resolved from the scope.
 */
package com.normevo.box.di

import com.normevo.box.module.home.game.list.GameListViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GameListViewModelDefinition : (Scope, DefinitionParameters) -> GameListViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters) = GameListViewModel(it.component1(), scope.get(), scope.get(), scope.get())
}
