package app.databinding.event

import com.normevo.box.data.bean.UpdateBean
import com.peldevia.apk.ApkExtendInfo

/**
 * Posted when an optional update finished downloading in the background: the user is asked to
 * install it.
 */
data class ManualUpdateDownloadedEvent(val updateBean: UpdateBean, val apkExtendInfo: ApkExtendInfo)
