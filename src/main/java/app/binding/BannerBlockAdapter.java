/*
 * List adapter for a block's banner sub-items. It passes the diff callback, the two ints and the
 * item click callback on to DataBindingAdapter, and draws every item with one horizontal banner
 * layout.
 */
package app.binding;

import android.view.View;

import com.normevo.box.R;
import com.normevo.box.data.bean.block.BaseBlock;
import com.normevo.box.data.bean.block.BigBannerBlockContent;

import app.base.list.ListDiffCallback;
import app.base.list.holder.DataBindingAdapter;
import app.base.list.holder.ItemClickCallback;

public final class BannerBlockAdapter extends DataBindingAdapter<BigBannerBlockContent> {
    public BannerBlockAdapter(View.OnClickListener listener, BaseBlock baseBlock, ListDiffCallback listDiffCallback, int i, int i2, ItemClickCallback itemClickCallback) {
        super(listDiffCallback, i, i2, null, itemClickCallback, null);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_block_subitem_horizontal_banner;
    }
}
