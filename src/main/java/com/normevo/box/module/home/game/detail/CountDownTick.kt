/*
 * Counts countDownSeconds down once per second by relaunching itself after a delay. At zero it
 * resets to 60, clears countingDown and reapplies the 128 × 1024 cap.
 */
package com.normevo.box.module.home.game.detail

import com.normevo.box.data.adapter.toUnionUrl
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun AppDetailViewModel.startCountDownTime() {
    launch {
        delay(1000L)
        countDownSeconds.value = countDownSeconds.value?.minus(1)
        if (countDownSeconds.value == 0) {
            countDownSeconds.value = 60
            countingDown.value = false
            marketInfo.value?.android?.url?.let { toUnionUrl(it) }
                    ?.run {
                        apkEngine.updateSpeedLimit(this, 128L * 1024L)
                    }
        } else {
            startCountDownTime()
        }
    }
}
