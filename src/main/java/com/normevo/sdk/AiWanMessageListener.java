package com.normevo.sdk;

/**
 * Result of a call that returns nothing (logout, role submit).
 */
public interface AiWanMessageListener {
    void onSuccess();

    void onFail(String msg);
}
