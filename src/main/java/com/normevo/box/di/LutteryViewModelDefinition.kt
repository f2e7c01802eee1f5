/*
 * Builds a LutteryViewModel for Koin from the caller's first definition parameter plus two
 * dependencies resolved from the scope.
 */
package com.normevo.box.di

import com.normevo.box.module.ad.luttery.LutteryViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LutteryViewModelDefinition : (Scope, DefinitionParameters) -> LutteryViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters) = LutteryViewModel(it.component1(), scope.get(), scope.get())
}
