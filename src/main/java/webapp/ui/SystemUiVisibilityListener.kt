/*
 * Whenever system UI visibility changes and the fullscreen flag is clear, hides the system UI
 * again after a 2000 ms delay posted on the activity's decor view.
 */
package webapp.ui

import android.view.View
import com.normevo.box.module.webviewapp.WebAppActivity

class SystemUiVisibilityListener(val activity: WebAppActivity): View.OnSystemUiVisibilityChangeListener {

    override fun onSystemUiVisibilityChange(visibility: Int) {
        activity.window?.decorView?.postDelayed(
            {
                if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    activity.hideSystemUi()
                }
            }, 2000
        )
    }
}
