/*
 * Callback base that mirrors a request's lifecycle into an ObservableLoadStatus. It sets loading
 * on start, empty or loaded on success, and load error on errors and failures; errors and failures
 * are then also passed to BaseCallback.
 */
package com.normevo.sdk.net;

import com.normevo.kwhttp.CommonResponse;
import com.normevo.kwhttp.error.AwRequestException;

import java.util.List;

/**
 * <p>
 * 两个封装好的callback, 对应两种不同的使用场景
 * <ul>
 * <li>LoadMoreListViewCallback</li>
 * <li>LoadingCallback</li>
 * </ul>
 */
public abstract class LoadingCallback<T> extends BaseCallback<T> {
    public ObservableLoadStatus mLoadingStatus;

    public LoadingCallback(ObservableLoadStatus loadingStatus) {
        this.mLoadingStatus = loadingStatus;
    }

    /**
     * onStart and onSuccess do not call BaseCallback, unlike the error paths.
     */
    @Override
    public void onStart() {
        mLoadingStatus.setLoading(ObservableLoadStatus.LoadStatus.LOADING_STATUS_LOADING);
    }

    @Override
    public void onError(CommonResponse<T> response) {
        mLoadingStatus.setLoading(ObservableLoadStatus.LoadStatus.LOADING_STATUS_LOAD_ERROR);
        super.onError(response);
    }

    @Override
    public void onSuccess(T t) {
        // Only an empty List counts as empty; a null result or any non-list object is reported as
        // loaded.
        if (t instanceof List && ((List) t).size() == 0) {
            mLoadingStatus.setLoading(ObservableLoadStatus.LoadStatus.LOADING_STATUS_LOAD_EMPTY);
        } else {
            mLoadingStatus.setLoading(ObservableLoadStatus.LoadStatus.LOADING_STATUS_LOADED);
        }
    }


    @Override
    public void onFailure(AwRequestException t) {
        mLoadingStatus.setLoading(ObservableLoadStatus.LoadStatus.LOADING_STATUS_LOAD_ERROR);
        super.onFailure(t);
    }
}
