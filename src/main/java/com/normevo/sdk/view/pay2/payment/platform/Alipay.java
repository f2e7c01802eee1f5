/*
 * Runs the Alipay app payment inside a fragment and reports the outcome to the parent through
 * BasePlatform. onActivityCreated takes the query from AlipayParams arguments. goAlipay runs the
 * blocking PayTask.payV2 on a new thread, and MyHandler carries the result map back to
 * handleAlipayResult on its looper. A successful SDK result starts a Pull poll for the order,
 * whose callbacks update the progress text and end in callBackPaySuccess or callBackPayError.
 */
package com.normevo.sdk.view.pay2.payment.platform;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;

import com.normevo.sdk.tools.SdkUtils;
import com.normevo.sdk.tools.ToastUtils;
import com.normevo.sdk.view.pay2.AwPayConstants;
import com.normevo.sdk.view.pay2.bean.AliPayResult;
import com.normevo.sdk.view.pay2.bean.platform.AlipayParams;
import com.normevo.sdk.view.pay2.pull.Pull;
import com.normevo.sdk.view.pay2.pull.PullCallback;
import com.alipay.sdk.app.PayTask;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Map;

public class Alipay extends BasePlatform implements PullCallback {

    /**
     * Created with no Looper argument, so it binds to the looper of the thread that constructs the
     * fragment. Its weak reference lets the fragment be collected while payV2 is still running.
     */
    public MyHandler mMyHandler = new MyHandler(this);

    public Pull mPull;

    /**
     * Returns count dots, with at least one: 0 or a negative count gives ".", and 3 gives "...".
     */
    public String getPoint(int count) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < Math.max(count, 1); i++) {
            stringBuilder.append(".");
        }
        return stringBuilder.toString();
    }

    @Override
    public String getRealPageName() {
        return "Alipay";
    }

    private void goAlipay(final String query) {
        final boolean isInstall = SdkUtils.isInstall(getContext(), "com.eg.android.AlipayGphone");
        // The installation check only stops the payment on Android 8.1 (O_MR1) and later; older
        // versions go on to PayTask even when the package check fails.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 && !isInstall) {
            callBackPayError(AwPayConstants.PAY_ERROR_CANCEL, "没有安装支付宝", true);
            ToastUtils.toast("请安装支付宝");
            return;
        }

        // payV2 blocks until the SDK returns, so it runs off the main thread, and the result map
        // is sent to mMyHandler as message 1.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(query, true);
                mMyHandler.obtainMessage(1, result).sendToTarget();
            }
        }).start();
    }

    private void handleAlipayResult(Map<String, String> payResult) {
        // A null SDK result ends with PAY_ERROR_OTHER and the "result empty" message.
        AliPayResult alipayResult = payResult != null ? new AliPayResult(payResult) : null;
        String msg = "支付结果为空";
        if (alipayResult != null) {
            // Success only means the SDK reported it; the order is confirmed by polling before
            // callBackPaySuccess runs.
            if (alipayResult.isSuccess()) {
                showProgress("支付结果获取中...", false);
                String orderNO = mPayment.getOrderNo();
                // 获取支付结果
                mPull = new Pull();
                mPull.start(orderNO, this);
                return;
            } else if (alipayResult.isCancel()) {
                // 用户取消
                callBackPayError(AwPayConstants.PAY_ERROR_CANCEL, "用户取消", false);
                return;
            } else {
                // 其他支付宝错误
                msg = alipayResult.getMemo();
            }
        }
        callBackPayError(AwPayConstants.PAY_ERROR_OTHER, msg, true);
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (mPayment instanceof AlipayParams) {
            goAlipay(((AlipayParams) mPayment).getQuery());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the weak reference means a payV2 result that arrives after destruction is
        // dropped in handleMessage.
        mMyHandler.mWeakReference.clear();
        if (mPull != null) {
            mPull.cancel();
        }
    }

    @Override
    public void onFail(String msg) {
        hideProgress();
        callBackPayError(AwPayConstants.PAY_ERROR_OTHER, msg, true);
    }

    @Override
    public void onPull(int leftCount) {
        // leftCount 5 shows one dot and leftCount 2 shows three, so the text grows as the poll
        // goes on.
        showProgress(String.format(Locale.US, "支付结果获取中%s", getPoint(5 - leftCount)), false);

    }

    @Override
    public void onSuccess(int status) {
        hideProgress();
        callBackPaySuccess(mPayment.getOrderNo());
    }


    public static final class MyHandler extends Handler {
        public WeakReference<Alipay> mWeakReference;

        private MyHandler(Alipay that) {
            mWeakReference = new WeakReference<>(that);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                @SuppressWarnings("unchecked")
                Map<String, String> payResult = (Map<String, String>) msg.obj;
                Alipay that = mWeakReference.get();
                if (that != null) {
                    that.handleAlipayResult(payResult);
                }
            }
        }
    }
}
