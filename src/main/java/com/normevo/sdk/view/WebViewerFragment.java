/*
 * Shows a web page inside a fragment, with a title bar, a progress bar and a customised WebView.
 * The factory methods put the URL and optional title into the arguments, initView reads them back,
 * finds the views and calls configWebView. configWebView sets up the WebView, wraps the progress
 * bar, attaches both clients and loads the URL. Navigation is filtered in
 * shouldOverrideUrlLoading, progress goes through the SlowlyProgressBar wrapper, and the page
 * title fills the title bar only when no title was given.
 */
package com.normevo.sdk.view;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.normevo.sdk.arch.BaseFragment;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.StrUtils;
import com.normevo.sdk.widget.SlowlyProgressBar;

public class WebViewerFragment extends BaseFragment {

    /**
     * Read from the arguments in initView; both stay null when no arguments were set.
     */
    public String mUrl;
    public String mTitle;
    public WebView mWebView;
    public ProgressBar mProgressBar;
    public SlowlyProgressBar mSlowlyProgressBar;
    public TextView mTitleView;

    public static final String USER_AGENT_PREFIX = " KWBrowser/";

    /**
     * The argument key must match the one initView reads, or the page never loads.
     */
    public static WebViewerFragment getInstance(String url) {
        WebViewerFragment fragment = new WebViewerFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("intent_webviewer_url", url);
        fragment.setArguments(mBundle);
        return fragment;
    }

    /**
     * With a title present, initView sets the title bar at once and onReceivedTitle leaves it
     * alone.
     */
    public static WebViewerFragment getInstance(String title, String url) {
        WebViewerFragment fragment = new WebViewerFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("intent_webviewer_title", title);
        mBundle.putString("intent_webviewer_url", url);
        fragment.setArguments(mBundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(getContext(), "aw_fragment_web_viewer");
    }

    @Override
    public String getRealPageName() {
        return "WebViewerFragment";
    }

    @Override
    public void initView(View view) {
        // Arguments are read before configWebView, which needs mUrl to decide whether to load
        // anything.
        Bundle args = getArguments();
        if (args != null) {
            mTitle = args.getString("intent_webviewer_title");
            mUrl = args.getString("intent_webviewer_url");
        }
        findViewByStr(view, "back").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mTitleView = (TextView) findViewByStr(view, "title");
        mWebView = (WebView) findViewByStr(view, "webView");
        mProgressBar = (ProgressBar) findViewByStr(view, "progress");
        // An empty title is not shown, but because it is not null, onReceivedTitle will not
        // replace it either.
        if (!TextUtils.isEmpty(mTitle)) {
            setToolbar(mTitle);
        }
        configWebView();
    }

    private void configWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        // Appends USER_AGENT_PREFIX, with its leading space, to the WebView's default user agent,
        // so the result keeps the default string followed by " KWBrowser/".
        settings.setAllowFileAccess(true);
        // UA
        String ua = settings.getUserAgentString();
        String appendCustomUserAgent = getAppendCustomUserAgent();
        String customUA = ua + appendCustomUserAgent;
        settings.setUserAgentString(customUA);
        // Created before the clients are attached, because onPageStarted and onProgressChanged
        // call into this wrapper.
        mSlowlyProgressBar = new SlowlyProgressBar(mProgressBar);
        mWebView.setWebViewClient(generateWebViewClient());
        mWebView.setWebChromeClient(generateWebChromeClient());
        // With an empty or missing URL the WebView is configured but left blank.
        if (!TextUtils.isEmpty(mUrl)) {
            AWLog.d("WebViewerFragment", "configWebView: " + mUrl);
            mWebView.loadUrl(mUrl);
        }
    }

    private String getAppendCustomUserAgent() {
        StringBuilder sb = new StringBuilder();
        sb.append(USER_AGENT_PREFIX);
        return sb.toString();
    }

    private WebViewClient generateWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri parse = Uri.parse(url);
                String host = parse.getAuthority();
                if (!URLUtil.isHttpsUrl(url)) {
                    // 不加载非 https 的链接
                    return true;
                }
                if (parse.getScheme() != null && parse.getScheme().equals("kwsdk")) {
                    if (host != null) {
                        switch (host) {
                            case "openbox":
                                return true;
                            default:
                        }
                    }
                }
                // Returning false lets the WebView load the https URL itself.
                return false;
            }

            @Override
            public void onLoadResource(WebView view, String url) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mSlowlyProgressBar.onProgressStart();
            }
        };
    }

    private WebChromeClient generateWebChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mSlowlyProgressBar.onProgressChange(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (null == mTitle) {
                    if (title == null) {
                        if (StrUtils.isEmpty(mUrl)) {
                            return;
                        }
                        title = mUrl.substring(0, Math.min(10, mUrl.length()));
                    }
                    setToolbar(title);
                }
            }
        };
    }

    private void setToolbar(String title) {
        mTitleView.setText(title);
    }

    @Override
    public void onDestroy() {
        // mWebView and mSlowlyProgressBar are both set during initView, so one null check covers
        // both. The WebView's child views are removed before it is destroyed, and all of this runs
        // before the base class teardown.
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
            mSlowlyProgressBar.destroy();
        }
        super.onDestroy();
    }
}
