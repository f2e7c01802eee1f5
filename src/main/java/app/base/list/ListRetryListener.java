/*
 * Retry listener that, on retry, asks the view model of the owner's host fragment to load the next
 * page; that view model must be a BaseListViewModel.
 */
package app.base.list;

import com.peldevia.base.arch.list.BaseListViewModel;

import app.base.list.callback.RetryListener;

public final class ListRetryListener implements RetryListener {

    public final RetryOwner owner;

    public ListRetryListener(RetryOwner retryOwner) {
        this.owner = retryOwner;
    }

    @Override
    public void onRetry() {
        ((BaseListViewModel)owner.getHost().getViewModel()).loadNextPage();
    }
    
    
}
