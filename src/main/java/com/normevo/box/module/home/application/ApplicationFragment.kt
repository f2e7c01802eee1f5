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
import shared.box.core.app.home.category.CategoryAdapter
import app.thread.list.ItemCallback
import app.thread.list.Refreshable
import timber.log.Timber
import util.android.data.ktx.toggle

class ApplicationFragment : ViewModelFragment<FragmentApplicationBinding, ApplicationViewModel>() {

  var currentFragment: Fragment? = null

  private val mViewModel: ApplicationViewModel by viewModel { parametersOf() }

  override fun getViewModel(): ApplicationViewModel = mViewModel

  override fun hasTopBar(): Boolean = false

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewDestroyed() {}

  override fun initViews(view: View, savedInstanceState: Bundle?) {
    super.initViews(view, savedInstanceState)
    viewBinding.lifecycleOwner = this
    viewBinding.component = this
    viewBinding.viewModel = getViewModel()
    viewBinding.onClickListener = object : View.OnClickListener {
      override fun onClick(v: View) {
        when (v.id) {
          R.id.coinPic, R.id.coinCount, R.id.wallet -> BackpackFragment.start(this@ApplicationFragment)
          R.id.searchLayout -> SearchFragment.startSearch(this@ApplicationFragment)
        }
      }
    }

    viewModel.categoriesLoaded.observe(this, Observer<Boolean> { loaded ->
      if (loaded == true) {
        viewBinding.viewPager.offscreenPageLimit = viewModel.categoryList.size
        viewBinding.viewPager.adapter = ApplicationPagerAdapter(this, childFragmentManager, 1)
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
        viewBinding.tabLayout.addOnTabSelectedListener(CategoryTabListener(this))
      }
    })

    viewModel.tabReselectSignal.observe(this, Observer<Boolean> {
      val currentFragment = currentFragment as? Refreshable
      currentFragment?.refresh()
    })
  }

  val categoryClickListener = object : CategoryAdapter.CategorySelectListener {
    override fun onCategorySelected(category: CategoryInfo) {
      StatService.onEvent(context!!, "home_category_tab_click", category.title, 1, null)
      viewModel.categories.value?.forEach {
        if (it.isSelected.get()) {
          toggle(it.isSelected)
        }
      }
      toggle(category.isSelected)
      val id = category.id
      val currentFragment = currentFragment as? ItemCallback ?: return
      currentFragment.accept(
        if (id == 0) {
          viewModel.categoryList[viewBinding.viewPager.currentItem - 1]
        } else {
          category
        }
      )
    }
  }

  fun getNavChildren(currentPosition: Int): List<CategoryInfo>? {
    viewModel.categoryList[currentPosition].children?.let {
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
    if (hidden) {
      (currentFragment?.lifecycle as? LifecycleRegistry)?.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    } else {
      (currentFragment?.lifecycle as? LifecycleRegistry)?.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }
  }

  override fun handleBackPress(consumeBack: Boolean): Boolean {
    if (activity != null && !activity!!.isFinishing) {
      if (viewBinding.viewPager.currentItem != 0) {
        viewBinding.viewPager.currentItem = 0
        return true
      }
    }
    return false
  }

}
