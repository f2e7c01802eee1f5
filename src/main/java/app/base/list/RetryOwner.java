package app.base.list;

import com.peldevia.base.arch.list.BaseListFragment;

/**
 * The list page whose next page a load-more retry asks for again.
 */
public interface RetryOwner {

    BaseListFragment getHost();
}
