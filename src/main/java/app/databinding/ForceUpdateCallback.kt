package app.databinding

import android.app.Activity
import app.base.util.FragmentLauncher
import app.download.DownloadConfig
import com.normevo.box.data.adapter.toUnionUrl
import com.normevo.box.data.bean.UpdateBean
import com.normevo.box.module.update.XForceUpdateActivity
import com.peldevia.apk.ApkEngine
import com.peldevia.net.NetConfig
import org.koin.java.KoinJavaComponent
import update.dialog.UpdateDialog

/**
 * A forced update's dialog: submitting starts the download and opens the update page, which shows
 * its progress and installs it; the update flow ends when the dialog is cancelled.
 */
class ForceUpdateCallback(
    private val activity: Activity,
    private val updateBean: UpdateBean
) : UpdateDialog.UpdateListener {

    override fun onSubmit() {
        KoinJavaComponent.get(ApkEngine::class.java).setDownloadConfig(
            updateBean.uri.toUnionUrl(),
            DownloadConfig(downloadFileName = "awupdate-${updateBean.md5}")
        )
        FragmentLauncher(activity).apply {
            this["bundle_update"] = updateBean
        }.launch(XForceUpdateActivity::class.java)
    }

    override fun onCancel() {
        ErrorCodeTracker.instance.remove(NetConfig.ERROR_CODE.UPDATE)
    }
}
