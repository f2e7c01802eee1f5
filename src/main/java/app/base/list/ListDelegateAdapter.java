/*
 * Adapter that passes its diff callback, item layout, variable id, click map and listeners up to
 * DataBindingAdapter, and inflates one fixed layout for every row.
 */
package app.base.list;

import com.peldevia.base.arch.list.BaseListFragment;

import app.base.list.callback.RetryListener;
import app.base.list.holder.DataBindingAdapter;
import app.base.list.holder.ItemClickCallback;

import java.util.Map;

public final class ListDelegateAdapter extends DataBindingAdapter {


    public final BaseListFragment listFragment;

    public final int spanCount2;

    private final int itemLayout;

    public ListDelegateAdapter(
            BaseListFragment listFragment, int itemWidth, int itemHeight,
            int viewType, Map bindingVars,
            ListDiffCallback diffCallback,
            int itemLayout, int variableId, ItemClickCallback listener,
            Map clickListeners, RetryListener retryListener) {
        super(diffCallback
                , itemLayout
                , variableId
                , clickListeners
                , listener
                , retryListener);
        this.listFragment = listFragment;
        // spanCount2 receives the itemWidth argument.
        this.spanCount2 = itemWidth;
        this.itemLayout = itemLayout;
    }

    /**
     * Every viewType maps to the same itemLayout, so rows of different view types share one
     * layout.
     */
    @Override
    public int getLayoutId(int viewType) {
        return itemLayout;
    }

}
