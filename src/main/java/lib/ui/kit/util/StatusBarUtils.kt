package lib.ui.kit.util

import android.app.Activity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

object StatusBarUtils {

    /** Light status bar (dark icons) for a page with a white top. */
    @JvmStatic
    fun setup(activity: Activity?) {
        activity ?: return
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
    }
}
