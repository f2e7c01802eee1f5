/*
 * Builds a CommunityViewModel for Koin, taking both constructor arguments from the scope by their
 * inferred types and ignoring any definition parameters.
 */
package com.normevo.box.di

import com.normevo.box.module.home.community.CommunityViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CommunityViewModelDefinition : Function2<Scope, DefinitionParameters, CommunityViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): CommunityViewModel {
        return CommunityViewModel(p1.get(), p1.get())
    }
}
