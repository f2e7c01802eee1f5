/*
 * Holds a built but unsent Request; observe attaches the callback, and optionally a tag, then
 * hands the request to a fresh AwHttpClient.
 */
package com.normevo.happyhttp;

import com.normevo.kwhttp.AwHttpClient;
import com.normevo.kwhttp.Request;
import com.normevo.kwhttp.RequestCallback;

public class Resultable<T> {
    public Request<T> request;

    public Resultable(Request<T> request) {
        this.request = request;
    }

    /**
     * onStart runs synchronously before dispatch; a null callback skips onStart but is still set
     * on the request.
     */
    public void observe(RequestCallback<T> requestCallback){
        if (null!=requestCallback)
                requestCallback.onStart();
        request.setRequestCallback(requestCallback);
        AwHttpClient awHttpClient = AwHttpClient.newInstance();
        awHttpClient.call(request);
    }

    public void observe(Object mTag,RequestCallback<T> requestCallback){
        if (null!=requestCallback)
                requestCallback.onStart();
        request.setTag(mTag);
        request.setRequestCallback(requestCallback);
        AwHttpClient awHttpClient = AwHttpClient.newInstance();
        awHttpClient.call(request);
    }
}
