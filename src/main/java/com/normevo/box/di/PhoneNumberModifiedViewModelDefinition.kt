/*
 * Builds a PhoneNumberModifiedViewModel for Koin from two dependencies that the scope resolves by
 * the constructor's parameter types; any injection parameters supplied are ignored.
 */
package com.normevo.box.di

import com.normevo.box.module.account.editprofile.phonenumber.PhoneNumberModifiedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class PhoneNumberModifiedViewModelDefinition :
    Function2<Scope, DefinitionParameters, PhoneNumberModifiedViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PhoneNumberModifiedViewModel {
        return PhoneNumberModifiedViewModel(scope.get(), scope.get())
    }

    companion object {
        val instance = PhoneNumberModifiedViewModelDefinition()
    }

}
