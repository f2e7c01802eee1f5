/*
 * Adapter for a block's market-info sub-items whose layout depends on one flag set at
 * construction: vertical adapters use the vertical normal item layout and the rest use the
 * horizontal one.
 */
package app.binding;

import android.view.View;

import com.normevo.box.R;
import com.normevo.box.data.bean.MarketInfo;
import com.normevo.box.data.bean.block.BaseBlock;

import app.base.list.ListDiffCallback;
import app.base.list.holder.DataBindingAdapter;
import app.base.list.holder.ItemClickCallback;

public final class MarketBlockAdapter extends DataBindingAdapter<MarketInfo> {
    /**
     * Fixed in the constructor, so an adapter never switches orientation; the other layout needs a
     * new adapter.
     */
    public final boolean vertical;

    public MarketBlockAdapter(boolean z, View.OnClickListener onClickListener, BaseBlock baseBlock, ListDiffCallback listDiffCallback, int i, int i2, ItemClickCallback itemClickCallback) {
        super(listDiffCallback, i, i2, null, itemClickCallback, null);
        this.vertical = z;
    }

    @Override
    public int getLayoutId(int viewType) {
        return this.vertical ? R.layout.item_block_subitem_vertical_normal : R.layout.item_block_subitem_horizontal_normal;
    }
}
