/*
 * Binds integer items into a grid, inflating item_playing_grid for every view type and forcing
 * each bound cover image to a fixed pixel size given at construction. The data binding itself is
 * left to DataBindingAdapter. onBindViewHolder only resizes the view with id cover after the base
 * class has bound it.
 */
package app.home.playing;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.base.list.ListDiffCallback;
import app.base.list.holder.BindingViewHolder;
import app.base.list.holder.DataBindingAdapter;
import app.base.list.holder.ItemClickCallback;

import com.normevo.box.R;
import com.normevo.box.module.home.playing.v2.PlayingFragmentV2;

public final class PlayingGridAdapter extends DataBindingAdapter<Integer> {

    public final PlayingFragmentV2 playingFragment;

    /**
     * Written unchanged into the cover's layout params on every bind, so the layout constants
     * MATCH_PARENT (-1) and WRAP_CONTENT (-2) work here too, not only pixel sizes.
     */
    public final int coverWidth;
    public final int coverHeight;

    public PlayingGridAdapter(PlayingFragmentV2 playingFragment, int coverWidth, int coverHeight, @NonNull ListDiffCallback diffCallback, int viewTypeMask, int loadMoreId, ItemClickCallback itemClickListener) {
        super(diffCallback, viewTypeMask, loadMoreId, null, itemClickListener, null);
        this.playingFragment = playingFragment;
        this.coverWidth = coverWidth;
        this.coverHeight = coverHeight;
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<ViewDataBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cover is looked up by id on each bind. The item layout must contain a view with id
        // cover, or getLayoutParams is called on null and throws a NullPointerException.
        ImageView coverView = holder.binding.getRoot().findViewById(R.id.cover);
        coverView.getLayoutParams().width = coverWidth;
        coverView.getLayoutParams().height = coverHeight;
    }

    @Override
    public int getLayoutId(int viewType) {
        // viewType is ignored, so every view type inflates the same grid item layout.
        return R.layout.item_playing_grid;
    }


}
