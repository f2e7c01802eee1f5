/*
 * Fills a sign-in item from three inputs: a ListTaskReward, a position and the full reward list,
 * driven by a dirty-flag bitmask. Each setter ORs its own bit (position 0x1, list 0x2, view model
 * 0x4) and requests a rebind, and invalidateAll sets 0x8. executeBindings takes and clears the
 * mask, then runs two independent groups. Mask 0xc (view model or invalidate) recomputes the icon,
 * day label, label color, and the extra-reward text and visibility. Mask 0xb (position, list or
 * invalidate) passes list and position to the progress frame's adapter. So changing only the
 * position or list leaves the view-model views untouched, and the reverse also holds.
 */
package com.normevo.box.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;

public class ItemSignBindingImpl extends ItemSignBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;

    public ItemSignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are filled. The next constructor reads indexes 2, 3 and 1 as arrow, image and
        // tvExtraReward.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemSignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because none of the three variables is observed for inner changes.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.normevo.box.widget.SignProgressFrameLayout) bindings[3]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[1]
            );
        this.arrow.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvExtraReward.setTag(null);
        setRootTag(root);
        // The first full bind runs with whatever variables are set at that time, possibly all
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because it falls inside both 0xc and 0xb, so every view is
                // written on the next pass.
                mDirtyFlags = 0x8L;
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
        // Ids 15, 10 and 19 are the same ids the three setters pass to notifyPropertyChanged. Any
        // other id returns false.
        if (15 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (10 == variableId) {
            // This cast to a generic List is unchecked, so a list of the wrong element type fails
            // only later, when items are read.
            setList((java.util.List<com.normevo.kwhttp.data.task.ListTaskReward>) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.kwhttp.data.task.ListTaskReward) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x1 drives only the 0xb group.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setList(@Nullable java.util.List<com.normevo.kwhttp.data.task.ListTaskReward> List) {
        this.mList = List;
        synchronized(this) {
            // Bit 0x2 also drives only the 0xb group.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevo.kwhttp.data.task.ListTaskReward ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 drives only the 0xc group.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen under one lock, so bits set during the bind are kept for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        java.util.List<com.normevo.kwhttp.data.task.ListTaskReward> list = mList;
        int positionInt0 = 0;
        int colorSignUnSelectedColorColorTextColorThirdColor = 0;
        int ivSignSignUnSelectedResId = 0;
        int viewModelIndex = 0;
        int booleanTvExtraRewardAndroidVisibility = 0;
        Drawable ivSign = null;
        java.lang.String sign = null;
        com.normevo.kwhttp.data.task.ListTaskReward viewModel = mViewModel;
        com.normevo.kwhttp.data.task.NextTaskReward listPositionTaskRewardItemIndexEmpty = null;
        com.normevo.kwhttp.data.task.Wallet stringReadlistPositionTaskRewardWalletTitleList0 = null;
        java.lang.String stringReadlistPositionTaskRewardWalletTitleList1 = null;
        boolean viewModelIsActive = false;
        int viewModelLoopAmount0 = 0;
        java.util.List<com.normevo.kwhttp.data.task.NextTaskReward> viewModelTaskReward = null;
        java.lang.String andLoopAmountEmpty = null;
        java.lang.String stringLoopAmountAndLoopAmountEmptyListPositionTaskRewardWalletTitle = null;
        boolean booleanViewModelLoopAmount0 = false;

        // 0xb covers position, list and invalidate.
        if ((dirtyFlags & 0xbL) != 0) {
                // read safeUnbox(position)
                positionInt0 = safeUnbox(position);
        }
        // 0xc covers view model and invalidate. Every value computed in this block depends only on
        // viewModel.
        if ((dirtyFlags & 0xcL) != 0) {

                // A null view model leaves the defaults: inactive, no reward list and index 0.
                if (viewModel != null) {
                    // read viewModel.isActive()
                    viewModelIsActive = viewModel.isActive();
                    // read viewModel.taskReward
                    viewModelTaskReward = viewModel.getTaskReward();
                    // read viewModel.index
                    viewModelIndex = viewModel.getIndex();
                }
        if((dirtyFlags & 0xcL) != 0) {
            if(viewModelIsActive) {
                    dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
            }
        }


                // read viewModel.isActive() ? @color/sign_selected_color : @color/text_color_third
                colorSignUnSelectedColorColorTextColorThirdColor = viewModelIsActive ? getColorFromResource(mboundView5, R.color.sign_selected_color) : getColorFromResource(mboundView5, R.color.text_color_third);
                // read viewModel.isActive() ? @drawable/ic_sign : @drawable/ic_jifen_jinbi_qiandao
                ivSignSignUnSelectedResId = viewModelIsActive ? R.drawable.ic_sign : R.drawable.ic_jifen_jinbi_qiandao;
                // Active items get the ic_sign icon and sign_selected_color. An inactive or null
                // view model gets ic_jifen_jinbi_qiandao and text_color_third. Both are resolved
                // through the view's context.
                ivSign = getDrawableFromResource(mboundView4, ivSignSignUnSelectedResId);
                // read (viewModel.index) + ("")
                sign = (viewModelIndex) + ("");


                // getFromList returns null for a null list or an index out of range, so an empty
                // taskReward list behaves like a missing one.
                if (viewModelTaskReward != null) {
                    // read viewModel.taskReward.get(0)
                    listPositionTaskRewardItemIndexEmpty = getFromList(viewModelTaskReward, 0);
                }


                // Without a first reward, loopAmount stays 0 and the wallet stays null.
                if (listPositionTaskRewardItemIndexEmpty != null) {
                    // read viewModel.taskReward.get(0).wallet
                    stringReadlistPositionTaskRewardWalletTitleList0 = listPositionTaskRewardItemIndexEmpty.getWallet();
                    // read viewModel.taskReward.get(0).loopAmount
                    viewModelLoopAmount0 = listPositionTaskRewardItemIndexEmpty.getLoopAmount();
                }


                // The title is read only when the first reward has a wallet.
                if (stringReadlistPositionTaskRewardWalletTitleList0 != null) {
                    // read viewModel.taskReward.get(0).wallet.title
                    stringReadlistPositionTaskRewardWalletTitleList1 = stringReadlistPositionTaskRewardWalletTitleList0.getTitle();
                }


                // read (viewModel.taskReward.get(0).loopAmount) + ("")
                andLoopAmountEmpty = (viewModelLoopAmount0) + ("");
            // read viewModel.taskReward.get(0).loopAmount == 0
            booleanViewModelLoopAmount0 = (viewModelLoopAmount0) == (0);
        if((dirtyFlags & 0xcL) != 0) {
            if(booleanViewModelLoopAmount0) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }


                // read (viewModel.taskReward.get(0).loopAmount) + ("") + (viewModel.taskReward.get(0).wallet.title)
                stringLoopAmountAndLoopAmountEmptyListPositionTaskRewardWalletTitle = (andLoopAmountEmpty) + (stringReadlistPositionTaskRewardWalletTitleList1);
                // read viewModel.taskReward.get(0).loopAmount == 0 ? View.INVISIBLE : View.VISIBLE
                booleanTvExtraRewardAndroidVisibility = booleanViewModelLoopAmount0 ? View.INVISIBLE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // The arrow shares tvExtraReward's visibility. Both are INVISIBLE when the first
            // reward's loopAmount is 0 and VISIBLE otherwise, and INVISIBLE keeps their space in
            // the row. For example, loopAmount 5 with wallet title "T" sets the text "5T" and
            // shows both.
            this.arrow.setVisibility(booleanTvExtraRewardAndroidVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, ivSign);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, sign);
            // The color is set directly on the TextView rather than through an adapter.
            this.mboundView5.setTextColor(colorSignUnSelectedColorColorTextColorThirdColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExtraReward, stringLoopAmountAndLoopAmountEmptyListPositionTaskRewardWalletTitle);
            this.tvExtraReward.setVisibility(booleanTvExtraRewardAndroidVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Runs when position, list or a full invalidate changed. The list and the unboxed
            // position go to the app's adapter without further checks.
            com.normevo.box.data.adapter.MainBindingAdapterKt.setSignProgressData(this.image, list, positionInt0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): list
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isActive() is false
        flag 5 (0x20L): viewModel.isActive() is true
        flag 6 (0x40L): viewModel.taskReward.get(0).loopAmount != 0
        flag 7 (0x80L): viewModel.taskReward.get(0).loopAmount == 0
        flag 8 (0x100L): viewModel.isActive() is false
        flag 9 (0x200L): viewModel.isActive() is true
    flag mapping end*/
}
