/*
 * Binds the playing-screen header layout to a fragment component and a view model, filling in the
 * avatar, the cash and coin counts, one show/hide flag and today's reward, and wiring the cash and
 * exchange buttons. The component and view-model setters and the LiveData change callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those
 * bits and clears them under the lock. It then re-reads only the sources whose bits are set,
 * re-registers the three LiveData observers in slots 0 to 2, and updates the matching views. One
 * reusable click listener holds the current component and sends taps on either button to the
 * exchange screen.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevo.box.R;
import com.normevo.box.module.home.profile.task.exchange.ExchangeFragment;

public class PlayingV2HeaderViewBindingImpl extends PlayingV2HeaderViewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a slot in the bindings array that mapBindings fills; the constructor casts
        // these slots into the base-class fields. The views listed here have ids but no binding
        // expressions. Slots 0 to 7 are absent because they hold the root and the tagged views
        // that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topBg, 8);
        sViewsWithIds.put(R.id.tvExchange1, 9);
        sViewsWithIds.put(R.id.line1, 10);
        sViewsWithIds.put(R.id.tvCash1, 11);
        sViewsWithIds.put(R.id.line2, 12);
        sViewsWithIds.put(R.id.tvToday1, 13);
        sViewsWithIds.put(R.id.tvToday3, 14);
        sViewsWithIds.put(R.id.qrllContainer, 15);
        sViewsWithIds.put(R.id.textSwitcher, 16);
        sViewsWithIds.put(R.id.gridRecyclerView, 17);
        sViewsWithIds.put(R.id.title, 18);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 7 of the bindings array; executeBindings passes it to setShow with the unboxed
     * firstItemIsBlock value.
     */
    @NonNull
    public final android.widget.TextView mboundView7;
    // listeners
    public PlayingV2HeaderViewBindingImpl.OnClickListenerImpl mComponentHandleClickEventAndroidViewViewOnClickListener;

    public PlayingV2HeaderViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the length of the bindings array, covering slots 0 through 18, the highest of
        // which is title at 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public PlayingV2HeaderViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable slots, matching the LiveData slots 0, 1 and 2 used
        // by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[15]
            , (android.widget.TextSwitcher) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[14]
            );
        // Views that carry expressions are found through tags in the inflated layout; clearing
        // each tag here leaves the view's tag empty after binding.
        this.ivCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvCash2.setTag(null);
        this.tvCash3.setTag(null);
        this.tvExchange2.setTag(null);
        this.tvExchange3.setTag(null);
        this.tvToday2.setTag(null);
        setRootTag(root);
        // The 0x20 bit it sets is part of every mask tested in executeBindings, so the first pass
        // runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because 0x20 alone already selects
                // every branch.
                mDirtyFlags = 0x20L;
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
        // 3 and 19 are the variable ids for component and viewModel. Any other id returns false,
        // and a value of the wrong type fails at the cast.
        if (3 == variableId) {
            setComponent((com.normevo.box.module.home.playing.v2.PlayingFragmentV2) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.module.home.playing.v2.PlayingViewModelV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComponent(@Nullable com.normevo.box.module.home.playing.v2.PlayingFragmentV2 Component) {
        this.mComponent = Component;
        synchronized(this) {
            // 0x8 selects the listener branch (mask 0x28) but none of the view-model branches.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevo.box.module.home.playing.v2.PlayingViewModelV2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Each view-model mask (0x31, 0x32, 0x34) contains 0x10, so swapping the view model
            // re-reads and re-registers all three LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings.
        // Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLUserInfo((androidx.lifecycle.MutableLiveData<com.normevo.sdk.data.AwUserInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelFirstItemIsBlock((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTodayReward((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLUserInfo(androidx.lifecycle.MutableLiveData<com.normevo.sdk.data.AwUserInfo> ViewModelUserInfo, int fieldId) {
        // Only fieldId 0, meaning the LiveData value itself changed, marks the avatar and count
        // views dirty; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstItemIsBlock(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFirstItemIsBlock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTodayReward(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTodayReward, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing under one lock means a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTodayReward = null;
        com.normevo.box.module.home.playing.v2.PlayingFragmentV2 component = mComponent;
        com.normevo.sdk.data.AwUserInfo viewModelUserInfoGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFirstItemIsBlock = null;
        java.lang.Boolean viewModelFirstItemIsBlockGetValue = null;
        java.lang.String viewModelTodayRewardGetValueInt0 = null;
        boolean viewModelFirstItemIsBlockGetValueInt0 = false;
        android.view.View.OnClickListener componentClickListener = null;
        java.lang.String ViewModelUserInfoGetValueAvatar = null;
        java.lang.Integer ViewModelTodayRewardGetValueInt = null;
        java.lang.String stringValueOfViewModelTodayRewardGetValueInt = null;
        com.normevo.box.module.home.playing.v2.PlayingViewModelV2 viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.normevo.sdk.data.AwUserInfo> viewModelUserInfo = null;

        // 0x28 means the component changed (0x8) or everything was invalidated (0x20).
        if ((dirtyFlags & 0x28L) != 0) {



                if (component != null) {
                    // The listener object is created once and then reused; only its held component
                    // is replaced.
                    if (mComponentHandleClickEventAndroidViewViewOnClickListener == null) {
                        mComponentHandleClickEventAndroidViewViewOnClickListener = new PlayingV2HeaderViewBindingImpl.OnClickListenerImpl();
                    }
                    componentClickListener = mComponentHandleClickEventAndroidViewViewOnClickListener.setValue(component);
                }
        }
        // 0x3f is the union of all six flags, so any pending change enters this block.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userInfo
                    viewModelUserInfo = viewModel.getUserInfo();
                }
                // This runs even when the LiveData is null, so slot 0 drops its old observer once
                // the view model is gone or returns a different instance.
                updateLiveDataRegistration(0, viewModelUserInfo);


                if (viewModelUserInfo != null) {
                    // read viewModel.userInfo.getValue()
                    viewModelUserInfoGetValue = viewModelUserInfo.getValue();
                }
                if (viewModelUserInfoGetValue != null) {
                    // read viewModel.userInfo.getValue().getAvatar()
                    ViewModelUserInfoGetValueAvatar = viewModelUserInfoGetValue.getAvatar();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.firstItemIsBlock
                    viewModelFirstItemIsBlock = viewModel.getFirstItemIsBlock();
                }
                updateLiveDataRegistration(1, viewModelFirstItemIsBlock);


                if (viewModelFirstItemIsBlock != null) {
                    // read viewModel.firstItemIsBlock.getValue()
                    viewModelFirstItemIsBlockGetValue = viewModelFirstItemIsBlock.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.firstItemIsBlock.getValue())
                viewModelFirstItemIsBlockGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFirstItemIsBlockGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.todayReward
                    viewModelTodayReward = viewModel.getTodayReward();
                }
                updateLiveDataRegistration(2, viewModelTodayReward);


                if (viewModelTodayReward != null) {
                    // read viewModel.todayReward.getValue()
                    ViewModelTodayRewardGetValueInt = viewModelTodayReward.getValue();
                }


                // read String.valueOf(viewModel.todayReward.getValue())
                stringValueOfViewModelTodayRewardGetValueInt = java.lang.String.valueOf(ViewModelTodayRewardGetValueInt);


                // read ("" + String.valueOf(viewModel.todayReward.getValue()))
                viewModelTodayRewardGetValueInt0 = ("" + stringValueOfViewModelTodayRewardGetValueInt);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The avatar, cash and coin views all come from the one user-info flag, so a user-info
            // change refreshes all three together, possibly with null values.
            com.normevo.box.data.adapter.MainBindingAdapterKt.setAvatar(this.ivCover, ViewModelUserInfoGetValueAvatar, true);
            com.normevo.box.data.adapter.MainBindingAdapterKt.setCashCount(this.tvCash2, viewModelUserInfoGetValue);
            com.normevo.box.data.adapter.MainBindingAdapterKt.setCoinCount(this.tvExchange2, viewModelUserInfoGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.setShow(this.mboundView7, viewModelFirstItemIsBlockGetValueInt0);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // When the component is null, componentClickListener stays null and both buttons lose
            // their listener.
            this.tvCash3.setOnClickListener(componentClickListener);
            this.tvExchange3.setOnClickListener(componentClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Runs on the 0x34 mask, that is, a todayReward change, a new view model or a full
            // invalidate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToday2, viewModelTodayRewardGetValueInt0);
        }
    }
    /**
     * A single instance serves both buttons and holds the component that executeBindings last set.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.normevo.box.module.home.playing.v2.PlayingFragmentV2 value;
        public OnClickListenerImpl setValue(com.normevo.box.module.home.playing.v2.PlayingFragmentV2 value) {
            this.value = value;
            // A null component yields a null listener, so the views are left without a click
            // handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            com.normevo.box.module.home.playing.v2.PlayingFragmentV2 value = this.value;
            // A click that arrives with no component throws instead of doing nothing.
            if (value == null) {
                throw new NullPointerException();
            }
            // The view id tells the two buttons apart; a click from any other view is ignored.
            int id = arg0.getId();
            // both the cash and the exchange button open the exchange screen
            if (id == R.id.tvCash3 || id == R.id.tvExchange3) {
                ExchangeFragment.Companion.start(value);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userInfo
        flag 1 (0x2L): viewModel.firstItemIsBlock
        flag 2 (0x4L): viewModel.todayReward
        flag 3 (0x8L): component
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
