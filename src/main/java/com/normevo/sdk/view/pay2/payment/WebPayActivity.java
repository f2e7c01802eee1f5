package com.normevo.sdk.view.pay2.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.normevo.sdk.arch.BaseActivity;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.StrUtils;
import com.normevo.sdk.view.pay2.AwPayConstants;
import com.normevo.sdk.view.pay2.pull.Pull;
import com.normevo.sdk.view.pay2.pull.PullCallback;

import java.net.URISyntaxException;

public class WebPayActivity extends BaseActivity implements PullCallback {
    public static final String TAG = "WebPayActivity";
    public static final int MSG_SHOW_HTML = 1;
    public WebView mWebView;
    public static final String PREFIX_ALIPAYS = "alipays://";
    public static final String PREFIX_WEIXIN = "weixin://";
    public LinearLayout mDialogLayout;
    public String mOrderNO;
    public String mPayUrl;
    /**
     * Set by goPay once an outside payment app has been launched, and never cleared in this class.
     * startCountdown only polls while it is true, and showWebViewLoading ignores page events after
     * it is set.
     */
    public boolean mGoPay;
    /**
     * Current result poll. startCountdown refuses to start a second one while isProcess is true,
     * and onBackPressed reads the same flag.
     */
    public Pull mPull;
    public ProgressBar mProgressBar;
    /**
     * True when the activity paused without finishing; goPay resets it so the delayed check can
     * tell whether a pause happened after the launch.
     */
    public boolean mDoPause;

    @SuppressLint("HandlerLeak")
    public Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }
    };

    /**
     * AwPayConstants.PAY_ERROR_CANCEL means cancelled or bad extras, and PAY_ERROR_OTHER means the
     * poll failed. WebView.onActivityResult reads these extras and falls back to PAY_ERROR_OTHER.
     */
    private void callBackPayFail(int code, String msg) {
        AWLog.d(TAG, "callBackPayFail() called with: code = [" + code + "], msg = [" + msg + "]");

        Intent intent = new Intent();
        intent.putExtra("key_pay_result_code", code);
        intent.putExtra("key_pay_result_message", msg);

        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }


    private void callBackPaySuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }
    private void findAllView() {
        mWebView = findViewByStr("webView");
        mDialogLayout = findViewByStr("layDialog");
        mProgressBar = findViewByStr("pb");
        mProgressBar.setMax(5);
        // 取消
        findViewByStr("btnCancel").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBackPayFail(AwPayConstants.PAY_ERROR_CANCEL, "用户取消");
            }
        });
        // 检查支付结果
        findViewByStr("btnSubmit").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogLayout.setVisibility(View.GONE);
                showProgress("正在获取支付结果...", false);
            }
        });
    }

    private void goPay() {
        AWLog.d(TAG, "onGoPay: ");
        mGoPay = true;
        mDoPause = false;
        // Clears any runnable still pending from an earlier goPay, so only the latest one-second
        // check can start the countdown.
        mHandle.removeCallbacksAndMessages(null);
        mWebView.setVisibility(View.GONE);
        hideProgress();
        // If no onPause has set mDoPause within one second, the countdown starts here; otherwise
        // it waits for onResume when the user returns.
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mDoPause) {
                    startCountdown();
                }
            }
        }, 1000);
    }

    private void showWebViewLoading(boolean isShow) {
        AWLog.d(TAG, "showLoading() called with: isShow = [" + isShow + "] mGoPay " + mGoPay);

        // Once the user has been sent to a payment app, later page start and finish events must
        // not toggle the shared progress display used for the payment check.
        if (mGoPay) return;

        if (isShow) {
            showProgress("正在请求数据", false);
        } else {
            hideProgress();
        }
    }

    /**
     * context must be an Activity or a Fragment; any other type fails the cast with
     * ClassCastException. Request code 1000 is the value WebView.onActivityResult checks, and a
     * Fragment caller gets the result in its own onActivityResult.
     */
    public static void start(Object context, String json, String orderNO) {
        Context tmp = context instanceof Activity ? (Activity) context : ((Fragment)context).getContext();
        Intent intent = new Intent(tmp, WebPayActivity.class);
        intent.putExtra("key_order_no", orderNO);
        intent.putExtra("key_yj_pay_params", json);
        if (context instanceof Fragment) {
            ((Fragment) context).startActivityForResult(intent, 1000);
        } else {
            ((Activity) context).startActivityForResult(intent, 1000);
        }
    }

    /**
     * Called from the goPay runnable and from every onResume. It only starts a poll after goPay,
     * and it returns early while a poll is running, so returning to the activity several times
     * does not start parallel polls.
     */
    private void startCountdown() {
        if (mPull != null && mPull.isProcess()) {
            AWLog.d(TAG, "startCountdown: cancel");
            return;
        }

        // showWebViewLoading returns at once when mGoPay is set, so this only hides the spinner on
        // calls made before any payment app was launched.
        showWebViewLoading(false);

        if (mGoPay) {
            mDialogLayout.setVisibility(View.VISIBLE);
            mPull = new Pull();
            mPull.start(mOrderNO, this);
        }
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(AppContext.INSTANCE, "aw_pay_yj_webview");
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    public void initView() {
        findAllView();
        mPayUrl = getIntent().getStringExtra("key_yj_pay_params");
        mOrderNO = getIntent().getStringExtra("key_order_no");

        // Missing extras finish the activity with PAY_ERROR_CANCEL before any WebView setup.
        if (StrUtils.isEmpty(mPayUrl) || StrUtils.isEmpty(mOrderNO)) {
            callBackPayFail(AwPayConstants.PAY_ERROR_CANCEL, "参数错误");
            return;
        }

        if (SDKData.isBuildDebug()) {
            mWebView.setWebContentsDebuggingEnabled(true);
        }
        mWebView.requestFocus();

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes every load fetch from the network instead of serving the payment
        // page from cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setAppCachePath(mWebView.getContext().getCacheDir().getAbsolutePath());
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);

        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                AWLog.d(TAG, "Webpay onPageFinished url=" + url);
                super.onPageFinished(view, url);
                // 页面加载完成
                showWebViewLoading(false);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // 页面开始加载
                AWLog.d(TAG, "onPageStarted: " + url);
                showWebViewLoading(true);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // 加载错误
                AWLog.d(TAG, "Webpay onReceivedError errorCode=" + errorCode + description + failingUrl);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String request) {
                // 拦截url
                AWLog.d(TAG, "Webpay shouldInterceptRequest request=" + request);
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                AWLog.d(TAG, "Webpay shouldOverrideUrlLoading url= " + url);
                //解决支付宝支付
                if (url.startsWith(PREFIX_ALIPAYS)) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        view.getContext().startActivity(intent);
                        goPay();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                if (url.startsWith(PREFIX_WEIXIN)) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        view.getContext().startActivity(intent);
                        goPay();
                    } catch (Throwable e) {
                        AWLog.d(TAG, "Webpay shouldOverrideUrlLoading Throwable: " + e.getMessage());
                        Toast.makeText(view.getContext(), "启动失败，需要安装微信", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }

                //处理intent协议
                if (url.startsWith("intent:")) {
                    try {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                        goPay();
                    } catch (URISyntaxException | ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // Returning false lets the WebView load every other URL itself, such as http and
                // https pages.
                return false;
            }
        });
        mWebView.loadUrl(mPayUrl);
    }


    @Override
    public void onBackPressed() {
        // 取消支付
        if (mPull == null || !mPull.isProcess()) {
            callBackPayFail(AwPayConstants.PAY_ERROR_CANCEL, "用户取消");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending goPay runnable so startCountdown cannot run after destruction; the
        // WebView and the poll are released after it.
        mHandle.removeCallbacksAndMessages(null);
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        if (mPull != null) {
            mPull.cancel();
        }
    }


    @Override
    public void onFail(String msg) {
        callBackPayFail(AwPayConstants.PAY_ERROR_OTHER, msg);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause without finishing sets mDoPause so the pending goPay check skips; when
        // finishing, overridePendingTransition(0, 0) removes the exit animation.
        if (!isFinishing()) {
            mDoPause = true;
        } else {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onPull(int leftCount) {
        // The bar's maximum is 5, so leftCount 5 shows 0, leftCount 2 shows 3 of 5, and leftCount
        // 0 fills it.
        mProgressBar.setProgress(5 - leftCount);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On a return from a payment app this starts the poll; before goPay it only reaches
        // showWebViewLoading(false).
        startCountdown();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSuccess(int status) {
        // status is not read; any success reported by Pull finishes with RESULT_OK and no extras.
        callBackPaySuccess();
    }
}
