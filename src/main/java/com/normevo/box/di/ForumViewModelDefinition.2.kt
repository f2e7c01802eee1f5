package com.normevo.box.di

import app.viewmodel.forum.ForumViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ForumViewModelDefinition : Function2<Scope, DefinitionParameters, ForumViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ForumViewModel {
        return ForumViewModel(p1.get())
    }
}
