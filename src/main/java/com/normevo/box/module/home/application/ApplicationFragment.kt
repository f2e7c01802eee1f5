/*
 * Hosts the home screen's category pager and top bar, with its state held in ApplicationViewModel.
 * Once the view model reports categories loaded, initViews sizes and attaches the pager, its
 * adapter and the tab layout. Category clicks, tab-reselect signals, visibility changes and back
 * presses are all routed to currentFragment, whichever child page that field holds at the time.
 * Clicks on the coin, wallet and search areas open other pages.
 */
package com.normevo.box.module.home.application

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import com.normevo.box.R
import com.normevo.box.data.bean.CategoryInfo
import com.normevo.box.databinding.FragmentApplicationBinding
import com.normevo.box.module.home.profile.task.backpack.BackpackFragment
import com.normevo.box.module.search.SearchFragment
import com.baidu.mobstat.StatService
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import e.q.lifecycle.page.ViewModelFragment
import app.home.application.ApplicationPagerAdapter
import app.home.application.CategoryTabListener
import app.home.viewmodel.HomePageViewModel
import app.thread.list.ItemCallback
import app.thread.list.Refreshable
import timber.log.Timber
import util.android.data.ktx.toggle

class ApplicationFragment : ViewModelFragment<FragmentApplicationBinding, ApplicationViewModel>() {

  var currentFragment: Fragment? = null

  private val mViewModel: ApplicationViewModel by viewModel { parametersOf() }

  override fun getViewModel(): ApplicationViewModel = mViewModel

  override val hasTopBar: Boolean
    get() = false

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewDestroyed() {}

  override fun initViews(view: View, savedInstanceState: Bundle?) {
    super.initViews(view, savedInstanceState)
    mViewBinding.lifecycleOwner = this
    mViewBinding.component = this
    mViewBinding.viewModel = getViewModel()
    mViewBinding.onClickListener = object : View.OnClickListener {
      override fun onClick(v: View) {
        when (v.id) {
          R.id.coinPic, R.id.coinCount, R.id.wallet -> BackpackFragment.start(this@ApplicationFragment)
          R.id.searchLayout -> SearchFragment.startSearch(this@ApplicationFragment)
        }
      }
    }

    // Only a true value builds the pager, so nothing is attached while the view model's flag is
    // still at its initial false.
    mViewModel.categoriesLoaded.observe(viewLifecycleOwner, Observer<Boolean> { loaded ->
      if (loaded == true) {
        // A limit equal to the category count keeps every page alive once it has been created,
        // instead of destroying pages that are out of view.
        mViewBinding.viewPager.offscreenPageLimit = mViewModel.categoryList.size
        mViewBinding.viewPager.adapter = ApplicationPagerAdapter(this, childFragmentManager, 1)
        mViewBinding.tabLayout.setupWithViewPager(mViewBinding.viewPager)
        mViewBinding.tabLayout.addOnTabSelectedListener(CategoryTabListener(this))
      }
    })

    // The Boolean itself is ignored: each emission refreshes the current page if that page
    // implements Refreshable.
    mViewModel.tabReselectSignal.observe(viewLifecycleOwner, Observer<Boolean> {
      val currentFragment = currentFragment as? Refreshable
      currentFragment?.refresh()
    })
  }

  /**
   * Clears the selection flag of every selected category, toggles the clicked one, then passes a
   * category to the current page if it is an ItemCallback.
   */
  val categoryClickListener = object : HomePageViewModel.CategorySelectListener {
    override fun onCategorySelected(category: CategoryInfo) {
      StatService.onEvent(context!!, "home_category_tab_click", category.title, 1, null)
      mViewModel.categories.value?.forEach {
        if (it.isSelected.get()) {
          toggle(it.isSelected)
        }
      }
      toggle(category.isSelected)
      val id = category.id
      val currentFragment = currentFragment as? ItemCallback ?: return
      currentFragment.accept(
        if (id == 0) {
          // Id 0 is swapped for the pager's category one position back, so with currentItem 2 the
          // page receives categoryList[1].
          mViewModel.categoryList[mViewBinding.viewPager.currentItem - 1]
        } else {
          category
        }
      )
    }
  }

  /**
   * Returns the children of the first child of the page's category that is a nav entry (isNav
   * true, isList false) with non-empty children; returns null if there is no such child or the
   * category has no children.
   */
  fun getNavChildren(currentPosition: Int): List<CategoryInfo>? {
    mViewModel.categoryList[currentPosition].children?.let {
      it.forEach { category ->
        if (category.isList == false && category.isNav == true) {
          if (!category.children.isNullOrEmpty()) {
            return category.children
          }
        }
      }
    }
    return null
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    Timber.d("onHiddenChanged, hidden: $hidden")
    // Pauses or resumes the current child along with this fragment; children whose lifecycle is
    // not a LifecycleRegistry are skipped.
    if (hidden) {
      (currentFragment?.lifecycle as? LifecycleRegistry)?.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    } else {
      (currentFragment?.lifecycle as? LifecycleRegistry)?.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }
  }

  /**
   * A back press first returns the pager to its first tab and reports it consumed; it is passed on
   * when already on tab 0 or when the activity is gone or finishing.
   */
  override fun handleBackPress(consumeBack: Boolean): Boolean {
    if (activity != null && !activity!!.isFinishing) {
      if (mViewBinding.viewPager.currentItem != 0) {
        mViewBinding.viewPager.currentItem = 0
        return true
      }
    }
    return false
  }

}
