/*
 * Shows a web page in a WebView under a top bar, with the title and address passed by the caller
 * through start. start puts both strings into extras, and initData reads them back under the same
 * keys. A non-empty title is shown at once; an empty one is replaced by the page's own title when
 * loading finishes. onResume and onPause pair page-timing calls with resuming and pausing the
 * WebView.
 */
package com.normevo.box.module.setting.protocol

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import e.q.lifecycle.page.ViewModelActivity
import app.base.util.FragmentLauncher
import app.dialog.base.DialogViewModel
import com.normevo.box.databinding.ActivityWebviewBinding
import com.baidu.mobstat.StatService
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProtocolActivity : ViewModelActivity<ActivityWebviewBinding, DialogViewModel>() {

    companion object {
        /**
         * activity is typed Any and handed straight to FragmentLauncher; the two extra keys must
         * match the ones read in initData.
         */
        fun start(activity: Any, type: String, url: String) {
            FragmentLauncher(activity).apply {
                put("bundle_protocol_type", type)
                put("bundle_protocol_url", url)
            }.start(ProtocolActivity::class.java)
        }
    }

    private val mViewModel by viewModel<DialogViewModel>()
    override fun getViewModel(): DialogViewModel = mViewModel

    override fun onPause() {
        super.onPause()
        // onPageEnd uses the same page name as onPageStart in onResume so the stat service can
        // pair the two calls.
        StatService.onPageEnd(this, "ProtocolActivity")
        getBinding().webview.onPause()
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, "ProtocolActivity")
        getBinding().webview.onResume()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Either extra can be null; type!! below throws if the activity was opened without the
        // type extra, so callers should go through start.
        val type = intent.getStringExtra("bundle_protocol_type")
        val url = intent.getStringExtra("bundle_protocol_url")
        topBar?.run {
            if (type!!.isNotEmpty()) {
                setTitle(type)
            }
            this.setTitleGravity(Gravity.CENTER)
        }
        getBinding().webview.apply {
            settings.apply {
                // 设置与Js交互的权限
                javaScriptEnabled  = true

                // 是否允许访问文件
                allowFileAccess = true

                domStorageEnabled = true
                // 开启应用缓存功能
                this.setAppCacheEnabled(true)

                // 开启database storage API功能
                databaseEnabled = true
                // 是否允许通过file url加载的JS访问其他file url的内容
                allowFileAccessFromFileURLs = false
            }

            webViewClient = object : WebViewClient() {
                // Runs after each page load finishes, so with an empty type the bar shows the
                // title of whichever page was loaded last.
                override fun onPageFinished(webView: WebView?, url: String?) {
                    super.onPageFinished(webView, url)
                    // 没有传入标题时使用网页标题
                    if (type!!.isEmpty()) {
                        topBar?.setTitle(webView?.title)
                    }

                }

                @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                ): Boolean {
                    // Returning the base result, which is false, lets the WebView load the request
                    // itself instead of handing it to another app.
                    return super.shouldOverrideUrlLoading(view, request)
                }


            }
            // With a null url nothing is loaded and the view stays blank.
            url?.let { loadUrl(it) }
        }
    }
}
