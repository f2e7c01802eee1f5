/*
 * Binds the edit-profile screen's views to an EditProfileActivity, which receives clicks, and an
 * EditProfileViewModel, whose LiveData of AwUserInfo supplies the avatar, username, nickname,
 * mobile and real-name values. The setters and the LiveData callback each OR a bit into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose inputs changed. Bit 0x1 marks a user-info change, 0x2 the
 * component, 0x4 the view model and 0x8 a full invalidation. All five clickable views share one
 * listener object that forwards to the activity.
 */
package com.normevo.box.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.normevo.box.R;
import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.normevo.box.module.account.editprofile.EditProfileActivity;
import com.normevo.box.module.account.editprofile.EditProfileViewModel;
import com.normevo.sdk.data.AwUserInfo;

import com.normevo.sdk.tools.StrUtils;

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are located by id; rl_account goes to
        // slot 11 of the 12-slot array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_account, 11);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Views with bindings but no id are located during mapBindings. The constructor clears their
     * tags once they are captured.
     */
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final View mboundView9;
    // variables
    public ActivityEditProfileBindingImpl.OnClickListenerImpl mComponentHandleClickEventAndroidViewViewOnClickListener;

    // dirty flags
    public long mDirtyFlags = -1L;
    /**
     * Replaces the flags with 0x8 rather than ORing it in. Both masks in executeBindings (0xa and
     * 0xd) contain 0x8, so the next pass rebinds the listeners and every user-info view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 must cover the highest slot index used, which is 11 for rl_account.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local observable count: a single slot, index 0, later used for the
        // user-info LiveData.
        super(bindingComponent, root, 1
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.ivAvater.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.rlNickname.setTag(null);
        this.rlPassword.setTag(null);
        this.rlPhoneNumber.setTag(null);
        this.rlRealName.setTag(null);
        this.tvNickname.setTag(null);
        this.tvRealName.setTag(null);
        // invalidateAll runs last, once every view field is assigned, so the first executeBindings
        // does a full pass; it also overwrites the initial -1 with 8.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a LiveData change not yet bound, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the one setComponent notifies and 19 the one setViewModel notifies. Any other id
        // is left unhandled and reported with false.
        if (3 == variableId) {
            setComponent((com.normevo.box.module.account.editprofile.EditProfileActivity) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.module.account.editprofile.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComponent(@Nullable com.normevo.box.module.account.editprofile.EditProfileActivity Component) {
        this.mComponent = Component;
        synchronized(this) {
            // Bit 0x2 lies only in mask 0xa, so a new component rebinds the click listeners
            // without re-reading user info.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevo.box.module.account.editprofile.EditProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies only in mask 0xd, so a new view model re-registers the LiveData and
            // refreshes the user-info views but not the listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 is the slot that executeBindings registers the user-info LiveData under.
            case 0 :
                return onChangeViewModelUserInfoObservable((androidx.lifecycle.MutableLiveData<com.normevo.sdk.data.AwUserInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserInfoObservable(androidx.lifecycle.MutableLiveData<com.normevo.sdk.data.AwUserInfo> ViewModelUserInfoObservable, int fieldId) {
        // Only field id 0 marks the user info dirty; any other id returns false and triggers no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditProfileActivity Component = mComponent;
        EditProfileViewModel ViewModel = mViewModel;
        View.OnClickListener componentHandleClickEventAndroidViewViewOnClickListener = null;
        AwUserInfo ViewModelUserInfoObservableGetValue = null;
        String userInfoUsername = null;
        String userInfoAvatar = null;
        long userInfoId = 0L;
        boolean identityNoEmpty = false;
        boolean userInfoBindMobile = false;
        int realNameHintVisibility = 0;
        int realNameTextColor = 0;
        String identityName = null;
        String mobile = null;

        // Example: after setComponent alone the flags are 0x2, so 0x2 & 0xa is nonzero and the
        // listener is rebuilt, while 0x2 & 0xd is zero and the user-info views stay untouched.
        if ((dirtyFlags & 0xaL) != 0) {
                if (Component == null) {
                    componentHandleClickEventAndroidViewViewOnClickListener = null;
                } else {
                    // The listener is created once and reused; setValue only swaps the component
                    // it forwards to.
                    if (mComponentHandleClickEventAndroidViewViewOnClickListener == null) {
                        mComponentHandleClickEventAndroidViewViewOnClickListener = new ActivityEditProfileBindingImpl.OnClickListenerImpl();
                    }
                    componentHandleClickEventAndroidViewViewOnClickListener = mComponentHandleClickEventAndroidViewViewOnClickListener.setValue(Component);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<AwUserInfo> ViewModelUserInfoObservable = null;
            if (ViewModel != null) {
                // read viewModel.userInfoObservable
                ViewModelUserInfoObservable = ViewModel.getUserInfoObservable();
            }
            // Re-registering slot 0 replaces any earlier observation. A null view model passes
            // null here, which drops the old LiveData so its updates no longer reach this binding.
            updateLiveDataRegistration(0, ViewModelUserInfoObservable);

            if (ViewModelUserInfoObservable != null) {
                // read viewModel.userInfoObservable.getValue()
                ViewModelUserInfoObservableGetValue = ViewModelUserInfoObservable.getValue();
            }

            Long UserInfoId = null;
            String userInfoIdentityNo = null;
            Boolean UserInfoBindMobile = null;
            if (ViewModelUserInfoObservableGetValue != null) {
                userInfoUsername = ViewModelUserInfoObservableGetValue.getUsername();
                UserInfoId = ViewModelUserInfoObservableGetValue.getId();
                userInfoAvatar = ViewModelUserInfoObservableGetValue.getAvatar();
                userInfoIdentityNo = ViewModelUserInfoObservableGetValue.getIdentityNo();
                UserInfoBindMobile = ViewModelUserInfoObservableGetValue.getBindMobile();
            }
            // safeUnbox turns null into 0L and false, so with no user info the id is 0 and the
            // mobile counts as not bound.
            userInfoId = safeUnbox(UserInfoId);
            // TextUtils.isEmpty is true for null as well as "", so missing user info is treated
            // like an empty identity number.
            identityNoEmpty = TextUtils.isEmpty(userInfoIdentityNo);
            userInfoBindMobile = safeUnbox(UserInfoBindMobile);
            if((dirtyFlags & 0xdL) != 0) {
                // These extra bits exist only in the local copy and pick the later reads: 0x40,
                // set when an identity number exists, triggers reading identityName; 0x200, set
                // when a mobile is bound, triggers reading mobile.
                if(identityNoEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(userInfoBindMobile) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // Example: identity number "" gives a visible hint view and red real-name text, while
            // a non-empty number hides the hint and uses the third text color.
            realNameHintVisibility = identityNoEmpty ? View.VISIBLE : View.GONE;
            realNameTextColor = identityNoEmpty ? getColorFromResource(tvRealName, R.color.text_color_red) : getColorFromResource(tvRealName, R.color.text_color_third);
        }
        if ((dirtyFlags & 0x40L) != 0) {
                if (ViewModelUserInfoObservableGetValue != null) {
                    // read viewModel.userInfoObservable.getValue().identityName
                    identityName = ViewModelUserInfoObservableGetValue.getIdentityName();
                }
        }
        if ((dirtyFlags & 0x200L) != 0) {
                if (ViewModelUserInfoObservableGetValue != null) {
                    // read viewModel.userInfoObservable.getValue().mobile
                    mobile = ViewModelUserInfoObservableGetValue.getMobile();
                }
        }

        // An empty identity number or an unbound mobile replaces the value with a fixed
        // placeholder string. The nulls in the other branch are never shown, because the views are
        // only updated when 0xd matches.
        if ((dirtyFlags & 0xdL) != 0) {
            if (identityNoEmpty) {
                identityName = "\u672a\u8ba4\u8bc1";
            }
            if (!userInfoBindMobile) {
                mobile = "\u672a\u7ed1\u5b9a";
            }
        } else {
            identityName = null;
            mobile = null;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null listener here clears the click handling on all five views.
            this.ivAvater.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
            this.rlNickname.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
            this.rlPassword.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
            this.rlPhoneNumber.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
            this.rlRealName.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            MainBindingAdapterKt.setAvatar(this.ivAvater, userInfoAvatar, false);
            // short name: first 8 chars of a long username, else of the MD5 of the user id
            String shortName;
            if (userInfoUsername != null && userInfoUsername.length() >= 32) {
                shortName = userInfoUsername.substring(0, 8);
            } else {
                String idDigest = StrUtils.md5Hash("aiwan" + userInfoId);
                shortName = idDigest.substring(0, 8);
            }
            this.mboundView2.setText(userInfoUsername);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text.
            TextViewBindingAdapter.setText(this.mboundView6, mobile);
            this.mboundView9.setVisibility(realNameHintVisibility);
            // The real-name row is clickable only while the identity number is empty.
            this.rlRealName.setEnabled(identityNoEmpty);
            // setNickname receives the whole AwUserInfo, which may be null when the LiveData holds
            // no value.
            MainBindingAdapterKt.setNickname(this.tvNickname, ViewModelUserInfoObservableGetValue);
            this.tvRealName.setTextColor(realNameTextColor);
            TextViewBindingAdapter.setText(this.tvRealName, identityName);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.normevo.box.module.account.editprofile.EditProfileActivity value;
        /**
         * Returning null for a null component lets the caller install no listener at all, rather
         * than one whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(com.normevo.box.module.account.editprofile.EditProfileActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Every bound view reaches the same handleClickEvent, so the activity tells the rows
            // apart by the view passed in.
            value.handleClickEvent(arg0);
        }
    }
}
