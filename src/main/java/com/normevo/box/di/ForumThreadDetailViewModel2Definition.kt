/*
 * Builds a ForumThreadDetailViewModel2 for Koin, taking the first injection parameter as the
 * leading constructor argument and resolving the other two from the scope by type.
 */
package com.normevo.box.di

import app.thread.detail2.ForumThreadDetailViewModel2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ForumThreadDetailViewModel2Definition :
    Function2<Scope, DefinitionParameters, ForumThreadDetailViewModel2> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ForumThreadDetailViewModel2 {
        return ForumThreadDetailViewModel2(parameters.component1(), scope.get(), scope.get())
    }

    companion object {
        val instance = ForumThreadDetailViewModel2Definition()
    }

}
