/*
 * Adapter that draws a block's string tags with one tag layout for all items, passing the diff
 * callback, both ints and the item click callback on to DataBindingAdapter.
 */
package app.binding;

import android.view.View;

import com.normevo.box.R;
import com.normevo.box.data.bean.block.BaseBlock;

import app.base.list.ListDiffCallback;
import app.base.list.holder.DataBindingAdapter;
import app.base.list.holder.ItemClickCallback;

public final class TagBlockAdapter extends DataBindingAdapter<String> {
    public TagBlockAdapter(View.OnClickListener listener, BaseBlock baseBlock, ListDiffCallback listDiffCallback, int i, int i2, ItemClickCallback itemClickCallback) {
        super(listDiffCallback, i, i2, null, itemClickCallback, null);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_block_subitem_tag;
    }
}
