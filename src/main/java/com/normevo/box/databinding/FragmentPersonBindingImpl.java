/*
 * Binds the person screen's layout to a PersonViewModel and a PersonFragment. The constructor
 * pulls the 14 views out of the inflated hierarchy. Setters and LiveData callbacks then set bits
 * in mDirtyFlags, and executeBindings later reads and clears those bits so it pushes only the
 * affected values into the views. Bit 0 tracks the userInfo LiveData, bit 1 the followed LiveData,
 * bit 2 the component, bit 3 the view model and bit 4 a full refresh. The two LiveData fields are
 * watched through registration slots 0 and 1, which onFieldChange maps back to bits 0 and 1.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;

public class FragmentPersonBindingImpl extends FragmentPersonBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 10 to 13 of the bindings array, so mapBindings places these
        // views, which carry no bound expressions, at the indices the constructor casts below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.tabLayout, 12);
        sViewsWithIds.put(R.id.viewPager, 13);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    /**
     * Kept across passes so a component change re-points the same listener object instead of
     * allocating a new one each time.
     */
    public OnClickListenerImpl mComponentOnClickFollowAndroidViewViewOnClickListener;

    public FragmentPersonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, covering indices 0 to 13 read by the other
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentPersonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData observation slots, matching updateLiveDataRegistration(0,
        // ...) and (1, ...) and the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[3]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.qmuiteam.qmui.widget.QMUIViewPager) bindings[13]
            );
        // Clears the tags used to locate bound views during mapping, so the views carry no
        // leftover markers once their references are stored.
        this.follow.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.title.setTag(null);
        this.toolbarFollow.setTag(null);
        this.toolbarTitle.setTag(null);
        // Associates this binding with the root view so later bind calls on that view find this
        // instance.
        setRootTag(root);
        // Forces the first executeBindings pass to apply every value, not just ones a setter has
        // touched.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 alone is enough for a full refresh because every mask tested in
                // executeBindings includes 0x10; for example 0x10 & 0x14 and 0x10 & 0x1b are both
                // non-zero.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than 3 and 19 return false so the caller learns this layout has no such
        // variable.
        boolean variableSet = true;
        // 3: component, 19: viewModel
        if (3 == variableId) {
            setComponent((com.normevo.box.module.person.PersonFragment) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.module.person.PersonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComponent(@Nullable com.normevo.box.module.person.PersonFragment Component) {
        this.mComponent = Component;
        // Guarded by the same lock executeBindings uses when it swaps out the flags, so this bit
        // is either seen by the current pass or kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Uses id 3, the same id setVariable routes to this setter, so observers of the component
        // property are told of the change.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevo.box.module.person.PersonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; any other slot is not
        // tracked here and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLUserInfo((androidx.lifecycle.MutableLiveData<com.normevo.sdk.data.AwUserInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelLCollapsed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLUserInfo(androidx.lifecycle.MutableLiveData<com.normevo.sdk.data.AwUserInfo> ViewModelLUserInfo, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 matches masks 0x1b and 0x19 but not 0x1a, so the next pass refreshes
                    // the avatar, counts and nicknames while leaving the followed-driven view
                    // alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLCollapsed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLCollapsed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 1 matches 0x1b and 0x1a but not 0x19, so only the followed branch and
                    // the setShow call on mboundView7 rerun.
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
            // Snapshots and clears under the lock, so any change that lands while views are being
            // updated sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserInfoForumBoardThreadLikedByCountString = null;
        com.normevo.sdk.data.AwUserInfo viewModelUserInfoGetValue = null;
        java.lang.Long viewModelUserInfoForumBoardThreadLikedByCount = null;
        long viewModelUserInfoFollowByCountAndBase = 0;
        java.lang.String viewModelUserInfoFollowUserCountString = null;
        com.normevo.box.module.person.PersonViewModel viewModel = mViewModel;
        java.lang.String viewModelUserInfoFollowByCountString = null;
        java.lang.Long viewModelUserInfoFollowByCount = null;
        java.lang.String viewModelUserInfoAvatar = null;
        com.normevo.box.module.person.PersonFragment component = mComponent;
        java.lang.Long viewModelUserInfoFollowUserCount = null;
        java.lang.Boolean viewModelFollowedGetValue = null;
        boolean viewModelFollowedBoolean = false;
        OnClickListenerImpl componentOnClickFollowAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFollowed = null;
        androidx.lifecycle.MutableLiveData<com.normevo.sdk.data.AwUserInfo> viewModelUserInfo = null;

        // Mask 0x14 means the component changed or a full refresh is due.
        if ((dirtyFlags & 0x14L) != 0) {
                if (component != null) {
                    // bind the click listener to the current component, reusing the cached instance
                    if (mComponentOnClickFollowAndroidViewViewOnClickListener == null) {
                        mComponentOnClickFollowAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the listener itself for a non-null component; if component
                    // is null this local stays null and both follow buttons get a null listener
                    // below.
                    componentOnClickFollowAndroidViewViewOnClickListener = mComponentOnClickFollowAndroidViewViewOnClickListener.setValue(component);
                }
        }
        if ((dirtyFlags & 0x1bL) != 0) {


            // Example: setViewModel sets 0x8; 0x8 & 0x19 and 0x8 & 0x1a are both non-zero, so both
            // LiveData registrations are redone against the new view model.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userInfo
                        viewModelUserInfo = viewModel.userInfo;
                    }
                // Runs even when viewModelUserInfo is null, replacing whatever LiveData was
                // registered in slot 0, so a removed view model stops driving these views.
                updateLiveDataRegistration(0, viewModelUserInfo);


                if (viewModelUserInfo != null) {
                    // read viewModel.userInfo.getValue()
                    viewModelUserInfoGetValue = viewModelUserInfo.getValue();
                }


                // With no user info these fields stay null; safeUnbox turns each null count into
                // 0, so the text views show "0".
                if (viewModelUserInfoGetValue != null) {
                    // read viewModel.userInfo.getValue().avatar
                    viewModelUserInfoAvatar = viewModelUserInfoGetValue.getAvatar();
                    // read viewModel.userInfo.getValue().followByCount
                    viewModelUserInfoFollowByCount = viewModelUserInfoGetValue.getFollowByCount();
                    // read viewModel.userInfo.getValue().followUserCount
                    viewModelUserInfoFollowUserCount = viewModelUserInfoGetValue.getFollowUserCount();
                    // read viewModel.userInfo.getValue().forumBoardThreadLikedByCount
                    viewModelUserInfoForumBoardThreadLikedByCount = viewModelUserInfoGetValue.getForumBoardThreadLikedByCount();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelUserInfoFollowByCount)
                viewModelUserInfoFollowByCountAndBase = ViewDataBinding.safeUnbox(viewModelUserInfoFollowByCount);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelUserInfoFollowUserCount)
                viewModelUserInfoFollowUserCountString = java.lang.String.valueOf(ViewDataBinding.safeUnbox(viewModelUserInfoFollowUserCount));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelUserInfoForumBoardThreadLikedByCount)
                viewModelUserInfoForumBoardThreadLikedByCountString = java.lang.String.valueOf(ViewDataBinding.safeUnbox(viewModelUserInfoForumBoardThreadLikedByCount));


                // Converted after unboxing, so a null followByCount yields 0 and then the string
                // "0".
                viewModelUserInfoFollowByCountString = java.lang.String.valueOf(viewModelUserInfoFollowByCountAndBase);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.followed
                        viewModelFollowed = viewModel.followed;
                    }
                updateLiveDataRegistration(1, viewModelFollowed);


                if (viewModelFollowed != null) {
                    // read viewModel.followed.getValue()
                    viewModelFollowedGetValue = viewModelFollowed.getValue();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.followed.getValue())
                    viewModelFollowedBoolean = ViewDataBinding.safeUnbox(viewModelFollowedGetValue);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Passes constant arguments, so this runs only on a full refresh and never on
            // per-field changes.
            com.normevo.box.data.adapter.MainBindingAdapterKt.setFollowForumBoardButton(this.follow, true);
            com.normevo.box.data.adapter.MainBindingAdapterKt.setFollowForumBoardButton(this.toolbarFollow, true);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.follow.setOnClickListener(componentOnClickFollowAndroidViewViewOnClickListener);
            this.toolbarFollow.setOnClickListener(componentOnClickFollowAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Title and toolbar title receive the same user info object, keeping both nicknames in
            // step.
            com.normevo.box.data.adapter.MainBindingAdapterKt.setAvatar(this.icon, viewModelUserInfoAvatar, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelUserInfoFollowUserCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelUserInfoFollowByCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelUserInfoForumBoardThreadLikedByCountString);
            com.normevo.box.data.adapter.MainBindingAdapterKt.setNickname(this.title, viewModelUserInfoGetValue);
            com.normevo.box.data.adapter.MainBindingAdapterKt.setNickname(this.toolbarTitle, viewModelUserInfoGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Driven by bit 1 or a view model swap, via mask 0x1a.
            com.normevo.box.data.adapter.MainBindingAdapterKt.setShow(this.mboundView7, viewModelFollowedBoolean);
        }
    }
    // Listener Stub Implementations
    public  static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment the next click is routed to; replaced on each component change through
         * setValue.
         */
        public com.normevo.box.module.person.PersonFragment value;
        /**
         * Returns null for a null fragment so callers can hand the result straight to
         * setOnClickListener and clear the listener.
         */
        public OnClickListenerImpl setValue(com.normevo.box.module.person.PersonFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            com.normevo.sdk.data.AwUserInfo userInfo = this.value.getViewModel().userInfo.getValue();
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userInfo
        flag 1 (0x2L): viewModel.followed
        flag 2 (0x4L): component
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
