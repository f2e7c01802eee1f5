package com.normevo.box.module.test.webview

import android.os.Bundle
import android.webkit.WebViewClient
import com.normevo.box.databinding.ActivityWebviewBinding
import com.peldevia.net.NetConfig
import e.q.lifecycle.page.BaseActivity2

/**
 * Test screen (MainActivity's H5 button): a WebView with JavaScript and DOM storage on, showing the
 * page of the "url" extra, or the box's H5 host when none is given.
 */
class WebViewActivity : BaseActivity2<ActivityWebviewBinding>() {

    override fun initData(savedInstanceState: Bundle?) {
        val url = intent.getStringExtra("url") ?: NetConfig.unionDomain
        getBinding().webview.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient()
            loadUrl(url)
        }
    }

    override fun onResume() {
        super.onResume()
        getBinding().webview.onResume()
    }

    override fun onPause() {
        super.onPause()
        getBinding().webview.onPause()
    }
}
