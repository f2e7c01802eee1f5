package e.q.lifecycle.page

import android.view.View

/**
 * The retry button of an activity's error view: the page is entered again, so its view model
 * loads what the page shows once more.
 */
class ActivityRetryAction(private val activity: ViewModelActivity<*, *>) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.getViewModel().onPageEnter()
    }
}
