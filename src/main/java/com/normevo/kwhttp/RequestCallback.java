package com.normevo.kwhttp;

import com.normevo.kwhttp.error.AwRequestException;

/**
 * onStart runs on the caller's thread when the request is handed over; onNext and onFailure run
 * on the main thread.
 */
public interface RequestCallback<T> {

    void onStart();

    void onNext(CommonResponse<T> response);

    void onFailure(AwRequestException e);
}
