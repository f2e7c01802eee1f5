/*
 * Scales an Int by the activity's current display density; at density 3.0, 90 yields 30.5,
 * unrounded.
 */
package com.zalbetia.togetherad.csj

import android.app.Activity

/**
 * 按屏幕密度换算（除以density并加0.5）
 */
class BannerAdDpToPx(private val activity: Activity) : (Int) -> Float {
    override fun invoke(dp: Int): Float {
        val scale: Float = activity.resources.displayMetrics.density
        return (dp.toFloat() / scale + 0.5f)
    }
}
