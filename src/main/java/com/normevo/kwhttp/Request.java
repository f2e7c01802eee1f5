/*
 * Subclasses supply parseCommonResponse. AwHttpClient sets mSequence and the status, request
 * handlers may add headers, and compareTo orders the executor queue. Status is volatile because
 * cancel may come from any thread while a worker reads it. The delivery runnables check it again
 * on the main thread, so a cancel that lands after a result was posted but before it runs still
 * stops the callback.
 */
package com.normevo.kwhttp;

import android.os.Handler;
import android.os.Looper;

import com.normevo.kwhttp.error.AwRequestException;

import java.util.HashMap;
import java.util.Map;

/**
 * One HTTP call: what to send, how to parse the answer, and whom to tell. Results are posted to
 * the main thread through mHandler; a cancelled request tells no one.
 */
public abstract class Request<T> implements Comparable<Request> {

    public final RequestMethodType mRequestMethodType;
    public final String mUrl;
    public final Map<String, String> mParams;
    public final Map<String, FilePair> mFileParams;
    public RequestCallback<T> mRequestCallback;
    public final String mContentType;
    public final String mPostBody;
    /**
     * addHeader writes here directly; a plain HashMap with no locking.
     */
    public final Map<String, String> mHeaders = new HashMap<>();
    public Object mTag;
    public Priority mPriority = Priority.NORMAL;
    /**
     * Moves Waiting, Running, Finished, or to Canceled at any point; the client never writes
     * Finished over Canceled.
     */
    public volatile RequestStatus mStatus = RequestStatus.Waiting;
    public boolean mIgnoreCommonHeader;
    /**
     * Set by AwHttpClient.call; it breaks ties between equal priorities in compareTo.
     */
    public int mSequence;
    /**
     * Bound to the main looper, so the request can be built on any thread and every delivery runs
     * on the main thread.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    public Request(RequestMethodType requestMethodType, String url, Map<String, String> params,
                   Map<String, FilePair> fileParams, RequestCallback<T> callback, String contentType,
                   String postBody) {
        this.mRequestMethodType = requestMethodType;
        this.mUrl = url;
        this.mParams = params;
        this.mFileParams = fileParams;
        this.mRequestCallback = callback;
        this.mContentType = contentType;
        this.mPostBody = postBody;
    }

    /**
     * Turns the raw answer into the response handed to the callback.
     */
    public abstract CommonResponse<T> parseCommonResponse(BasicResponse response) throws AwRequestException;

    public RequestMethodType getRequestMethodType() {
        return mRequestMethodType;
    }

    public String getUrl() {
        return mUrl;
    }

    public Map<String, String> getParams() {
        return mParams;
    }

    public Map<String, FilePair> getFileParams() {
        return mFileParams;
    }

    public String getContentType() {
        return mContentType;
    }

    public String getPostBody() {
        return mPostBody;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public void addHeader(String key, String value) {
        mHeaders.put(key, value);
    }

    public RequestCallback<T> getRequestCallback() {
        return mRequestCallback;
    }

    public void setRequestCallback(RequestCallback<T> requestCallback) {
        this.mRequestCallback = requestCallback;
    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object tag) {
        this.mTag = tag;
    }

    public Priority getPriority() {
        return mPriority;
    }

    public void setPriority(Priority priority) {
        this.mPriority = priority;
    }

    public RequestStatus getStatus() {
        return mStatus;
    }

    public void setStatus(RequestStatus status) {
        this.mStatus = status;
    }

    public boolean isCanceled() {
        return RequestStatus.Canceled.equals(mStatus);
    }

    public void cancel() {
        setStatus(RequestStatus.Canceled);
    }

    public boolean isIgnoreCommonHeader() {
        return mIgnoreCommonHeader;
    }

    public void setIgnoreCommonHeader(boolean ignoreCommonHeader) {
        this.mIgnoreCommonHeader = ignoreCommonHeader;
    }

    /**
     * Posts the parsed response to the callback on the main thread.
     */
    public void deliverResponse(final CommonResponse<T> response) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checked when the runnable runs, not when it is posted.
                if (!isCanceled() && mRequestCallback != null) {
                    mRequestCallback.onNext(response);
                }
            }
        });
    }

    /**
     * Posts the failure to the callback on the main thread.
     */
    public void deliverFailure(final AwRequestException e) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!isCanceled() && mRequestCallback != null) {
                    mRequestCallback.onFailure(e);
                }
            }
        });
    }

    /**
     * Higher priority first, then the order of arrival.
     */
    @Override
    public int compareTo(Request other) {
        if (mPriority != other.mPriority) {
            // Ordinals are LOW 0, NORMAL 1, HIGH 2, and the reversed subtraction sorts higher
            // first: this HIGH against other LOW gives 0 - 2 = -2, so this comes first.
            return other.mPriority.ordinal() - mPriority.ordinal();
        }
        // Equal priority: the lower sequence, called earlier, comes first; sequences 5 and 7 give
        // -2.
        return mSequence - other.mSequence;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + mRequestMethodType + " " + mUrl + ", tag=" + mTag + "}";
    }
}
