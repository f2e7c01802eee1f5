/*
 * Callback base for a load-more list view. It marks the view as errored on both server errors and
 * request failures, then passes the event on to BaseCallback. Start and success handling are left
 * to BaseCallback and to subclasses.
 */
package com.normevo.sdk.net;

import com.normevo.kwhttp.CommonResponse;
import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.sdk.widget.loadmore.AwLoadMoreListView;

/**
 * <p>
 * 两个封装好的callback, 对应两种不同的使用场景
 * <ul>
 * <li>LoadMoreListViewCallback</li>
 * <li>LoadingCallback</li>
 * </ul>
 */
public abstract class LoadMoreListViewCallback<T> extends BaseCallback<T> {
    public LoadMoreListViewCallback(AwLoadMoreListView listView) {
        this.mListView = listView;
    }

    public AwLoadMoreListView mListView;

    @Override
    public void onError(CommonResponse<T> response) {
        mListView.setError();
        super.onError(response);
    }

    @Override
    public void onFailure(AwRequestException t) {
        mListView.setError();
        super.onFailure(t);
    }
}
