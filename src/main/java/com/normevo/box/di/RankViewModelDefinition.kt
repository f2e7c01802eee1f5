/*
 * Builds a RankViewModel for Koin from the first definition parameter plus two dependencies
 * resolved by type from the scope.
 */
package com.normevo.box.di

import com.normevo.box.module.home.game.RankViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RankViewModelDefinition : (Scope, DefinitionParameters) -> RankViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters) = RankViewModel(it.component1(), scope.get(), scope.get())
}
