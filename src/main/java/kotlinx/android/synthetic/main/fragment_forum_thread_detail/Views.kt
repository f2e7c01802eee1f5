package kotlinx.android.synthetic.main.fragment_forum_thread_detail

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.normevo.box.R
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout

// Views of layout fragment_forum_thread_detail used through kotlinx.android.synthetic
// (ForumThreadDetailFragment). refreshLayoutView is read from scroll callbacks that may outlive the
// view, so it is null once the fragment has no view.
val Fragment.nestedScrollLayout: QMUIContinuousNestedScrollLayout
    get() = requireView().findViewById<QMUIContinuousNestedScrollLayout>(R.id.nestedScrollLayout)!!
val Fragment.refreshLayoutView: SwipeRefreshLayout? get() = view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayoutView)
