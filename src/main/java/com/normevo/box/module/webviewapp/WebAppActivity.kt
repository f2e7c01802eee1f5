/*
 * Hosts a full-screen web app in a WebView whose URL and orientation come from intent extras.
 * System bars are hidden and re-hidden whenever they reappear. The page-load callbacks drive a
 * progress bar. Payment and "intent:" links are handed to other apps instead of being loaded. The
 * pause and resume callbacks pair page tracking with pausing and resuming the WebView. The WebView
 * is torn down in onDestroy. Back needs two presses within three seconds to finish with RESULT_OK.
 */
package com.normevo.box.module.webviewapp

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import webapp.ui.AppViewModel
import e.q.lifecycle.page.ViewModelActivity
import app.helper.android.ui.widget.ext.logE
import app.common.util.android.ext.context.toast
import com.normevo.box.data.Constants
import com.normevo.box.databinding.ActivityWebappBinding
import com.baidu.mobstat.StatService
import timber.log.Timber
import java.net.URISyntaxException

class WebAppActivity : ViewModelActivity<ActivityWebappBinding, AppViewModel>() {
    private val mViewModel: AppViewModel by lazy {
        ViewModelProvider(this).get(AppViewModel::class.java)
    }

    override fun getViewModel() = mViewModel

    override fun useTopBar(): Boolean {
        return false
    }

    /**
     * Starts at 0, so the first press always differs by far more than 3000 ms and only shows the
     * toast.
     */
    private var lastBackPressTime = 0L
    private var currentPressTime = 0L
    override fun onBackPressed() {
        //3秒内按两次退出
        currentPressTime = System.currentTimeMillis()
        // For example, presses at 10000 and 12500 differ by 2500, so the second press finishes;
        // presses at 10000 and 14000 differ by 4000 and only toast again.
        if ((currentPressTime - lastBackPressTime) < 3000) {
            val activity: Activity? =
                if ((this as Any) is Fragment) (this as Any as Fragment).activity else this
            if (activity != null && !activity.isFinishing) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            } else {
                Timber.d("IntentUtils activity is null or is finishing")
            }
        } else {
            toast("再按一次退出游戏")
        }
        // Saved on every press, so each press that only toasts opens a new three-second window.
        lastBackPressTime = currentPressTime
    }

    /**
     * The page end recorded here pairs with the page start recorded in onResume, and the WebView
     * is paused with the activity.
     */
    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(this, "WebAppActivity")
        getBinding().webview.onPause()
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, "WebAppActivity")
        getBinding().webview.onResume()
    }

    @SuppressLint("SetJavaScriptEnabled", "SourceLockedOrientationActivity")
    override fun initData(savedInstanceState: Bundle?) {
        getBinding().component = this
        hideSystemUi()
        // Re-applies the immersive flags each time the system changes bar visibility, so bars
        // shown by the user are hidden again.
        window?.decorView?.setOnSystemUiVisibilityChangeListener {
            hideSystemUi()
        }

        val webAppUrl = intent.getStringExtra("bundle_webapp_url")
        val strOrientation = intent.getStringExtra("bundle_webapp_orientation")
        // A missing or unknown orientation extra falls back to UNSPECIFIED, which leaves the
        // requested orientation unchanged.
        val orientation = Constants.Orientation.values().firstOrNull { it.type == strOrientation }
            ?: Constants.Orientation.UNSPECIFIED

        when (orientation) {
            Constants.Orientation.PORTRAIT -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            Constants.Orientation.LANDSCAPE -> {
                requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
            else -> {
            }
        }

        getBinding().webview.apply {
            settings.apply {
                javaScriptEnabled = true
                allowFileAccess = true
                domStorageEnabled = true
                setAppCacheEnabled(true)
                databaseEnabled = true
                setAllowFileAccessFromFileURLs(true)
            }
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Forces the bar to 100 on finish, since progress callbacks may not report a
                    // final 100.
                    getBinding().webViewProgress.setWebProgress(100)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    getBinding().webViewProgress.show()
                }

                @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    "shouldOverrideUrlLoading${request?.url}".logE()
                    // A null request yields a null url, which falls through to return false.
                    val url = request?.url?.toString()
                    if (url != null && url.startsWith("alipays://")) { // 支付宝
                        try {
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(url)
                            )
                            view!!.context.startActivity(intent)
                        } catch (e: Throwable) {
                            Toast.makeText(view!!.context, "启动失败，需要安装支付宝", Toast.LENGTH_SHORT)
                                .show()
                        }
                        // Returning true stops the WebView from loading the scheme itself, even
                        // when launching the app fails.
                        return true
                    } else if (url != null && url.startsWith("weixin://")) { // 微信
                        try {
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(url)
                            )
                            view!!.context.startActivity(intent)
                        } catch (e: Throwable) {
                            Toast.makeText(view!!.context, "启动失败，需要安装微信", Toast.LENGTH_SHORT)
                                .show()
                        }
                        return true
                    } else if (url != null && url.startsWith("intent:")) { // intent
                        try {
                            // Parses the full intent URI; a malformed one or one with no handling
                            // activity is only logged, and the link is still consumed.
                            val intent = Intent.parseUri(
                                url, Intent.URI_INTENT_SCHEME
                            )
                            // Adding BROWSABLE and clearing the component and selector limit
                            // resolution to activities that accept browsable intents, not a target
                            // named in the URI.
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            intent.component = null
                            intent.selector = null
                            startActivity(intent)
                        } catch (e: URISyntaxException) {
                            e.printStackTrace()
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                        return true
                    }
                    // Every other URL is left for the WebView to load.
                    return false
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    getBinding().webViewProgress.setWebProgress(newProgress)
                }
            }
            // Throws if the "bundle_webapp_url" extra is absent.
            loadUrl(webAppUrl!!)
        }
    }

    fun onClickClose(view: View) {
        onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Child views are removed before destroy so the WebView is torn down empty.
        getBinding().webview.removeAllViews()
        getBinding().webview.destroy()
    }

    fun hideSystemUi() {
        // These flags hide both the status and navigation bars while the layout stays stable
        // behind them, and IMMERSIVE keeps them hidden until the user swipes.
        window?.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }

    companion object
}
