/*
 * Shows an app-update screen bound to an UpdateViewModel built from the intent extras, with a
 * centred title and no left top-bar views. Back is ignored while the update info is flagged as
 * forced. Otherwise back cancels the UPDATE entry in KeepTaskUnique before closing. The button
 * either restarts a failed download or installs the APK from the update info's uri.
 */
package com.normevo.box.module.update

import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.databinding.KeepTaskUnique
import update.dialog.UpdateViewModel
import app.download.DownloadConfig
import e.q.lifecycle.page.ViewModelActivity
import com.normevo.box.data.adapter.toUnionUrl
import com.normevo.box.databinding.ActivityForceUpdateBinding
import com.peldevia.net.NetConfig
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class XForceUpdateActivity : ViewModelActivity<ActivityForceUpdateBinding, UpdateViewModel>() {

    private val mViewModel: UpdateViewModel by viewModel { parametersOf(intent.extras) }

    override fun getViewModel() = mViewModel

    override fun initData(savedInstanceState: Bundle?) {
        topBar?.apply {
            removeAllLeftViews()
            setTitle("更新")
            setTitleGravity(Gravity.CENTER)
        }
        getBinding().apply {
            lifecycleOwner = this@XForceUpdateActivity
            viewModel = this@XForceUpdateActivity.mViewModel
            component = this@XForceUpdateActivity
        }
    }

    /**
     * 屏蔽掉物理返回按键，强制更新的时候不允许回退操作
     */
    override fun onBackPressed() {
        // A null update info or a force flag that is null or false lets back proceed.
        if (mViewModel.updateInfo.value != null && mViewModel.updateInfo.value!!.force == true) {
            return
        }
        // Back only reaches this cancel when the update is not forced.
        KeepTaskUnique.get().cancel(NetConfig.ERROR_CODE.UPDATE)
        super.onBackPressed()
    }

    fun onClickButton(view: View?) {
        // The button acts only while isLoading holds true; a false value returns at once, and a
        // null value throws.
        if (!mViewModel.isLoading.value!!) return
        // 下载失败
        if (mViewModel.isFailed.value != null && mViewModel.isFailed.value!!) {
            // After a failed download, the APK engine gets a new source and a file name keyed by
            // the update's md5, and the method returns without installing.
            mViewModel.apkEngine.setDownloadConfig(
                mViewModel.updateInfo.value?.uri!!.toUnionUrl(),
                DownloadConfig(downloadFileName = "awupdate-${mViewModel.updateInfo.value?.md5}")
            )
            return
        }

        mViewModel.updateInfo.value?.apply {
            mViewModel.apkEngine.installApk(this@XForceUpdateActivity, uri.toUnionUrl())
        }
    }

    companion object
}
