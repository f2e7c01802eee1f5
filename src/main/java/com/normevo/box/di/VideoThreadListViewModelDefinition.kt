/*
 * Builds a VideoThreadListViewModel for Koin, mixing a caller-supplied value with dependencies
 * looked up in the scope.
 */
package com.normevo.box.di

import com.normevo.box.module.thread.videolist.VideoThreadListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VideoThreadListViewModelDefinition : Function2<Scope, DefinitionParameters, VideoThreadListViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): VideoThreadListViewModel {
        // The first argument is taken from the injection parameters, so callers must supply it
        // with the matching type; the remaining two come from the scope.
        return VideoThreadListViewModel(p2.component1(), p1.get(), p1.get())
    }
}
