/*
 * Generic result callback: one method carries the value on success, the other carries a Throwable
 * on failure; AwSDKExtend.login uses it for both outcomes.
 */
package com.normevo.sdk.extend;

public interface RequestCallback<T> {
    void onSuccess(T t);

    void onFail(Throwable t);
}
