/*
 * Base list fragment whose layout places a collapsing app bar above the list. After the base
 * initViews, any header view from the subclass goes into the collapsing toolbar layout. An offset
 * listener then ties swipe-to-refresh to the app bar position. This matters because the bar's
 * offset is 0 when it is fully expanded and negative while it collapses.
 */
package app.thread.detail

import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.normevo.box.databinding.FragmentBaseListWithHeader2Binding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.peldevia.base.arch.list.BaseListFragment
import com.peldevia.base.arch.list.BaseListViewModel
import app.databinding.ViewIds

abstract class HeaderListFragment<VM : BaseListViewModel<T>, T : Any> : BaseListFragment<FragmentBaseListWithHeader2Binding, VM, T>() {

    /**
     * 将原有布局中的添加到头部的布局返回被调用者
     */
    abstract fun getHeaderView(): View?

    abstract fun findChildView(id: Int): View

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        // A null header leaves the toolbar layout unchanged.
        getHeaderView()?.run {
            (findChildView(ViewIds.toolbarLayout) as CollapsingToolbarLayout).addView(this)
        }
        (findChildView(ViewIds.appBarLayout) as AppBarLayout).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(layout: AppBarLayout?, i: Int) {
                val swipeRefreshLayout = findChildView(ViewIds.refreshLayoutView) as SwipeRefreshLayout
                // Refresh is enabled only at offset 0. For example, an offset of -40 during a
                // collapse disables pull-to-refresh, so scrolling the header back does not start a
                // refresh.
                swipeRefreshLayout.isEnabled = (i >= 0)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onViewDestroyed()
    }
}
