/*
 * Feed adapter that mixes forum threads with ad slots, where a null entry in the owner's thread
 * list marks an ad. getItemViewType reports such positions as type 1, and getLayoutId maps type 1
 * to the feed ad layout and every other type to the video item layout. onBindViewHolder does the
 * normal binding first and then fills the ad container for those slots.
 */
package app.ui.feed;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.data.bean.content.ForumBoardThread;

import app.base.list.ListDiffCallback;
import app.base.list.holder.BindingViewHolder;
import app.base.list.holder.DataBindingAdapter;
import app.base.list.holder.ItemClickCallback;

import app.registry.KeyRegistry;
import ads.provider.AdProvider;

import java.util.Map;

public final class ThreadFeedAdapter extends DataBindingAdapter<ForumBoardThread> {
    public final FeedAdapterOwner owner;

    public ThreadFeedAdapter(FeedAdapterOwner feedAdapterOwner, ListDiffCallback<ForumBoardThread> listDiffCallback, int i, int i2, ItemClickCallback<ForumBoardThread> itemClickCallback, Map<Integer, ?> map) {
        super(listDiffCallback, i, i2, map, itemClickCallback, null);
        this.owner = feedAdapterOwner;
    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType == 1 ? R.layout.item_feed_video_ad : R.layout.item_video;
    }

    @Override
    public int getItemViewType(int position) {
        // The size check stops positions past the end of the thread list from being read; those
        // positions fall through to the base adapter's view type.
        if (position < this.owner.outer.getThreads().size() && this.owner.outer.getThreads().get(position) == null) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<ViewDataBinding> bindingViewHolder, int i) {
        // The base binding runs first, and the ad step only adds to it.
        super.onBindViewHolder(bindingViewHolder, i);
        if (i < this.owner.outer.getThreads().size() && this.owner.outer.getThreads().get(i) == null) {
            View root = bindingViewHolder.binding.getRoot();
            View findViewById = root.findViewById(R.id.adContainer);
            ViewGroup viewGroup = (ViewGroup) findViewById;
            // The container is cleared before loading because a recycled holder may still hold an
            // earlier ad.
            viewGroup.removeAllViews();
            // The ad is requested for the "drawFeed" placement, with the owner's context and the
            // names from KeyRegistry.
            AdProvider.INSTANCE.loadAd(this.owner.context, "drawFeed", KeyRegistry.getNames(), null, viewGroup, null);
        }
    }
}
