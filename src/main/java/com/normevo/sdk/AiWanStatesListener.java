package com.normevo.sdk;

/**
 * Result of a state query (anti-addiction, gift code); values in {@link AiWanConstants}.
 */
public interface AiWanStatesListener {
    void onSuccess(int state);

    void onFail(String msg);
}
