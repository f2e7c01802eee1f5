package e.q.lifecycle.page

import android.view.View

/**
 * The retry button of a fragment's error view: the page is entered again, so its view model
 * loads what the page shows once more.
 */
class FragmentRetryAction(private val fragment: ViewModelFragment<*, *>) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.getViewModel().onPageEnter()
    }
}
