package com.normevo.box.di

import com.app.ui.main.comment.publish.PublishCommentViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PublishCommentViewModelDefinition : (Scope, DefinitionParameters) -> PublishCommentViewModel {
    /**
     * One parameter must be passed (the editor's arguments); the other two arguments come from the scope.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters) = PublishCommentViewModel(it.component1(), scope.get(), scope.get())
}
