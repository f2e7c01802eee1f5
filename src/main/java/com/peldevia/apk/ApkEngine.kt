/*
 * Keeps one ApkExtendInfo per download URL or package name, runs downloads through a lazily built
 * Fetch instance, and after each state change posts a copy of the info on EventBus, so observers
 * never hold the live object. setDownloadConfig stores a DownloadConfig and enqueues a request
 * whose tag is the URL. The Fetch listener callbacks then move the info through downloading,
 * paused, error and downloaded, and onCompleted renames the .apk.download temp file to the final
 * .apk. installApk hands that file to the system installer, and PackageChangeReceiver switches the
 * state when a package is added or removed. downloadConfigs is shared with the OkHttp interceptor,
 * which reads each URL's speed limit.
 */
package com.peldevia.apk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import app.download.DownloadConfig
import app.download.DownloadConfigEvent
import app.download.DownloadProgress
import app.download.DownloadRemover
import app.download.DownloadResponseBody
import app.log.LocalApk
import app.log.StorageDirs
import app.util.ApkProgressHelper
import com.peldevia.apk.ApkExtendInfo.ApkState
import com.peldevia.apk.ApkExtendInfo.DownloadingState
import com.peldevia.apk.ApkExtendInfo.InfoSource
import com.tonyodev.fetch2.AbstractFetchListener
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2okhttp.OkHttpDownloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.io.File
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * apk的各种操作集中在这里
 */
class ApkEngine(val context: Context) : AbstractFetchListener() {
  /**
   * The config is stored before the request is built because getApkPath and the speed interceptor
   * both look it up by tag. A downloadFileName in c therefore changes the file name, and its
   * speedLimit is seen when the response is intercepted.
   */
  fun setDownloadConfig(tag: String, c: DownloadConfig = DownloadConfig(true)) {
    Timber.d("setting download config $c $tag")
    downloadConfigs[tag] = c
    // The tag is also the request URL, and the target is the temporary .apk.download path, which
    // onCompleted later renames to the final .apk.
    val request = Request(tag, getApkPath(tag, false))
    request.tag = tag
    request.autoRetryMaxAttempts = c.autoRetryMax
    fetch.enqueue(request, null, null)

    // 通知界面更新
    obtainApkInfo(tag).apply {
      // Progress is reset only when the info is not already downloading, so calling this again for
      // an active download keeps its progress. The copy is posted in both cases.
      if (apkState != ApkState.downloading) {
        apkState = ApkState.downloading
        downloadingState = DownloadingState.downloading
        downloadProgress = DownloadProgress(0L, 0L, 0L, 0L)
        // notify observers that the progress changed
        notifyPropertyChanged(4)
        infoSource = InfoSource.download

      }
    }.let {
      EventBus.getDefault().post(it.copy())
    }
  }

  /**
   * Changes the stored config in place and posts a DownloadConfigEvent. It does nothing when no
   * config exists for the tag.
   */
  fun updateSpeedLimit(tag: String, limit: Long) {
    downloadConfigs[tag]?.let {
      it.speedLimit = limit
      EventBus.getDefault().post(DownloadConfigEvent(tag, it))
    }
  }

  /**
   * 通过提供APK的必要信息，可以安装APK
   *
   * 需要: 下载的APK文件存在
   */
  fun installApk(context: Context, tag: String) {
    // Uses the final .apk path, so a file is found only after onCompleted has renamed the temp
    // file.
    val apkPath = getApkPath(tag)
    val file = File(apkPath)

    val msg = if (!file.exists()) {
      "安装包不存在"
    } else {
      var apkInfo = obtainApkInfo(tag)
      // An info created from a URL alone has no package name, so it is read from the archive
      // itself.
      if (apkInfo.id.packageName == null) {
        fillPackageName(apkInfo, apkPath)
      }
      // If the archive cannot be parsed, the package name stays null, this block is skipped, and
      // the file is deleted as invalid.
      apkInfo.id.packageName?.let {
        if (tag !in downloadedTags) downloadedTags.add(tag)
        val intent = Intent(Intent.ACTION_VIEW)
        val ux = File(apkPath)
        val uri: Uri
        if (Build.VERSION.SDK_INT >= 24) {
          intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
          uri = FileProvider.getUriForFile(context, context.packageName + ".dlapk", ux)
        } else {
          uri = Uri.fromFile(ux)
        }
        intent.setDataAndType(
          uri,
          "application/vnd.android.package-archive"
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
        // Returning here skips the toast, so msg is only built for the missing-file and
        // invalid-file paths.
        return@installApk

      }
      if (file.exists()) file.delete()

      "安装包不合法"
    }
    ApkProgressHelper.showToast(context, msg)
  }

  fun getApkPath(url: String, isFinal: Boolean = true): String {
    val name = downloadConfigs[url]?.downloadFileName ?: url.let {
      // file name after the last path separator; null bytes are rejected
      if (it.contains('\u0000')) {
        throw IllegalArgumentException("Null byte present in file/path name. There are no known legitimate use cases for such data, but several injection attacks may use it")
      }
      it.substring(maxOf(it.lastIndexOf('/'), it.lastIndexOf('\\')) + 1)
    }
    val last = "$name${if (isFinal) ".apk" else ".apk.download"}"
    Timber.d("getApkPath: $last")
    return StorageDirs.INSTANCE.joinPath(apkDir, last)!!
  }

  /**
   * 集中存放下载的apk
   */
  val apkDir = StorageDirs.INSTANCE.getDirPath(
    2,
    "dlapk",
    true,
    context
  )

  /**
   * 数据集
   */
  private val apkInfos: MutableMap<ApkExtendInfo.ID, ApkExtendInfo> = LinkedHashMap()

  /**
   * Filled by loadExistApp. createApkInfo checks it to start a new info as installed.
   */
  val installedApps = mutableListOf<LocalApk>()

  /**
   * Tags whose APK has finished downloading or been sent to the installer. installApk adds a tag
   * only if it is absent.
   */
  val downloadedTags: MutableList<String> = mutableListOf()

  /**
   * 下载配置，包括下载时的限速，重试次数等
   */
  val downloadConfigs: ConcurrentHashMap<String, DownloadConfig> = ConcurrentHashMap()


  /**
   * combine by url & packageName
   */
  fun obtainApkInfo(
    url: String,
    packageName: String? = null,
    size: Long = 0L,
    appId: Long? = 0,
  ): ApkExtendInfo {
    // An entry matches when its URL equals url, or when both sides carry the same non-blank
    // package name. For example, an entry (u1, com.a) is returned for obtainApkInfo(u2, "com.a").
    // Blank names become null, and the isNullOrBlank check keeps two null names from matching each
    // other.
    val key = url
    val validPackageName = if (packageName.isNullOrBlank()) null else packageName
    synchronized(apkInfos) {

      val exist = apkInfos.keys.find {
        it.url == key
            || it.packageName == validPackageName && !it.packageName.isNullOrBlank()
      }
      return if (exist == null) {
        createApkInfo(key, validPackageName, size, appId).also {
          apkInfos[ApkExtendInfo.ID(key, validPackageName)] = it
        }
      } else {
        // A default DownloadConfig is ensured only on this lookup path. A newly created info gets
        // no config here.
        apkInfos[exist]!!.also {
          downloadConfigs.putIfAbsent(url, DownloadConfig(true))
        }
      }
    }
  }

  fun createApkInfo(
    url: String,
    packageName: String?,
    size: Long = 0L,
    appId: Long? = 0,
  ): ApkExtendInfo {
    // The info starts in its default state. It becomes installed if the package is in
    // installedApps, otherwise downloaded if the final .apk is already on disk. Installed takes
    // precedence because of the early return.
    Timber.d("createApkInfo, url: $url, packageName: $packageName, size: $size, installedAppSize: ${installedApps.size}, appId: $appId")
    return ApkExtendInfo(
      ApkExtendInfo.ID(
        url,
        packageName,
        appId
      ), size
    ).apply {
      if (packageName != null &&
        installedApps.find { f -> f.packageName == packageName } != null
      ) {
        this.apkState = ApkState.installed
        return@apply
      }

      if (!File(getApkPath(url)).exists()) return@apply
      this.apkState = ApkState.downloaded
    }
  }

  /**
   * Lazy, so limitSpeedInterceptor, declared below, is already initialized when this first runs.
   * An eager initializer here would read it as null. Fetch runs at most 3 downloads at once and
   * reports progress every 500 ms.
   */
  val fetch: Fetch by lazy {
    val okHttpClient = OkHttpClient.Builder()
      .apply {
        interceptors().add(limitSpeedInterceptor)
      }
      .build()

    val fetchConfiguration = FetchConfiguration.Builder(context)
      .setDownloadConcurrentLimit(3)
      .setProgressReportingInterval(500)
      .setHttpDownloader(OkHttpDownloader(okHttpClient))
      .build()
    Fetch.getInstance(fetchConfiguration)
  }

  val limitSpeedInterceptor = object : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

      // The limit is found by the URL string as OkHttp prints it, so it applies only when that
      // matches the config key exactly. Without a config the limit is Long.MAX_VALUE.
      val url = chain.request().url.toString()
      val limit = downloadConfigs[url]?.speedLimit ?: Long.MAX_VALUE
      Timber.d("limitSpeedInterceptor init: " + limit + " " + url)
      val original = chain.request()
      val originalResponse = chain.proceed(original)
      val originalBody = originalResponse.body
      // A missing or zero-length body is passed through unwrapped. Any other body is wrapped with
      // the limit read above.
      val ret =
        if (originalBody == null || originalBody.contentLength() == 0L) originalResponse
        else originalResponse.newBuilder()
          .body(
            DownloadResponseBody(
              original.url.toString(), limit, originalBody
            )
          )
          .build()
      return ret

    }
  }

  suspend fun loadExistApp() {
    val pm = context.packageManager
    val packageInfos = pm.getInstalledPackages(0)
    val installedApp = mutableListOf<LocalApk>()
    // Packages without a versionName are skipped as well as system ones.
    for (i in packageInfos.indices) {
      val packageInfo = packageInfos[i]
      //过滤掉系统app
      if (packageInfo.versionName == null
        || packageInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM > 0
      ) {
        continue
      }

      try {
        val applicationInfo = pm.getApplicationInfo(
          packageInfo.applicationInfo!!.packageName,
          PackageManager.GET_META_DATA
        )

        installedApp += LocalApk(
          null,
          applicationInfo.packageName,
          packageInfo.versionName,
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
          } else {
            packageInfo.versionCode.toLong()
          }
        )
      } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
      }
    }

    // The list is built off the main thread and appended on Main. addAll does not clear earlier
    // entries.
    withContext(Dispatchers.Main) {
      installedApps.addAll(installedApp)
    }
  }

  private fun fillPackageName(apkInfo: ApkExtendInfo, apkFilePath: String) {
    // getPackageArchiveInfo returns null for a file it cannot parse, which leaves packageName
    // untouched.
    val packageInfo = context.packageManager.getPackageArchiveInfo(
      apkFilePath,
      0
    ) ?: return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
      packageInfo.applicationInfo!!.sourceDir = apkFilePath
      packageInfo.applicationInfo!!.publicSourceDir = apkFilePath
    }
    val packageName = packageInfo.packageName
    val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      packageInfo.longVersionCode
    } else {
      packageInfo.versionCode.toLong()
    }
    // Only the info's own id is updated. The key in apkInfos keeps the name it was created with.
    apkInfo.id.packageName = packageName
  }

  /**
   * 删除
   */
  suspend fun removeDownloadIf(remover: DownloadRemover) =
    remover.run {

      //兼容临时文件
      val finalFile = File(apkEngine.getApkPath(tag, true))
      // Both the final and the temp name are removed, since a download may stop before or after
      // onCompleted's rename.
      val tempFile = File(apkEngine.getApkPath(tag, false))
      finalFile.let {
        if (it.exists()) {
          it.delete()
        }
      }
      tempFile.let {
        if (it.exists()) {
          it.delete()
        }
      }

      Timber.d("deleteApkFileOnExit: $tag final${finalFile.exists()} temp ${tempFile.exists()}")

      // State is reset on Main. Downloading and downloaded fall back to none, while installed is
      // kept. obtainApkInfo creates an entry if none matches, so a copy is posted even for an
      // unknown tag.
      withContext(Dispatchers.Main) {
        apkEngine.obtainApkInfo(tag).apply {
          if (apkState in arrayOf(
              ApkState.downloading,
              ApkState.downloaded
            )
          ) {
            apkState = ApkState.none
          }
          if (id.packageName != null) {
            apkEngine.downloadedTags.remove(tag)
          }
        }.let {
          EventBus.getDefault().post(it.copy())
        }
      }

    }

  /**
   * 在以下情况收到通知:
   * 1. 安装app
   * 2. 卸载app
   */
  inner class PackageChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
      if (intent?.action == null) return
      // The data string has the form package:<name>. Without a ':' there is no second part, so
      // nothing happens.
      val data = intent.dataString?.split(":")
      val appPackageName = data?.getOrNull(1)
      val action = intent.action
      if (appPackageName != null) {
        // Matched on the info's own id: a package read from the downloaded file (fillPackageName)
        // is set there, not on the map's key.
        val packageInfo = apkInfos.values.find { it.id.packageName == appPackageName }
        if (packageInfo == null) {
          Timber.d("onReceive: cannot find packageInfo")
          return
        }
        when (action) {
          // After an install, the downloads for this URL are looked up by tag, and a
          // DownloadRemover built with this engine and the URL receives the result.
          Intent.ACTION_PACKAGE_ADDED -> {
            packageInfo.apkState = ApkState.installed
            packageInfo.infoSource = InfoSource.install
            packageInfo.id.url.also {
              fetch.getDownloadsByTag(it, DownloadRemover(this@ApkEngine, it))
            }
          }

          Intent.ACTION_PACKAGE_REMOVED -> {
            // After an uninstall, the state falls back to downloaded while the final .apk is still
            // on disk, and otherwise to none.
            if (File(getApkPath(packageInfo.id.url)).exists()) {
              packageInfo.apkState = ApkState.downloaded
              packageInfo.downloadingState = null
            } else {
              packageInfo.apkState = ApkState.none
            }
            packageInfo.infoSource = InfoSource.install

          }
          else -> {
            // Other actions return before posting, so nothing is broadcast for them.
            return
          }
        }
        EventBus.getDefault().post(packageInfo.copy())
      }
    }
  }

  override fun onAdded(download: Download) {
    // The tag is cast to String. Requests from setDownloadConfig always set it. Downloading with
    // downloadingState none marks a download that has no bytes yet.
    obtainApkInfo(download.tag as String).also {
      it.apkState = ApkState.downloading
      it.infoSource = InfoSource.download
      it.downloadingState = DownloadingState.none
    }.let {
      EventBus.getDefault().post(it.copy())
    }
  }

  /**
   * Same state as onAdded. waitingOnNetwork is only logged.
   */
  override fun onQueued(download: Download, waitingOnNetwork: Boolean) {
    Timber.d("onQueued() called with: download = [$download], waitingOnNetwork = [$waitingOnNetwork]")
    obtainApkInfo(download.tag as String).also {
      it.apkState = ApkState.downloading
      it.infoSource = InfoSource.download
      it.downloadingState = DownloadingState.none
    }.let {
      EventBus.getDefault().post(it.copy())
    }
  }

  override fun onWaitingNetwork(download: Download) {
    Timber.d("onWaitingNetwork() called with: download = [$download]")
    // Also mapped to downloading with state none, so this info does not tell network waiting apart
    // from queued.
    obtainApkInfo(download.tag as String).also {
      it.apkState = ApkState.downloading
      it.infoSource = InfoSource.download
      it.downloadingState = DownloadingState.none
    }.let {
      EventBus.getDefault().post(it.copy())
    }
  }

  override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
    val progress = download.progress
    val apkInfo = obtainApkInfo(download.tag as String).also {
      it.apkState = ApkState.downloading
      it.downloadingState = DownloadingState.downloading
      it.infoSource = InfoSource.download
    }.apply {
      // Replaced on each report with total, downloaded, bytes per second and ETA, all as reported
      // by Fetch.
      this.downloadProgress = DownloadProgress(
        download.total,
        download.downloaded,
        downloadedBytesPerSecond,
        etaInMilliSeconds
      )
      // notify observers that the progress changed
      notifyPropertyChanged(4)
    }
    Timber.d("onProgress-download = $download")
    Timber.d("onProgress-obtainApkInfo = $apkInfo")
    EventBus.getDefault().post(apkInfo.copy())
  }

  override fun onPaused(download: Download) {
    Timber.d("onPaused() called with: download = [$download]")
    // A paused download keeps apkState downloading and is told apart by downloadingState pause.
    obtainApkInfo(download.tag as String).also {
      it.apkState = ApkState.downloading
      it.downloadingState = DownloadingState.pause
      it.infoSource = InfoSource.download
    }.let {
      EventBus.getDefault().post(it.copy())
    }
  }

  override fun onCompleted(download: Download) {
    Timber.d("onCompleted() called with: download = [$download]")
    // The state is set to downloaded before the move. If renameTo fails, the method returns
    // without posting, so observers keep the last copy they received.
    val apkExtendInfo = obtainApkInfo(download.tag as String).also {
      it.apkState = ApkState.downloaded
      it.infoSource = InfoSource.download
      it.downloadingState = null
    }
    // 移动临时文件到安装包
    val apkPath = getApkPath(download.url) // 待安装的apk
    val apkFile = File(apkPath)
    val tempFile = File(download.file) // 临时文件
    if (!tempFile.renameTo(apkFile)) return

    // 初始化包名
    if (apkExtendInfo.id.packageName.isNullOrBlank()) {
      fillPackageName(apkExtendInfo, apkFile.absolutePath)
    }

    // Checked only when an expected size is known. A file of 1024 bytes or less is marked as an
    // error instead of being added to downloadedTags.
    if (apkExtendInfo.size > 0) {
      if (apkFile.length() > 1024) {
        downloadedTags.add(download.tag as String)
      } else {
        apkExtendInfo.apkState = ApkState.downloading
        apkExtendInfo.downloadingState = DownloadingState.error
        apkExtendInfo.infoSource = InfoSource.download
      }

    }

    EventBus.getDefault().post(apkExtendInfo.copy())
  }

  override fun onError(download: Download, error: com.tonyodev.fetch2.Error, throwable: Throwable?) {
    Timber.d("onError() called with: download = [$download], error = [$error], throwable = [$throwable]")
    // Errors keep apkState downloading with downloadingState error. The error and throwable are
    // only logged.
    obtainApkInfo(download.tag as String).also {
      it.apkState = ApkState.downloading
      it.downloadingState = DownloadingState.error
      it.infoSource = InfoSource.download
    }.let {
      EventBus.getDefault().post(it.copy())
    }
  }
}
