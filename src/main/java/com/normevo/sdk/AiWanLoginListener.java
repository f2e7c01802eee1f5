package com.normevo.sdk;

/**
 * Result of {@link AiWanSDK#login}: the chosen role account, or the reason it failed.
 */
public interface AiWanLoginListener {
    void onLoginSuccess(AiWanAccountInfo accountInfo);

    void onFail(String msg);
}
