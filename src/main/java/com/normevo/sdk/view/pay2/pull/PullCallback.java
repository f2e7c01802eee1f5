/*
 * Receives a poll's positive code, failure message, or remaining retry count.
 */
package com.normevo.sdk.view.pay2.pull;

public interface PullCallback {

    void onSuccess(int code);

    void onFail(String msg);

    void onPull(int count);

}
