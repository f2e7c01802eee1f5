package util

import android.content.Context
import core.util.DensityUtils

/** [dp] density-independent pixels in pixels on this context's screen. */
fun Context.px(dp: Int): Int = DensityUtils.dp2px(this, dp)
