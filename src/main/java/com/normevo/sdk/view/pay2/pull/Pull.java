/*
 * Polls the order-status query for one order until it reports a positive code, retrying about once
 * a second up to a fixed count. Progress, success or timeout go back through a PullCallback. start
 * resets the finish flag and stores the order number. That number is also the token for the
 * delayed retries on the main-thread Handler and for the HTTP request, so cancel can drop pending
 * retries and in-flight requests together.
 */
package com.normevo.sdk.view.pay2.pull;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.normevo.happyhttp.HappyHttp;
import com.normevo.kwhttp.AwHttpClient;
import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.sdk.net.BaseCallback;
import com.normevo.sdk.net.MainApi;

public class Pull {

    public static final int DELAY = 1000;//间隔时间
    /**
     * With 5, the first query runs with count 5 and retries run with 4 down to 0, so at most six
     * queries are sent before onFail.
     */
    public static final int RETRY_MAX_TIMES = 5;//最多重试N次
    public String mOrderNo;
    public Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set when polling ends by success, timeout or cancel; isProcess reports its negation.
     */
    public boolean finish = false;


    private void pull(String orderNo, int retryMaxCount, PullCallback callback) {
        callback.onPull(retryMaxCount);
        HappyHttp.getInstance().create(MainApi.class).queryOrderStatus(orderNo).observe(orderNo, new BaseCallback<Integer>() {

            @Override
            public void onFailure(AwRequestException e) {
                super.onFailure(e);

                retryIfCan();
            }

            @Override
            public void onSuccess(Integer code) {
                // Only a positive code counts as a result; zero or a negative code is retried like
                // a failure.
                if (code > 0) {
                    finish = true;
                    callback.onSuccess(code);
                } else {
                    retryIfCan();
                }
            }

            private void retryIfCan() {
                // Zero means the last allowed query has come back without a result, so polling
                // stops with a timeout message instead of scheduling another.
                if (retryMaxCount == 0) {
                    finish = true;
                    callback.onFail(" 获取结果超时");
                } else {
                    delayRun();
                }
            }

            private void delayRun() {
                // The order number is the message token here, which lets cancel remove this
                // pending run by the same order number.
                mHandler.postAtTime(new Runnable() {
                    @Override
                    public void run() {
                        int newRetryMaxCount = retryMaxCount - 1;
                        callback.onPull(newRetryMaxCount);
                        pull(orderNo, newRetryMaxCount, callback);
                    }
                }, orderNo, SystemClock.uptimeMillis() + DELAY);
            }
        });
    }

    public void cancel() {
        finish = true;
        mHandler.removeCallbacksAndMessages(mOrderNo);
        AwHttpClient.newInstance().cancelAll(mOrderNo);
    }

    public boolean isProcess() {
        return !finish;
    }

    public void start(String orderNo, PullCallback callback) {
        finish = false;
        mOrderNo = orderNo;
        pull(orderNo, RETRY_MAX_TIMES, callback);
    }

}
