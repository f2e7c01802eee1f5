/*
 * Hosts the ranking screen, a tab strip over a view pager. Koin builds RankViewModel with this
 * fragment's arguments. The pager and tabs are set up only once the model publishes a non-empty
 * block list. Each change to the model's tab toggle asks the current child page to refresh itself.
 */
package com.normevo.box.module.home.game

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.normevo.box.R
import com.normevo.box.databinding.FragmentGameBinding
import com.normevo.box.module.search.SearchFragment
import com.normevo.box.widget.itab.IQMUITabSegment
import kotlinx.android.synthetic.main.fragment_game.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.thread.list.Refreshable
import app.ui.rank.RankPagerAdapter
import shared.app.box.widget.indicator.SegmentIndicatorDrawable
import e.q.lifecycle.page.ViewModelFragment

class RankFragment : ViewModelFragment<FragmentGameBinding, RankViewModel>() {

  /**
   * Only read in this class, when the tab toggle fires. It stays null unless something outside
   * assigns it, and then no refresh happens.
   */
  var currentFragment: Fragment? = null

  /**
   * parametersOf(arguments) feeds the fragment's Bundle into RankViewModel's bundle constructor
   * parameter.
   */
  private val mViewModel: RankViewModel by viewModel { parametersOf(arguments) }

  override fun getViewModel(): RankViewModel = mViewModel

  override val hasTopBar: Boolean
    get() = false

  override fun initViews(view: View, savedInstanceState: Bundle?) {
    super.initViews(view, savedInstanceState)
    mViewBinding.lifecycleOwner = this
    mViewBinding.viewModel = mViewModel
    mViewBinding.onClickListener = View.OnClickListener {
      when (it.id) {
        R.id.search -> {
          SearchFragment.startSearch(this)
        }
      }
    }

    mViewModel.blocksLiveData.observe(viewLifecycleOwner, Observer{
      // A null or empty list returns early, so the pager is never given an adapter without data.
      if (it.isNullOrEmpty()) return@Observer
      // The offscreen limit is set to the block count, so every rank page is kept alive. For
      // example, 4 blocks give a limit of 4.
      viewPager.offscreenPageLimit = mViewModel.blocksLiveData.value!!.size
      viewPager.adapter = RankPagerAdapter(this, childFragmentManager, 1)
      tabLayout.setIndicatorDrawable(SegmentIndicatorDrawable(requireContext()))
      tabLayout.setScrollMode(IQMUITabSegment.ScrollMode.Scroll)
      // Must run after the adapter is set, because the tabs take their titles from the pager's
      // adapter.
      tabLayout.setupWithViewPager(viewPager)
    })

    // The toggle only flips, so any emitted value, true or false, means a repeat click on this
    // tab.
    mViewModel.tabToggleLiveData.observe(viewLifecycleOwner, Observer {
      (currentFragment as? Refreshable)?.refresh()
    })

  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

}
