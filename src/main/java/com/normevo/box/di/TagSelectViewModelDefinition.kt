/*
 * Builds a TagSelectViewModel for Koin; the first injection parameter becomes the first
 * constructor argument and the scope resolves the remaining two by declared type.
 */
package com.normevo.box.di

import com.normevo.box.module.select.tag.TagSelectViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class TagSelectViewModelDefinition :
    Function2<Scope, DefinitionParameters, TagSelectViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TagSelectViewModel {
        return TagSelectViewModel(parameters.component1(), scope.get(), scope.get())
    }

    companion object {
        val instance = TagSelectViewModelDefinition()
    }

}
