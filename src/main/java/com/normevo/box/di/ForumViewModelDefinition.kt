/*
 * Supplies Koin factories for two different classes that share the simple name ForumViewModel. The
 * outer object builds one from the first definition parameter and one scope dependency. The nested
 * Plain object builds the other from a scope dependency alone.
 */
package com.normevo.box.di

import app.ui.forum.args.ForumViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ForumViewModelDefinition : (Scope, DefinitionParameters) -> ForumViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters) = ForumViewModel(it.component1(), scope.get())

    /**
     * The other ForumViewModel (app.viewmodel.forum), which takes only the Application.
     */
    internal object Plain : Function2<Scope, DefinitionParameters, app.viewmodel.forum.ForumViewModel> {
        // Fully qualified names keep this class apart from the imported ForumViewModel that has
        // the same simple name.
        override fun invoke(p1: Scope, p2: DefinitionParameters): app.viewmodel.forum.ForumViewModel {
            return app.viewmodel.forum.ForumViewModel(p1.get())
        }
    }
}
