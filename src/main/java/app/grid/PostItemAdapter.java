/*
 * Binds post content items with data binding and picks a standard or a "more" layout per item.
 * getItemViewType turns the item's type string into an int, and getLayoutId maps that int back to
 * a layout.
 */
package app.grid;

import com.normevo.box.R;
import com.normevo.box.data.bean.post.PostContent;

import app.base.list.ListDiffCallback;
import app.base.list.holder.DataBindingAdapter;
import app.base.list.holder.ItemClickCallback;

public final class PostItemAdapter extends DataBindingAdapter<PostContent> {
    @Override
    public long getItemId(int i) {
        // Ids equal positions, so an item that moves gets a new id.
        return i;
    }

    @Override
    public int getLayoutId(int viewType) {
        // view types are hash codes of the item type; 96417 selects the "more" layout
        if (viewType == 96417)  {
            return R.layout.item_post_standard_more;
        } else {
            return R.layout.item_post_standard;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the host view model's list rather than the adapter's own, so both must hold the
        // same items at each position.
        return owner.host.getViewModel().getItems().get(position).getType().hashCode();
    }

    public final AdapterOwner owner;

    public PostItemAdapter(AdapterOwner owner, ListDiffCallback<PostContent> diffCallback, int layoutId, int variableId, ItemClickCallback<PostContent> clickCallback) {
        super(diffCallback, layoutId, variableId, null, clickCallback, null);
        this.owner = owner;
    }
}
