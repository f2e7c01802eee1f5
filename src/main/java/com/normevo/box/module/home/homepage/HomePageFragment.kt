/*
 * Hosts the home screen, with a tab layout over a view pager of pages plus wallet and search
 * buttons. The pager is built only once the view model's loading value turns true, after the
 * category list has been filled. Category clicks, visibility refreshes and hide/show changes are
 * all passed to whichever child fragment is held in currentFragment.
 */
package com.normevo.box.module.home.homepage

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import app.home.viewmodel.HomePageViewModel
import app.home.viewmodel.HomePagerAdapter
import app.home.viewmodel.HomeTabListener
import app.thread.list.ItemCallback
import app.thread.list.Refreshable
import com.normevo.box.R
import com.normevo.box.data.bean.CategoryInfo
import com.normevo.box.databinding.FragmentHomepageBinding
import com.normevo.box.module.home.profile.task.backpack.BackpackFragment
import com.normevo.box.module.search.SearchFragment
import com.baidu.mobstat.StatService
import common.util.ext.toggle
import kotlinx.android.synthetic.main.fragment_homepage.*
import e.q.lifecycle.page.ViewModelFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * 首页
 *
 * 功能：
 * 1. 显示首页component/分区列表
 * 2. 监听分区选中事件
 */
class HomePageFragment : ViewModelFragment<FragmentHomepageBinding, HomePageViewModel>() {

    private val mViewModel: HomePageViewModel by viewModel { parametersOf() }

    override fun getViewModel() = mViewModel

    // 当前所选的Fragment
    @JvmField
    var currentFragment: Fragment? = null

    override val hasTopBar: Boolean get() = false

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)

        mViewBinding.let {
            it.lifecycleOwner = this
            it.component = this
            it.viewModel = mViewModel
            it.onClickListener = View.OnClickListener { v ->
                when (v.id) {

                    R.id.wallet, R.id.coinCount, R.id.coinPic -> {
                        BackpackFragment.start(this)
                    }
                    R.id.searchLayout -> {
                        SearchFragment.startSearch(this)
                    }
                }
            }
        }

        // Only a true value builds the pager, so false or null leaves it empty.
        mViewModel.loading.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                // Size plus one fits the page-to-category offset used in categoryListener, where
                // page n maps to categoryList[n - 1]. For example, 5 categories give a limit of 6.
                viewPager.offscreenPageLimit = mViewModel.categoryList.size + 1

                viewPager.adapter = HomePagerAdapter(this, childFragmentManager, 1)
                tabLayout.setupWithViewPager(viewPager)
                tabLayout.addOnTabSelectedListener(HomeTabListener(this))
            }
        })

        // 刷新处理
        mViewModel.visible.observe(viewLifecycleOwner, Observer {
            (currentFragment as? Refreshable)?.refresh()
        })
    }


    /**
     * Logs a stat event, clears the selection flag on every category, then marks the clicked one.
     */
    val categoryListener = object : HomePageViewModel.CategorySelectListener {
        override fun onCategorySelected(item: CategoryInfo) {
            StatService.onEvent(context!!, "community_category_click", item.title, 1, null)
            // Clearing before toggling means a clicked item that is in categories always ends up
            // selected, even if it was selected already.
            mViewModel.categories.value?.forEach { if (it.isSelected.get()) it.isSelected.toggle() }
            item.isSelected.toggle()

            // If the current page is not an ItemCallback, nothing is sent, but the selection
            // change has already been made.
            val itemCallback = currentFragment as? ItemCallback ?: return
            // For id 0, the category of the current pager page is sent instead. For example, page
            // 2 sends categoryList[1].
            itemCallback.accept(if (item.id == 0) mViewModel.categoryList[viewPager.currentItem - 1] else item)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        Timber.d("onHiddenChanged, hidden: $hidden")
        // Only a LifecycleRegistry can be driven by hand here. Hiding the home page pauses the
        // child and showing it resumes the child, because hide and show alone do not move its
        // lifecycle.
        val lifecycle = currentFragment?.lifecycle as? LifecycleRegistry ?: return
        lifecycle.handleLifecycleEvent(
                if (hidden) Lifecycle.Event.ON_PAUSE else Lifecycle.Event.ON_RESUME)
    }
}
