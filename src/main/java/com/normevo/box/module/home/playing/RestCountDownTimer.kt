/*
 * Counts down five seconds in one-second ticks on the dialog's restSeconds label, then hides the
 * label and shows the close button.
 */
package com.normevo.box.module.home.playing

import android.os.CountDownTimer
import android.view.View

internal class RestCountDownTimer(
    private val dialog: ShaveDialog
) : CountDownTimer(5000, 1000) {

    override fun onFinish() {
        dialog.binding.restSeconds.visibility = View.INVISIBLE
        dialog.binding.close.visibility = View.VISIBLE
    }

    override fun onTick(millisUntilFinished: Long) {
        dialog.binding.restSeconds.text = (millisUntilFinished / 1000).toString()
    }
}
