/*
 * Shows an exchange screen as a list fragment backed by EmptyListViewModel, with item_coin rows
 * bound through BR.data. initViews connects the data-binding variables and styles the top bar to
 * match the header colour. Item clicks and view teardown do nothing. start opens the fragment
 * through FragmentLauncher without needing an instance.
 */
package com.normevo.box.module.home.profile.task.exchange

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.exchange.EmptyListViewModel
import app.base.list.holder.DataBindingAdapter
import app.base.util.FragmentLauncher
import app.ext.createAdapter
import com.normevo.box.BR
import com.normevo.box.R
import com.normevo.box.databinding.FragmentExchangeBinding
import com.peldevia.base.arch.list.BaseListFragment
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExchangeFragment : BaseListFragment<FragmentExchangeBinding, EmptyListViewModel, Any>() {

    private val adapter = createAdapter(BR.data, R.layout.item_coin)

    private val mViewModel by viewModel<EmptyListViewModel>()


    override fun getViewModel(): EmptyListViewModel {
        return mViewModel
    }

    override fun onItemClick2(v: View?, data: Any?, position: Int) {

    }

    override fun onViewDestroyed() {

    }

    override fun getAdapter(): DataBindingAdapter<Any> {
        return adapter
    }


    override fun initViews(root: View, savedInstanceState: Bundle?) {
        super.initViews(root, savedInstanceState)
        // Setting lifecycleOwner lets LiveData used in the layout update the views.
        val binding = mViewBinding
        // The layout receives the view model, this fragment as lifecycle owner, and this fragment
        // as component.
        binding.viewModel = mViewModel
        binding.lifecycleOwner = this
        binding.component = this

        // A translucent status bar lets content draw beneath it. The top bar's parent is therefore
        // padded at the top by the status bar height, so the bar stays visible below it.
        QMUIStatusBarHelper.translucent(activity)
        topBar?.apply {
            // The cast requires the top bar to sit directly inside a LinearLayout.
            val linearLayout = parent as LinearLayout
            linearLayout.setPadding(0, QMUIDisplayHelper.getStatusBarHeight(requireContext()), 0, 0)
            // The parent and the bar both use task_center_header_color, so the padded strip behind
            // the status bar matches the bar.
            linearLayout.setBackgroundColor(
                    ContextCompat.getColor(
                            requireContext(),
                            R.color.task_center_header_color
                    )
            )
            setTitle("兑换")
            setTitleGravity(Gravity.CENTER)
            background = ColorDrawable(
                    ContextCompat.getColor(
                            requireContext(),
                            R.color.task_center_header_color
                    )
            )
            // An alpha of 0 hides the bar's bottom divider, so the bar blends into the header
            // colour.
            setBottomDividerAlpha(0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        fun start(any: Any) {
            FragmentLauncher(any).startFragment(ExchangeFragment::class.java)
        }
    }
}
