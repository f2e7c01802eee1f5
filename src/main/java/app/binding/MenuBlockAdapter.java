/*
 * Adapter that binds a block's menu entries with a single sub-item menu layout. It passes the diff
 * callback, both ints and the item click callback straight to DataBindingAdapter, with no extra
 * map.
 */
package app.binding;

import com.normevo.box.data.bean.block.menu.BaseMenu;
import android.view.View;

import com.normevo.box.R;
import com.normevo.box.data.bean.block.BaseBlock;

import app.base.list.ListDiffCallback;
import app.base.list.holder.DataBindingAdapter;
import app.base.list.holder.ItemClickCallback;

public final class MenuBlockAdapter extends DataBindingAdapter<BaseMenu> {
    public MenuBlockAdapter(View.OnClickListener listener, BaseBlock baseBlock, ListDiffCallback listDiffCallback, int i, int i2, ItemClickCallback itemClickCallback) {
        super(listDiffCallback, i, i2, null, itemClickCallback, null);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_block_subitem_menu;
    }
}
