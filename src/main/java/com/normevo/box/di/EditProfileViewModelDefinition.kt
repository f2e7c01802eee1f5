/*
 * Builds an EditProfileViewModel for Koin using only dependencies resolved from the scope, so any
 * injection parameters passed in are ignored.
 */
package com.normevo.box.di

import com.normevo.box.module.account.editprofile.EditProfileViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class EditProfileViewModelDefinition :
    Function2<Scope, DefinitionParameters, EditProfileViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EditProfileViewModel {
        return EditProfileViewModel(scope.get(), scope.get(), scope.get())
    }

    companion object {
        /**
         * Single shared instance; the factory holds no state.
         */
        val instance = EditProfileViewModelDefinition()
    }

}
