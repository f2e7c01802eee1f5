/*
 * Builds a PlayerViewModel for Koin from the first injection parameter, which is read
 * unconditionally, plus two dependencies resolved from the scope.
 */
package com.normevo.box.di

import app.ui.player.PlayerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class PlayerViewModelDefinition :
    Function2<Scope, DefinitionParameters, PlayerViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PlayerViewModel {
        return PlayerViewModel(parameters.component1(), scope.get(), scope.get())
    }

    companion object {
        val instance = PlayerViewModelDefinition()
    }

}
