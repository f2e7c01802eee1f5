package lib.apk.download.adapter

import com.normevo.box.data.adapter.ClearProgress
import com.normevo.box.data.adapter.ClearWebInfo
import com.normevo.box.data.bean.WebInfo
import com.normevo.box.widget.DownloadProgressView
import com.peldevia.apk.ApkExtendInfo

/**
 * The download button's binding: the button draws the apk's state and progress, or the web (H5)
 * entry when the app has one. A null state or web info clears what the button showed before.
 */
object ApkChannelReader {
    @JvmStatic
    fun bindDownloadButton(view: DownloadProgressView, apk: ApkExtendInfo?, web: WebInfo?) {
        if (apk != null) view.setProgress(apk) else ClearProgress(view).invoke()
        if (web != null) view.setWebInfo(web) else ClearWebInfo(view).invoke()
    }
}
