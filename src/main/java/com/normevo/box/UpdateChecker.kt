package com.normevo.box

import android.app.Activity
import app.databinding.ErrorCodeHandler
import com.peldevia.net.CommonResponse
import com.squareup.moshi.Moshi

/**
 * Runs the update handling for an update response (status UPDATE): a forced update shows the
 * update dialog, an optional one downloads in the background.
 */
class UpdateChecker(
    private val activity: Activity,
    private val response: CommonResponse,
    private val moshi: Moshi
) {
    fun check() = ErrorCodeHandler(activity, response, moshi).handleError()
}
