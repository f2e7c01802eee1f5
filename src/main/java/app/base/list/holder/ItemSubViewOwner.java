package app.base.list.holder;

import com.peldevia.base.arch.list.adapter.BaseAdapter;

/**
 * Gives a sub-view click listener the adapter whose items it resolves.
 */
public interface ItemSubViewOwner {

    BaseAdapter getAdapter();
}
