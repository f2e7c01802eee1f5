package com.normevo.sdk.widget.loadmore;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @param <T>Item实体类
 */
public abstract class AwLoadMoreBaseAdapter<T> extends BaseAdapter {
     public List<T> items;

    public AwLoadMoreBaseAdapter() {
        items = new ArrayList<T>();
    }

    /**
     * The list is kept as given, not copied, so later adds and clears also change the caller's
     * list.
     */
    public AwLoadMoreBaseAdapter(List<T> items) {
        this.items = items;
    }
    /**
     * Add {@code Items} to the list
     *
     * @param index location of the items
     * @param moreItems to add
     */
    public void addMoreItems(final int index, List<T> moreItems) {
        // List.addAll(int, ...) throws IndexOutOfBoundsException unless 0 <= index <= size; at
        // index == size the items are appended.
        this.items.addAll(index, moreItems);
        // Notify after every change so the ListView re-reads the count and redraws.
        notifyDataSetChanged();
    }

    /**
     * Add {@code Items} to the list
     *
     * @param moreItems to add
     */
    public void addMoreItems(List<T> moreItems) {
        this.items.addAll(moreItems);
        notifyDataSetChanged();
    }



    /**
     * Remove all {@code Items} of the list
     */
    public void removeAllItems() {
        items.clear();
        notifyDataSetChanged();
    }

}
