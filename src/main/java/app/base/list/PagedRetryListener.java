/*
 * Retry listener that reloads by calling loadNextPage on the view model of the owner's host
 * fragment, which must be a BaseListViewModel or the cast fails.
 */
package app.base.list;

import com.peldevia.base.arch.list.BaseListFragment;
import com.peldevia.base.arch.list.BaseListViewModel;

import app.base.list.callback.RetryListener;

public final class PagedRetryListener implements RetryListener {

    public final RetryOwner owner;

    public PagedRetryListener(RetryOwner retryOwner) {
        this.owner = retryOwner;
    }

    @Override
    public void onRetry() {
        BaseListFragment fragment = this.owner.getHost();
        ((BaseListViewModel)fragment.getViewModel()).loadNextPage();
    }

}
