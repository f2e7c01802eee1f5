/*
 * Turns a click on one item into a call on one shared click listener, after tagging the view with
 * the owning block and the clicked item.
 */
package app.binding;

import android.view.View;

import com.normevo.box.R;
import com.normevo.box.data.bean.block.BaseBlock;

import app.base.list.holder.ItemClickCallback;

public final class BlockItemClickHandler<T> implements ItemClickCallback<T> {
    public final BaseBlock block;
    public final View.OnClickListener clickListener;

    public BlockItemClickHandler(BaseBlock baseBlock, View.OnClickListener onClickListener) {
        this.block = baseBlock;
        this.clickListener = onClickListener;
    }

    @Override
    public void onItemClick2(View view, T obj, int i) {
        view.setTag(R.id.item_data_tag, this.block);
        view.setTag(R.id.item_data_sub_tag, obj);
        this.clickListener.onClick(view);
    }
}
