/*
 * Settings screen that binds SettingViewModel to its layout, asks the view model for the cache
 * size, and reacts to the actions it publishes. On a logout action it shows a toast and goes back.
 * On an update-version action it shows a downloading toast and, if the view model holds a
 * response, passes it with a Moshi instance to ErrorCodeHandler.
 */
package com.normevo.box.module.setting

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import app.common.util.android.ext.context.toast as showToast
import app.databinding.ErrorCodeHandler
import com.normevo.box.databinding.ActivitySettingBinding
import com.normevo.sdk.tools.ToastUtils
import com.squareup.moshi.Moshi
import parcel.bean.ParcelableBean
import e.q.lifecycle.page.ViewModelFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * 设置界面
 */
class SettingFragment : ViewModelFragment<ActivitySettingBinding, SettingViewModel>() {

    override val pageName: String get() = "SettingFragment"

    private val mViewModel: SettingViewModel by viewModel()
    override fun getViewModel(): SettingViewModel = mViewModel
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        mViewBinding.apply {
            viewModel = this@SettingFragment.mViewModel
            lifecycleOwner = this@SettingFragment
            // component gives the layout's bindings access to the fragment, alongside viewModel.
            component = this@SettingFragment
        }
        Timber.d("onFragmentCreated: ${arguments?.getParcelable<ParcelableBean>("xx")}")
        topBar?.setTitle("")
        topBar?.setTitleGravity(Gravity.CENTER)
        mViewBinding.logout.setChangeAlphaWhenPress(true)
        mViewModel.apply {
            requestCacheSize(requireContext())
            // The observer is tied to the fragment's lifecycle, so actions are delivered only
            // while it is started and it is removed when the fragment is destroyed.
            action.observe(this@SettingFragment, Observer {
                when (it.action) {
                    SettingViewModel.LOGOUT_ACTION -> {
                        showToast("")
                        activity?.onBackPressed()
                    }
                    SettingViewModel.UPDATE_VERSION_ACTION -> {
                        activity?.let { activity ->
                            ToastUtils.toast("正在下载更新")
                            // response is read from the view model; when it is null, only the
                            // toast is shown.
                            response?.let { response ->
                                val cacheService: Moshi by this@SettingFragment.inject()
                                ErrorCodeHandler(activity, response, cacheService).handleError()
                            }
                        }
                    }
                }
            })
        }
    }

    companion object
}
