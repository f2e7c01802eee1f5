/*
 * Holds one app's download and install state, infoSource, size and progress, keyed by an ID built
 * from url, package name and app id. Observable data binding is implemented by hand here. Each
 * update method assigns its field, sends a fixed binding field id through a
 * PropertyChangeRegistry, and returns this so calls can be chained. Assigning a property directly
 * sends no notification. copy() returns a detached instance that has its own empty registry.
 */
package com.peldevia.apk

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import app.download.DownloadProgress

/**
 * 应用扩展信息实体类
 */
class ApkExtendInfo(
    var id: ID,
    var size: Long = 0
) : Observable {

    enum class ApkState {
        none, downloading, downloaded, installed
    }

    enum class DownloadingState {
        none, downloading, pause, error
    }

    enum class InfoSource {
        download, install, network
    }

    /**
     * Equality and hash use all three fields, so an appId of 0 and an appId of null are different
     * keys. packageName and appId are mutable, so changing either one while the ID sits in a hash
     * map or set makes it unfindable.
     */
    class ID(val url: String, var packageName: String?, var appId: Long? = 0) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ID

            if (url != other.url) return false
            if (packageName != other.packageName) return false
            if (appId != other.appId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + (packageName?.hashCode() ?: 0)
            result = 31 * result + (appId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ID(url=$url, packageName=$packageName, appId=$appId)"
        }
    }

    /**
     * @see [InfoSource]
     */
    var infoSource: InfoSource = InfoSource.network

    /**
     * @see [ApkState]
     */
    var apkState = ApkState.none

    var downloadingState: DownloadingState? = null

    var downloadProgress: DownloadProgress? = null

    /**
     * Excluded from serializers that honour transient fields, so a restored instance can have null
     * here. The methods below recreate the registry when that happens.
     */
    @Transient
    private var callbacks: PropertyChangeRegistry? = PropertyChangeRegistry()

    /**
     * 复制出独立的实例，ID和下载进度也一并复制
     */
    fun copy(): ApkExtendInfo {
        // A fresh ID is built so that later changes to this instance's packageName or appId do not
        // reach the copy.
        val info = ApkExtendInfo(ID(id.url, id.packageName, id.appId))
        info.apkState = apkState
        info.infoSource = infoSource
        info.downloadingState = downloadingState
        info.size = size
        // Progress is copied field by field into a new object only when it exists; otherwise the
        // copy keeps null.
        downloadProgress?.let {
            info.downloadProgress = DownloadProgress(it.total, it.downloaded, it.downloadedBytesPerSecond, it.etaInMilliSeconds)
        }
        return info
    }

    fun updateApkState(apkState: ApkState): ApkExtendInfo {
        this.apkState = apkState
        // 数据绑定的属性ID
        notifyPropertyChanged(1)
        return this
    }

    fun updateDownloadingState(downloadingState: DownloadingState?): ApkExtendInfo {
        this.downloadingState = downloadingState
        // Observers receive 1, 7 or 9 as the propertyId and must compare against the same numbers.
        notifyPropertyChanged(7)
        return this
    }

    fun updateInfoSource(infoSource: InfoSource): ApkExtendInfo {
        this.infoSource = infoSource
        notifyPropertyChanged(9)
        return this
    }

    fun notifyPropertyChanged(fieldId: Int) {
        // Locking on this serialises notification with add and remove, and callbacks run while the
        // lock is held.
        synchronized(this) {
            if (callbacks == null) {
                callbacks = PropertyChangeRegistry()
            }
            callbacks!!.notifyChange(this, fieldId)
        }
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        synchronized(this) {
            if (callbacks == null) {
                callbacks = PropertyChangeRegistry()
            }
            callbacks!!.add(callback)
        }
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        synchronized(this) {
            // Removing a callback before any registry exists does nothing and does not create one.
            if (callbacks != null) {
                callbacks!!.remove(callback)
            }
        }
    }

    /**
     * The whole ID is printed under the label packageName, and size and infoSource are left out.
     */
    override fun toString(): String {
        return "ApkExtendInfo(" +
                "packageName='$id', " +
                "apkState=$apkState" +
                ", downloadingState=$downloadingState" +
                ", downloadProgress=$downloadProgress" +
                ")"
    }

}
