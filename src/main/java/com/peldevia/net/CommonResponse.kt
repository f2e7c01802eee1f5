/*
 * Carries one server reply: payload, numeric status, message, and optional conversation and alert.
 */
package com.peldevia.net

import com.normevo.kwhttp.data.task.alert.Alert as BoxAlert

data class CommonResponse constructor(val result: Any?, val status: Int, val msg: String?,
                                      val conversation: Any? = null, val alert: BoxAlert? = null)
