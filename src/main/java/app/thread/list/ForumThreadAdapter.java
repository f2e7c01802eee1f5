/*
 * Binds forum threads into a list in which some items carry a feed ad view that replaces the
 * thread layout. getItemViewType marks ad items as type 1, and getLayoutId picks the ad layout for
 * them. onBindViewHolder then moves the ad's view into the bound item's adContainer.
 */
package app.thread.list;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.data.bean.content.ForumBoardThread;

import java.util.Map;

import app.base.list.ListDiffCallback;
import app.base.list.holder.BindingViewHolder;
import app.base.list.holder.DataBindingAdapter;
import app.base.list.holder.ItemClickCallback;

public final class ForumThreadAdapter extends DataBindingAdapter<ForumBoardThread> {
    public final AdapterOwner owner;

    @Override
    public void onBindViewHolder(BindingViewHolder<ViewDataBinding> holder, int position) {

        super.onBindViewHolder(holder, position);

        // The position is checked against the host view model's list, which is read here instead
        // of the adapter's own items.
        if (position < owner.host.getViewModel().getItems().size()
                && owner.host.getViewModel().getItems().get(position).getFeedAd() != null) {

            Object feedAd = owner.host.getViewModel().getItems().get(position).getFeedAd();
            final View ks = feedAd instanceof View ? (View) feedAd : null;
            if (ks != null) {
                final FrameLayout contentView = holder.binding.getRoot().findViewById(R.id.adContainer);
                ViewParent viewParent = ks.getParent();
                // A View can have only one parent, so the ad is detached first; this clears every
                // child of its old parent, not just the ad.
                if(viewParent instanceof ViewGroup) {
                    ((ViewGroup) viewParent).removeAllViews();
                }
                if (contentView != null) {
                    // Emptying the container drops any earlier ad view left in this recycled
                    // holder.
                    contentView.removeAllViews();
                }
                if (contentView != null) {
                    contentView.addView(ks);
                }
            }
        }
    }

    public ForumThreadAdapter(AdapterOwner owner, ListDiffCallback<ForumBoardThread> diffCallback, int layoutId, int variableId, ItemClickCallback<ForumBoardThread> clickCallback, Map<Integer, ?> bindingVariables) {
        // The host's retry click listener goes to the base class along with the binding variables.
        super(diffCallback, layoutId, variableId, bindingVariables, clickCallback, owner.host.getRetryClickListener());
        this.owner = owner;
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == 1) return R.layout.item_feed_ad;
        return R.layout.item_forum_thread;
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // Base type 999 passes through unchanged whatever the item; otherwise an item with a feed
        // ad becomes type 1.
        if (type == 999) {
            return type;
        } else {
            if (getItem(position).getFeedAd() != null) {
                return 1;
            }
            else {
                return type;
            }
        }
    }
}
