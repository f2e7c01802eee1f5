/*
 * Demo activity that binds its layout to PageStateViewModel and to itself, and routes error states
 * to the state view for display.
 */
package com.normevo.box.module.test.pagestate

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import e.q.lifecycle.page.PageState
import e.q.lifecycle.page.ViewModelActivity
import com.normevo.box.databinding.ActivityPageStateBinding

class PageStateActivity : ViewModelActivity<ActivityPageStateBinding, PageStateViewModel>() {
    /**
     * The instance is created on first access and is kept for this activity across configuration
     * changes.
     */
    private val mViewModel:PageStateViewModel by lazy {
        ViewModelProvider(this).get(PageStateViewModel::class.java)
    }

    override fun initData(savedInstanceState: Bundle?) {
        val binding = getBinding()
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel
        binding.component = this
    }
    override fun showError(pageState: PageState) {
        // Hands the state straight to the state view, which decides what to show.
        mStateView.showState(pageState)
    }
    override fun getViewModel(): PageStateViewModel {
        return mViewModel
    }
}
