/*
 * Builds a PersonCommentListViewModel for Koin from the first definition parameter plus two
 * dependencies resolved by type from the scope.
 */
package com.normevo.box.di

import app.person.comment.PersonCommentListViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PersonCommentListViewModelDefinition : (Scope, DefinitionParameters) -> PersonCommentListViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters) = PersonCommentListViewModel(it.component1(), scope.get(), scope.get())
}
