/*
 * Builds a TaskCenterViewModel for Koin from two dependencies resolved from the scope; the
 * injection parameters are ignored, so callers need pass none.
 */
package com.normevo.box.di

import com.normevo.box.module.home.profile.task.center.TaskCenterViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class TaskCenterViewModelDefinition :
    Function2<Scope, DefinitionParameters, TaskCenterViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TaskCenterViewModel {
        return TaskCenterViewModel(scope.get(), scope.get())
    }

    companion object {
        val instance = TaskCenterViewModelDefinition()
    }

}
