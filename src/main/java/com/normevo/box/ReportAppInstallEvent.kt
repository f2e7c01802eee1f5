/*
 * Submits the task app:install:<appId> with value 1 through this lifecycle's mainApi and returns
 * the result.
 */
package com.normevo.box

import app.databinding.GlobalActivityLifecycle
import com.normevo.box.data.net.MainApi

suspend fun GlobalActivityLifecycle.reportAppInstallEvent(appId: Long) =
    mainApi.submitTask(MainApi.SubmitTaskParams("app:install:$appId", 1))
