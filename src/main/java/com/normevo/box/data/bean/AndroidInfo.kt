/*
 * Parcelable package record with an observable slot for extended APK details, empty at creation.
 */
package com.normevo.box.data.bean

import android.os.Parcelable
import androidx.databinding.ObservableField
import com.peldevia.apk.ApkExtendInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class AndroidInfo(
    val packageName: String?,
    val packageSize: Long? = 0L,
    val url: String?,
) : Parcelable {

    /**
     * A body property, so Parcelize skips it and parcelled copies start empty.
     */
    @Transient
    val extendInfo: ObservableField<ApkExtendInfo> = ObservableField()
}
