/*
 * Shows a titled web page. start packs a title and a URL into the intent, and initView reads them
 * back, configures the WebView and loads the URL, while a loading spinner follows each page load.
 */
package com.normevo.sdk.view.protocol;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.normevo.sdk.arch.BaseActivity;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.widget.QMUILoadingView;

public class ProtocolActivity extends BaseActivity {

    public TextView tv_title;
    public String title;
    public String url;

    public static void start(Context context, String title, String url) {
        Intent it = new Intent(context, ProtocolActivity.class);
        it.putExtra("title", title);
        it.putExtra("url", url);
        context.startActivity(it);
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(this, "aw_activity_protocol");
    }

    @Override
    public void initView() {

        findViewByStr("ivBack").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        final QMUILoadingView loadingView = findViewByStr("loadingView");
        loadingView.setColor(getResources().getColor(ResourceUtils.getColorId(this, "aw_color_666666")));
        tv_title = findViewByStr("tv_title");

        WebView webView = findViewByStr("webView");

        // Without an intent the views are bound, but no title is set and nothing is loaded.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        tv_title.setText(title);

        WebSettings settings = webView.getSettings();

        // JavaScript, DOM storage, databases and the app cache are enabled, and file access is
        // allowed. Script in file URLs may not read other files or reach other origins.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingView.setVisibility(View.GONE);
                // An empty title extra lets the loaded page's own document title fill the header
                // once loading finishes.
                if (title.isEmpty()) {
                    tv_title.setText(view.getTitle());
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadingView.setVisibility(View.VISIBLE);
            }
        });

        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.loadUrl(url);
    }

}
