package com.normevo.box.module.setting

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import com.normevo.box.databinding.ActivitySettingBinding
import com.normevo.sdk.tools.ToastUtils
import lib.app.core.UpdateDownloader
import parcel.bean.ParcelableBean
import e.q.lifecycle.page.ViewModelFragment
import lib.service.cache.CacheService
import lib.util.android.kotlin.ext.common.showToast
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * 设置界面
 */
class SettingFragment : ViewModelFragment<ActivitySettingBinding, SettingViewModel>() {

    override val pageName: String get() = "SettingFragment"

    override val viewModel: SettingViewModel by viewModel()
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        viewBinding.apply {
            viewModel = this@SettingFragment.viewModel
            lifecycleOwner = this@SettingFragment
            component = this@SettingFragment
        }
        Timber.d("onFragmentCreated: ${arguments?.getParcelable<ParcelableBean>("xx")}")
        topBar?.b("")
        topBar?.setTitleGravity(Gravity.CENTER)
        viewBinding.logout.setChangeAlphaWhenPress(true)
        viewModel.apply {
            requestCacheSize(requireContext())
            action.observe(this@SettingFragment, Observer {
                when (it.action) {
                    1 -> {
                        showToast("")
                        activity?.onBackPressed()
                    }
                    2 -> {
                        activity?.let { activity ->
                            ToastUtils.toast("正在下载更新")
                            response?.let { response ->
                                val cacheService: CacheService by this@SettingFragment.inject()
                                UpdateDownloader(activity, response, cacheService).start()
                            }
                        }
                    }
                }
            })
        }
    }

    companion object
}
