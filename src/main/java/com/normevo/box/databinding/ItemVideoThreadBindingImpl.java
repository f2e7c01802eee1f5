/*
 * Shows a video item of a thread. A ForumBoardThread gives the cover, an ObservableBoolean volume
 * switch picks the volume icon, and a click listener goes on the volume button. Each setter sets
 * its own dirty bit and schedules a rebind. The switch is also registered as local field 0, so
 * calling set on it marks bit 0x1 through onFieldChange without any setter call. executeBindings
 * reads every value first, then applies only the updates whose bit masks are dirty. The player
 * view is held as a field but never bound here.
 */
package com.normevo.box.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.google.android.exoplayer2.ui.PlayerView;
import com.normevo.box.R;
import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.normevo.box.data.bean.VideoInfo;
import com.normevo.box.data.bean.content.ForumBoardThread;

import java.util.List;

/**
 * A video of a thread: the first video's cover, and the volume button whose icon follows the shared
 * volume switcher; the player view is driven by the list's play manager.
 */
public class ItemVideoThreadBindingImpl extends ItemVideoThreadBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions but with ids get slots 1 to 3 so that the base class
        // can keep them as fields. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover, 1);
        sViewsWithIds.put(R.id.exoPlayerView, 2);
        sViewsWithIds.put(R.id.exo_volume, 3);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ItemVideoThreadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemVideoThreadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the observable volume switch.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (PlayerView) bindings[2]
            , (ImageView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask used by executeBindings (0x18, 0x15, 0x12), so it forces
                // the cover, icon and listener updates.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 12, 21 and 19 map to listener, switch and thread. Other ids return false, and a
        // value of the wrong type throws on its cast.
        if (12 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (21 == variableId) {
            setVolumeSwitcher((ObservableBoolean) variable);
        }
        else if (19 == variableId) {
            setViewModel((ForumBoardThread) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setVolumeSwitcher(@Nullable ObservableBoolean volumeSwitcher) {
        // updateRegistration moves the change listener from the old ObservableBoolean to the new
        // one, or drops it on null, so only the current switch can mark this binding dirty.
        updateRegistration(0, volumeSwitcher);
        this.mVolumeSwitcher = volumeSwitcher;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ForumBoardThread viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVolumeSwitcher((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVolumeSwitcher(ObservableBoolean volumeSwitcher, int fieldId) {
        // ObservableBoolean.set reports its change with field id 0. Other field ids do not mark
        // the binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        ObservableBoolean volumeSwitcher = mVolumeSwitcher;
        ForumBoardThread viewModel = mViewModel;
        VideoInfo viewModelVideoList0 = null;
        Drawable exoVolumeDrawable = null;
        boolean volumeSwitcherGet = false;

        // 0x18 is the thread (0x8) plus invalidate-all (0x10). A null thread or null list leaves
        // the cover value null.
        if ((dirtyFlags & 0x18L) != 0) {
            List<VideoInfo> viewModelVideoList = viewModel != null ? viewModel.getVideoList() : null;
            // getFromList returns null for an index past the end, so an empty list gives a null
            // first video instead of an exception.
            if (viewModelVideoList != null) {
                // read viewModel.videoList[0]
                viewModelVideoList0 = getFromList(viewModelVideoList, 0);
            }
        }
        // 0x15 is switch value changed (0x1), switch replaced (0x4) and invalidate-all (0x10). A
        // null switch counts as false and shows the off icon. Example: set(true) marks 0x1, 0x1 &
        // 0x15 is nonzero, so ic_volume_seleced is loaded.
        if ((dirtyFlags & 0x15L) != 0) {
            if (volumeSwitcher != null) {
                // read volumeSwitcher.get()
                volumeSwitcherGet = volumeSwitcher.get();
            }
            // The drawable is loaded from the volume button's resources on every pass where one of
            // these bits is set.
            exoVolumeDrawable = getDrawableFromResource(this.exoVolume,
                    volumeSwitcherGet ? R.drawable.ic_volume_seleced : R.drawable.ic_volume_off);
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // Runs after all values are read; a null VideoInfo goes to setVideoCover as it is.
            MainBindingAdapterKt.setVideoCover(this.cover, viewModelVideoList0);
        }
        // 0x12 is the listener (0x2) plus invalidate-all.
        if ((dirtyFlags & 0x12L) != 0) {
            // Only the volume button gets the listener here; the cover and player get none.
            this.exoVolume.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Uses the same 0x15 mask as the computation above, so exoVolumeDrawable is never
            // applied while still unset.
            ImageViewBindingAdapter.setImageDrawable(this.exoVolume, exoVolumeDrawable);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): volumeSwitcher
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): volumeSwitcher
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
