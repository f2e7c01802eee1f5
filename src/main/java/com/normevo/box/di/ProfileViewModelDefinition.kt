/*
 * Builds a ProfileViewModel for Koin, resolving both constructor arguments from the scope by their
 * types and ignoring any definition parameters.
 */
package com.normevo.box.di

import com.normevo.box.module.home.profile.ProfileViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileViewModelDefinition : Function2<Scope, DefinitionParameters, ProfileViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ProfileViewModel {
        return ProfileViewModel(p1.get(), p1.get())
    }
}
