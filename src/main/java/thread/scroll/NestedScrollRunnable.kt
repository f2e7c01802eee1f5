/*
 * Finds the QMUIContinuousNestedScrollLayout in the outer fragment's view and acts only when the
 * top view plus the bottom content are taller than the layout. In that case it scrolls the top
 * view to its end, resets the bottom view to its start and moves the top area up so the bottom
 * content ends at the layout's bottom edge.
 */
package thread.scroll

import android.view.View
import com.normevo.box.R
import com.normevo.box.module.thread.detail.ForumThreadDetailFragment
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout

class NestedScrollRunnable(private val fragment: ForumThreadDetailFragment.ContentCallback): Runnable {
    override fun run() {
        val topViewHeight = fragment.outer.requireView().findViewById<QMUIContinuousNestedScrollLayout>(R.id.nestedScrollLayout)!!.height
        val bottomViewHeight = fragment.outer.requireView().findViewById<QMUIContinuousNestedScrollLayout>(R.id.nestedScrollLayout)!!.bottomView.contentHeight
        val topBottomViewHeight =
            topViewHeight - (fragment.outer.requireView().findViewById<QMUIContinuousNestedScrollLayout>(R.id.nestedScrollLayout)!!.topView as View).height - bottomViewHeight
        // For example, a layout of 1000, a top view of 300 and bottom content of 800 give -100, so
        // the top area is offset by 1000 - 800 - 300 = -100.
        if (topBottomViewHeight < 0) {
            fragment.outer.requireView().findViewById<QMUIContinuousNestedScrollLayout>(R.id.nestedScrollLayout)!!.run {
                topView?.consumeScroll(Integer.MAX_VALUE)
                bottomView?.also {
                    it.consumeScroll(Integer.MIN_VALUE)
                    val contentHeight = bottomView.contentHeight
                    if (contentHeight != -1) {
                        topAreaBehavior!!.setTopAndBottomOffset(height - contentHeight - (topView as View).height)
                    } else {
                        topAreaBehavior!!.setTopAndBottomOffset(height - (bottomView as View).height - (topView as View).height)
                    }
                }
            }
        }
    }
}
