/*
 * Shows a user's profile page whose layout is bound to PersonViewModel. Once that model publishes
 * user info, the tabbed ViewPager is wired to its adapter, page listener and TabLayout. The window
 * is made translucent so the app bar and toolbar draw under the status bar.
 */
package com.normevo.box.module.person

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.person.PersonActionClickListener
import app.person.PersonAppBarListener
import app.person.PersonPageChangeListener
import app.person.PersonPagerAdapter
import com.normevo.box.databinding.FragmentPersonBinding
import com.google.android.material.tabs.TabLayout
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import e.q.lifecycle.page.ViewModelFragment
import kotlinx.android.synthetic.main.fragment_person.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PersonFragment : ViewModelFragment<FragmentPersonBinding, PersonViewModel>() {

  override fun initViews(view: View, savedInstanceState: Bundle?) {
    super.initViews(view, savedInstanceState)
    mViewBinding.lifecycleOwner = this
    mViewBinding.viewModel = mViewModel
    mViewBinding.component = this

    val self = this
    // Pager setup waits for the user info. This observer runs on every new value, and no adapter
    // is set before the first one.
    mViewModel.userInfo.observe(this,
        Observer { userInfo ->

          viewPager.offscreenPageLimit = 3
          // The adapter gets this fragment, the child fragment manager and 1. The tab listener
          // below makes a tapped tab switch the pager's page.
          viewPager
              .adapter = PersonPagerAdapter(self, childFragmentManager, 1)
          viewPager
              .addOnPageChangeListener(PersonPageChangeListener(self))
          tabLayout
              .addOnTabSelectedListener(
                  TabLayout.ViewPagerOnTabSelectedListener(viewPager))
        })

    activity?.window?.apply {
      QMUIStatusBarHelper.translucent(activity)
      // Lay content out behind the status bar.
      decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    toolbar.setNavigationOnClickListener(
        PersonActionClickListener(this))

    // Padding the top by the status bar height keeps the toolbar's content out from under the
    // status bar, since the layout now starts behind it.
    toolbar.setPadding(0,
        QMUIStatusBarHelper.getStatusbarHeight(this.context), 0, 0)
    appBarLayout.addOnOffsetChangedListener(
        PersonAppBarListener(this))
  }

  override val hasTopBar: Boolean get() = false

  /**
   * Koin builds the model from this fragment's arguments, which PersonViewModel reads the user id
   * from.
   */
  private val mViewModel:
      PersonViewModel by viewModel { parametersOf(arguments) }

  override fun getViewModel() = mViewModel

  public override fun finishActivity() {
    super.finishActivity()
  }

  companion object
}
