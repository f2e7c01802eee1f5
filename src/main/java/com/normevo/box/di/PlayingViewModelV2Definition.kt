/*
 * Builds a PlayingViewModelV2 for Koin from three scope lookups, each resolved by the type of the
 * matching constructor parameter; parameters passed at injection are ignored.
 */
package com.normevo.box.di

import com.normevo.box.module.home.playing.v2.PlayingViewModelV2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PlayingViewModelV2Definition : Function2<Scope, DefinitionParameters, PlayingViewModelV2> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): PlayingViewModelV2 {
        return PlayingViewModelV2(p1.get(), p1.get(), p1.get())
    }
}
