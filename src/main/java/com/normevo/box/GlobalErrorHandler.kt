package com.normevo.box

import app.databinding.GlobalActivityLifecycle
import com.peldevia.net.CommonResponse

/**
 * Hands a response with an error status (from the box or the SDK) to the app-wide handling, on
 * the activity in front.
 */
class GlobalErrorHandler(private val lifecycle: GlobalActivityLifecycle) {
    fun handle(response: CommonResponse) = lifecycle.onResponse(response)
}
