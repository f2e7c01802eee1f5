/*
 * Checks two pieces of the base layer under Robolectric. First, a load-more row bound through the
 * data-binding mapper follows changes to an ObservableField of LoadMoreState. Second, a
 * BaseFragment sets its own layout inside a content frame under a QMUI top bar, and the bar's back
 * button finishes the activity with RESULT_CANCELED. HostActivity gives both tests a themed
 * activity with an appRoot frame to hold the fragment.
 */
package com.peldevia.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableField
import app.databinding2.BaseLayoutDataBinderMapper
import app.databinding2.LayoutRes
import com.normevo.box.BR
import com.normevo.box.R
import com.peldevia.base.arch.BaseFragment
import com.peldevia.base.arch.list.loadmore.LoadMoreState
import com.peldevia.base.databinding.BaseFragmentEmptyLayoutBinding
import com.peldevia.base.databinding.BaseLoadMoreLayoutBinding
import com.qmuiteam.qmui.widget.QMUITopBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseLayerTest {

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // setTheme has to run before super.onCreate so that it applies to the AppCompat and
            // QMUI views inflated afterwards.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            // The frame's appRoot id gives the fragment transaction in the second test a container
            // to add the page to.
            setContentView(FrameLayout(this).apply { id = R.id.appRoot })
        }
    }

    /**
     * A page with nothing of its own to set up, so the test sees only what BaseFragment builds
     * around its binding's layout.
     */
    class EmptyPage : BaseFragment<BaseFragmentEmptyLayoutBinding>() {
        override fun initViews(view: View, savedInstanceState: Bundle?) {}
    }

    @Test
    fun loadMoreRowFollowsTheListState() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val view = activity.layoutInflater.inflate(LayoutRes.base_load_more_layout, null, false)
        // The binding is made for the view already inflated, looked up in the mapper by the layout
        // resource it came from.
        val binding = BaseLayoutDataBinderMapper().getDataBinder(null, view, LayoutRes.base_load_more_layout)
                as BaseLoadMoreLayoutBinding
        val state = ObservableField(LoadMoreState.STATE_LOADING)
        binding.setVariable(BR.loadMoreState, state)
        // executePendingBindings applies the new state right away instead of on the next frame, so
        // the assertions after it see the result.
        binding.executePendingBindings()
        assertEquals("正在加载中...", binding.tvLoadMore.text.toString())
        assertEquals(View.VISIBLE, binding.pbLoadMore.visibility)

        // the adapter only sets the field; the row follows it
        state.set(LoadMoreState.STATE_ERROR)
        binding.executePendingBindings()
        assertEquals("加载错误，点击重试", binding.tvLoadMore.text.toString())
        assertEquals(View.GONE, binding.pbLoadMore.visibility)

        state.set(LoadMoreState.STATE_END)
        binding.executePendingBindings()
        assertEquals("没有更多数据", binding.tvLoadMore.text.toString())
    }

    @Test
    fun pageGetsTopBarWhoseBackButtonCancelsTheActivity() {
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val activity = controller.get()
        val page = EmptyPage()
        // commitNow attaches the page synchronously, so requireView below already has a view to
        // return.
        activity.supportFragmentManager.beginTransaction().add(R.id.appRoot, page).commitNow()

        // the page's own layout sits in the content frame under a QMUI top bar
        val root = page.requireView()
        val content = root.findViewById<ViewGroup>(R.id.appContent)!!
        assertSame(page.mViewBinding.root, content.getChildAt(0))
        val topBar = root.findViewById<QMUITopBar>(R.id.appToolbar)!!
        // The back button is found among the top bar's direct children by QMUI's own id for it.
        val back = (0 until topBar.childCount).map { topBar.getChildAt(it) }
                .first { it.id == com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back }

        back.performClick()
        assertTrue(activity.isFinishing)
        // The result code is read back through the activity's shadow, and it must be the cancelled
        // one.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
