package com.normevo.sdk;

/**
 * Result of {@link AiWanSDK#pay} and {@link AiWanSDK#kwCoinRecharge}; codes in {@link AiWanConstants}.
 */
public interface AiWanPayListener {
    void onPaySuccess(String orderNo);

    void onPayFail(int code, String msg);
}
