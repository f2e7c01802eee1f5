/*
 * Builds a HomeViewModel2 for Koin, taking its single constructor argument from the scope by type;
 * definition parameters go unused.
 */
package com.normevo.box.di

import app.viewmodel.home.HomeViewModel2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeViewModel2Definition : Function2<Scope, DefinitionParameters, HomeViewModel2> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): HomeViewModel2 {
        return HomeViewModel2(p1.get())
    }
}
