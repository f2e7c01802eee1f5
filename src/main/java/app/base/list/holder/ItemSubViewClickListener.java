/*
 * Click listener for views inside a row. It finds the row's adapter position from the clicked
 * view, fetches that item, and forwards all three to the adapter's ItemClickCallback.
 */
package app.base.list.holder;

import android.view.View;

import com.peldevia.base.arch.list.adapter.BaseAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ItemSubViewClickListener implements View.OnClickListener {

    public final ItemSubViewOwner owner;

    public ItemSubViewClickListener(ItemSubViewOwner itemSubViewOwner) {
        this.owner = itemSubViewOwner;
    }

    @Override
    public final void onClick(View view) {
        BaseAdapter adapter = this.owner.getAdapter();
        Intrinsics.checkNotNullExpressionValue(view, "it");
        int position = adapter.getViewPosition(view);
        Object item = this.owner.getAdapter()
            .getItem(position);
        // The adapter must be a DataBindingAdapter; when it has no listener, the click is dropped.
        ItemClickCallback listener = ((DataBindingAdapter)this.owner.getAdapter()).getListener();
        if (listener != null) {
            listener.onItemClick2(view, item, position);
            return;
        }
        
    }
}
