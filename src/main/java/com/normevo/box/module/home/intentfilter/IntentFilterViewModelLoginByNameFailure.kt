/*
 * Reports a failed name login to the callback; the throwable is not used.
 */
package com.normevo.box.module.home.intentfilter

import com.normevo.app.ui.home.intentfilter.ReLoginHelper

fun IntentFilterViewModel.onLoginByNameFailure(
    e: Throwable, reLoginCallback: ReLoginHelper.DataCallback
) {
    reLoginCallback.onFailure()
}
