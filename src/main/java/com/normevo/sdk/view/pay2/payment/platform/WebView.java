/*
 * Fragment platform for URL-based payments: initView opens WebPayActivity with the URL and order
 * number, and onActivityResult turns that activity's result into the parent callbacks.
 */
package com.normevo.sdk.view.pay2.payment.platform;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.normevo.sdk.view.pay2.AwPayConstants;
import com.normevo.sdk.view.pay2.bean.platform.UrlPayParams;
import com.normevo.sdk.view.pay2.payment.WebPayActivity;

public class WebView extends BasePlatform {

    @Override
    public String getRealPageName() {
        return "WebViewPlatform";
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        if (mPayment instanceof UrlPayParams) {
            // Started from this fragment, so the result with request code 1000 comes back to
            // onActivityResult below.
            WebPayActivity.start(this, ((UrlPayParams) mPayment).getUrl(), mPayment.getOrderNo());
            // 不使用切换动画
            getActivity().overridePendingTransition(0, 0);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            // RESULT_OK carries no extras, so only the order number from mPayment is reported.
            if (resultCode == Activity.RESULT_OK) {
                callBackPaySuccess(mPayment.getOrderNo());
            } else {
                // Missing extras fall back to PAY_ERROR_OTHER. showError is false, so the parent is asked
                // not to show an error.
                callBackPayError(data.getIntExtra("key_pay_result_code", AwPayConstants.PAY_ERROR_OTHER), data.getStringExtra("key_pay_result_message"), false);
            }
        }
    }

}
