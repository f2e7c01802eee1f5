/*
 * Binds one horizontal app item: icon, title and tags from a MarketInfo, plus a
 * DownloadProgressView button driven by the app's observed extend info and its web info. Setters
 * and observer callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views whose inputs changed. Two
 * observation slots track the ObservableField at viewModel.android.extendInfo (slot 1) and the
 * ApkExtendInfo it holds (slot 0). Each pass re-registers both slots with the objects it just
 * read, so swapping either object still reaches onFieldChange.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.normevo.box.R;
import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.normevo.box.data.bean.AndroidInfo;
import com.normevo.box.data.bean.MarketInfo;
import com.normevo.box.data.bean.WebInfo;
import com.normevo.box.widget.DownloadProgressView;
import com.peldevia.apk.ApkExtendInfo;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import lib.apk.download.adapter.ApkChannelReader;

/**
 * An app of a game list block: icon, title, tags and its download button, which follows the
 * app apk state (the extend info field and the info itself are observed).
 */
public class ItemBlockSubitemHorizontalNormalBindingImpl extends ItemBlockSubitemHorizontalNormalBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the four child views to indexes 1 to 4 of the bindings array that mapBindings
        // fills. Index 0 is the root layout, which is why the array size passed below is 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_android, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.tag, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ItemBlockSubitemHorizontalNormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemBlockSubitemHorizontalNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observation slots, one for each id that onFieldChange handles.
        // The casts must follow the index order set in sViewsWithIds.
        super(bindingComponent, root, 2
            , (DownloadProgressView) bindings[1]
            , (QMUIRadiusImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass. The all-ones initial value of mDirtyFlags is replaced here by
        // the single invalidate bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing them in. Bit 0x10 is part of every mask
                // that executeBindings tests, so it alone forces every view to update.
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
        // Id 12 routes to the click listener and id 19 to the view model; these are the same ids
        // each setter passes to notifyPropertyChanged. Any other id returns false and changes
        // nothing.
        if (12 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setViewModel((MarketInfo) variable);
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
            mDirtyFlags |= 0x4L;
        }
        // Bit 0x4 only reaches the listener branch: 0x4 & 0x1b is 0, so the model reads and the
        // download-button bind are skipped when only the listener changes.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MarketInfo viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 lies in masks 0x1b and 0x18, so a new model re-reads icon, title, web and
            // the extend-info chain. The click listener is not reapplied.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any property change on the slot 0 value sets bit 0x1. Since 0x1 & 0x18 is 0,
                // this reruns only the extend-info reads and the button bind, not the icon, title
                // or tags.
                return onChangeViewModelAndroidExtendInfoGet((ApkExtendInfo) object, fieldId);
            case 1 :
                return onChangeViewModelAndroidExtendInfo((ObservableField<ApkExtendInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAndroidExtendInfoGet(ApkExtendInfo viewModelAndroidExtendInfoGet, int fieldId) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelAndroidExtendInfo(ObservableField<ApkExtendInfo> viewModelAndroidExtendInfo, int fieldId) {
        // Only fieldId 0 on the ObservableField counts. Other ids return false and leave the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock. A change that arrives mid-pass
            // sets fresh bits and is picked up by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        MarketInfo viewModel = mViewModel;
        String viewModelIcon = null;
        String viewModelTitle = null;
        WebInfo viewModelWeb = null;
        ObservableField<ApkExtendInfo> viewModelAndroidExtendInfo = null;
        ApkExtendInfo viewModelAndroidExtendInfoGet = null;

        if ((dirtyFlags & 0x1bL) != 0) {
            // Icon and title are read only when the model changed or everything was invalidated.
            // An extend-info change alone (bit 0x1 or 0x2) leaves them null, and their views are
            // skipped below.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            }
            // Web and the extend-info chain are read for any bit in 0x1b. A null model or null
            // android info leaves them null, and the button is still bound with those nulls.
            if (viewModel != null) {
                // read viewModel.web
                viewModelWeb = viewModel.getWeb();
                AndroidInfo viewModelAndroid = viewModel.getAndroid();
                if (viewModelAndroid != null) {
                    // read viewModel.android.extendInfo
                    viewModelAndroidExtendInfo = viewModelAndroid.getExtendInfo();
                }
            }
            // Points slot 1 at the field just read, then slot 0 at that field's current value. The
            // order matters because the value is read from the field.
            updateRegistration(1, viewModelAndroidExtendInfo);
            if (viewModelAndroidExtendInfo != null) {
                // read viewModel.android.extendInfo.get()
                viewModelAndroidExtendInfoGet = viewModelAndroidExtendInfo.get();
            }
            updateRegistration(0, viewModelAndroidExtendInfoGet);
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            MainBindingAdapterKt.setSrcToImage(this.icon, viewModelIcon);
            TextViewBindingAdapter.setText(this.name, viewModelTitle);
            MainBindingAdapterKt.setAppTags(this.tag, viewModel, false, false);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Example: after only setOnClickListener, the flags are 0x4. Since 0x4 & 0x14 is
            // nonzero this branch runs, while the 0x18 and 0x1b blocks are skipped.
            this.btAndroid.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // Uses the same mask 0x1b that guarded the reads of both inputs, so it never runs with
            // locals left null by a skipped read.
            ApkChannelReader.bindDownloadButton(this.btAndroid, viewModelAndroidExtendInfoGet, viewModelWeb);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelAndroidExtendInfoGet
        flag 1 (0x2L): viewModelAndroidExtendInfo
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
