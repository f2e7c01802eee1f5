/*
 * Adapter that shows market-info search results with one grid item layout at every position. It
 * hands the diff callback, both ints and the item click callback to DataBindingAdapter unchanged.
 */
package app.binding;

import android.view.View;

import com.normevo.box.R;
import com.normevo.box.data.bean.MarketInfo;
import com.normevo.box.data.bean.block.BaseBlock;

import app.base.list.ListDiffCallback;
import app.base.list.holder.DataBindingAdapter;
import app.base.list.holder.ItemClickCallback;

public final class SearchGridAdapter extends DataBindingAdapter<MarketInfo> {
    public SearchGridAdapter(View.OnClickListener listener, BaseBlock baseBlock, ListDiffCallback listDiffCallback, int i, int i2, ItemClickCallback itemClickCallback) {
        super(listDiffCallback, i, i2, null, itemClickCallback, null);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_block_subitem_search_grid;
    }
}
