/*
 * Binds the profile screen to a ProfileFragment, which handles clicks, and to a ProfileViewModel,
 * which supplies the header task, the user info and the other-task list. Setters and LiveData
 * change callbacks OR bits into mDirtyFlags and request a rebind. executeBindings takes a copy of
 * the mask and clears it under the lock, then recomputes and writes only the view state whose bits
 * are set. The included icSign binding receives the header task and its visibility, and it follows
 * this binding's invalidation, pending-binding checks and lifecycle owner. One OnClickListenerImpl
 * instance serves eight views and tells them apart by view id.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.normevo.box.R;
import com.normevo.box.module.home.profile.task.backpack.BackpackFragment;
import com.normevo.box.module.home.profile.task.center.TaskCenterFragment;
import com.normevo.box.module.setting.SettingFragment;
import com.normevo.sdk.AiWanSDK;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.extend.AwSDKExtend;
import com.normevo.sdk.extend.RequestCallback;
import app.home.profile.ProfileLoginCallback;
import app.home.profile.ProfileNicknameCallback;
import app.util.ApkProgressHelper;
import app.base.util.FragmentLauncher;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots match the count passed to mapBindings; slot 1 (clTopContainer) holds the
        // layout_sign include, which lands at index 11 of the bindings array and reaches the super
        // constructor as icSign.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"layout_sign"},
            new int[] {11},
            new int[] { com.normevo.box.R.layout.layout_sign});
        // These views have ids but no binding expressions; mapping them to indexes 12, 13 and 14
        // lets mapBindings place them in the array the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 12);
        sViewsWithIds.put(R.id.cl_menu, 13);
        sViewsWithIds.put(R.id.rv_task_center, 14);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    // variables
    public OnClickListenerImpl mComponentHandleClickEventAndroidViewViewOnClickListener;
    /* flag mapping
        flag 0 (0x1L): viewModel.headerMissionTask
        flag 1 (0x2L): viewModel.lUserInfo
        flag 2 (0x4L): viewModel.otherMissionTasks
        flag 3 (0x8L): icSign
        flag 4 (0x10L): component
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null (invalidateAll)
        flag 7 (0x80L): viewModel.headerMissionTask.getValue() != null
        flag 8 (0x100L): viewModel.headerMissionTask.getValue() == null
        flag 9 (0x200L): viewModel.otherMissionTasks.getValue() is not empty
        flag 10 (0x400L): viewModel.otherMissionTasks.getValue() is empty
    flag mapping end*/
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills a 15-element array, which the second
     * constructor casts into the typed view fields by index.
     */
    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields: the three LiveData slots 0 to 2 plus
        // icSign as slot 3, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.normevo.box.databinding.LayoutSignBinding) bindings[11]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // mapBindings locates these views through their tags, and clearing them afterwards leaves
        // the tags free for other use.
        this.clTopContainer.setTag(null);
        this.ivAvater.setTag(null);
        this.llBottomContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qrivAd.setTag(null);
        this.tvClickTip.setTag(null);
        this.tvExchangeCenter.setTag(null);
        this.tvMore.setTag(null);
        this.tvMyCoinTask.setTag(null);
        this.tvNickname.setTag(null);
        this.tvSetting.setTag(null);
        // Tagging the root with this binding lets a later lookup from the root view return this
        // same instance.
        setRootTag(root);
        // Starting fully invalidated makes the first executeBindings write every view before any
        // variable has changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR: 0x40 on its own selects every branch in
                // executeBindings, because each mask tested there (0x50, 0x67, 0x61, 0x62, 0x64)
                // contains it; for example, 0x40 & 0x61 = 0x40, which is not 0.
                mDirtyFlags = 0x40L;
        }
        // The include is invalidated as well, so its own views are also fully rewritten on the
        // next pass.
        icSign.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding counts as pending if either this mask or the included icSign binding
            // still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (icSign.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 3 and 19 are the binding-variable ids for component and viewModel. Any other id
            // returns false so that the caller can tell this layout does not declare that
            // variable.
            if (3 == variableId) {
                setComponent((com.normevo.box.module.home.profile.ProfileFragment) variable);
            }
            else if (19 == variableId) {
                setViewModel((com.normevo.box.module.home.profile.ProfileViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setComponent(@Nullable com.normevo.box.module.home.profile.ProfileFragment Component) {
        // Bit 0x10 is only tested through mask 0x50, so a new component rebuilds the click
        // listeners and nothing else.
        this.mComponent = Component;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevo.box.module.home.profile.ProfileViewModel ViewModel) {
        // Bit 0x20 is part of masks 0x61, 0x62 and 0x64, so a new view model re-reads all three
        // LiveData and moves their observers to the new instances.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on so that LiveData observed inside icSign starts and
        // stops with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        icSign.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0 to 2), or 3 for icSign.
        // Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeaderMissionTask((androidx.lifecycle.MutableLiveData<com.normevo.kwhttp.data.task.MissionTask>) object, fieldId);
            case 1 :
                return onChangeViewModelLUserInfo((androidx.lifecycle.MutableLiveData<com.normevo.sdk.data.AwUserInfo>) object, fieldId);
            case 2 :
                return onChangeViewModelOtherMissionTasks((androidx.lifecycle.MutableLiveData<java.util.List<com.normevo.kwhttp.data.task.MissionTask>>) object, fieldId);
            case 3 :
                return onChangeIcSign((com.normevo.box.databinding.LayoutSignBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeaderMissionTask(androidx.lifecycle.MutableLiveData<com.normevo.kwhttp.data.task.MissionTask> ViewModelHeaderMissionTask, int fieldId) {
        // Only field id 0, meaning the whole observed object changed, dirties the binding;
        // property-specific ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelLUserInfo(androidx.lifecycle.MutableLiveData<com.normevo.sdk.data.AwUserInfo> ViewModelLUserInfo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelOtherMissionTasks(androidx.lifecycle.MutableLiveData<java.util.List<com.normevo.kwhttp.data.task.MissionTask>> ViewModelOtherMissionTasks, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeIcSign(com.normevo.box.databinding.LayoutSignBinding IcSign, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change that arrives while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.normevo.sdk.data.AwUserInfo> viewModelLUserInfoGetValue = null;
        com.normevo.box.module.home.profile.ProfileFragment component = mComponent;
        java.util.List<com.normevo.kwhttp.data.task.MissionTask> viewModelOtherMissionTasksGetValue = null;
        int viewModelOtherMissionTasksInt0Int8Int0 = 0;
        com.normevo.box.module.home.profile.ProfileViewModel viewModel = mViewModel;
        boolean viewModelHeaderMissionTasksTask = false;
        com.normevo.kwhttp.data.task.MissionTask viewModelHeaderMissionTaskGetValue = null;
        com.normevo.sdk.data.AwUserInfo viewModelLUserInfoAwUserInfo = null;
        java.lang.String viewModelLUserInfoAvatar = null;
        int viewModelHeaderMissionTasksTaskInt8Int0 = 0;
        androidx.lifecycle.LiveData<java.util.List<com.normevo.kwhttp.data.task.MissionTask>> viewModelOtherMissionTasks = null;
        androidx.lifecycle.LiveData<com.normevo.kwhttp.data.task.MissionTask> viewModelHeaderMissionTask = null;
        OnClickListenerImpl componentHandleClickEventAndroidViewViewOnClickListener = null;

        // 0x50 combines component (0x10) with invalidateAll (0x40).
        if ((dirtyFlags & 0x50L) != 0) {

                if (component != null) {
                    // one listener instance is reused and bound to the current component
                    if (mComponentHandleClickEventAndroidViewViewOnClickListener == null) {
                        mComponentHandleClickEventAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the listener itself for a non-null component. When
                    // component is null this block is skipped, the local stays null, and the views
                    // below lose their click listeners.
                    componentHandleClickEventAndroidViewViewOnClickListener = mComponentHandleClickEventAndroidViewViewOnClickListener.setValue(component);
                }
        }
        // 0x67 covers the three LiveData bits plus viewModel and invalidateAll; the inner blocks
        // narrow this down to each LiveData separately.
        if ((dirtyFlags & 0x67L) != 0) {

                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getHeaderMissionTask()
                            viewModelHeaderMissionTask = viewModel.getHeaderMissionTask();
                    }
                    // The observer for slot 0 is moved to the current LiveData, or dropped when it
                    // is null. Later changes then arrive in onFieldChange as id 0.
                    updateLiveDataRegistration(0, viewModelHeaderMissionTask);


                    if (viewModelHeaderMissionTask != null) {
                        // read viewModel.getHeaderMissionTask().getValue()
                        viewModelHeaderMissionTaskGetValue = viewModelHeaderMissionTask.getValue();
                    }


                    // read viewModel.getHeaderMissionTask().getValue() == null
                    viewModelHeaderMissionTasksTask = (viewModelHeaderMissionTaskGetValue) == (null);
                    // The result is recorded as bit 0x100 (null) or 0x80 (present) in the local
                    // copy only; mDirtyFlags is not touched.
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelHeaderMissionTasksTask) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read viewModel.getHeaderMissionTask().getValue() == null ? View.GONE : View.VISIBLE
                    viewModelHeaderMissionTasksTaskInt8Int0 = ((viewModelHeaderMissionTasksTask) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // A null view model or a null user info leaves both the user info and the avatar
                // null, and these nulls are passed to the adapters further down.
                if ((dirtyFlags & 0x62L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.lUserInfo
                            viewModelLUserInfoGetValue = viewModel.getLUserInfo();
                    }
                    updateLiveDataRegistration(1, viewModelLUserInfoGetValue);


                    if (viewModelLUserInfoGetValue != null) {
                        // read viewModel.lUserInfo.getValue()
                        viewModelLUserInfoAwUserInfo = viewModelLUserInfoGetValue.getValue();
                    }


                    if (viewModelLUserInfoAwUserInfo != null) {
                        // read viewModel.lUserInfo.getValue().getAvatar()
                        viewModelLUserInfoAvatar = viewModelLUserInfoAwUserInfo.getAvatar();
                    }
                }
                // Example: a list of 3 tasks gives size 3, so the list is not empty and
                // llBottomContainer becomes VISIBLE. A null list counts as size 0, so the
                // container becomes GONE.
                if ((dirtyFlags & 0x64L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getOtherMissionTasks()
                            viewModelOtherMissionTasks = viewModel.getOtherMissionTasks();
                    }
                    updateLiveDataRegistration(2, viewModelOtherMissionTasks);


                    if (viewModelOtherMissionTasks != null) {
                        // read viewModel.getOtherMissionTasks().getValue()
                        viewModelOtherMissionTasksGetValue = viewModelOtherMissionTasks.getValue();
                    }


                    // read viewModel.getOtherMissionTasks().getValue().size() == 0, a missing list counts as empty
                    boolean viewModelOtherMissionTasksInt0Int80 = ((viewModelOtherMissionTasksGetValue != null) ? (viewModelOtherMissionTasksGetValue.size()) : (0)) == (0);
                    if((dirtyFlags & 0x64L) != 0) {
                        if(viewModelOtherMissionTasksInt0Int80) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read viewModel.getOtherMissionTasks().getValue().size() == 0 ? View.GONE : View.VISIBLE
                    viewModelOtherMissionTasksInt0Int8Int0 = ((viewModelOtherMissionTasksInt0Int80) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // icSign receives the header task even when it is null, but its root view is hidden in
        // that case (GONE), and shown otherwise.
        if ((dirtyFlags & 0x61L) != 0) {

            this.icSign.setViewModel(viewModelHeaderMissionTaskGetValue);
            this.icSign.getRoot().setVisibility(viewModelHeaderMissionTasksTaskInt8Int0);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // All eight views share the same listener, or all of them get null; onClick separates
            // them by id.
            this.ivAvater.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
            this.qrivAd.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
            this.tvClickTip.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
            this.tvExchangeCenter.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
            this.tvMore.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
            this.tvMyCoinTask.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
            this.tvNickname.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
            this.tvSetting.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The avatar and the nickname both come from the lUserInfo value; false is passed to
            // setAvatar unchanged.
            com.normevo.box.data.adapter.MainBindingAdapterKt.setAvatar(this.ivAvater, viewModelLUserInfoAvatar, false);
            com.normevo.box.data.adapter.MainBindingAdapterKt.setNickname(this.tvNickname, viewModelLUserInfoAwUserInfo);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.llBottomContainer.setVisibility(viewModelOtherMissionTasksInt0Int8Int0);
        }
        // The include's pending bindings run in this same pass, after it has been given its view
        // model above.
        executeBindingsOn(icSign);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the fragment that every click action uses; onClick dereferences it without a
         * null check.
         */
        public com.normevo.box.module.home.profile.ProfileFragment value;
        /**
         * The method returns null for a null fragment and returns this otherwise, so the caller
         * gets a usable listener or none.
         */
        public OnClickListenerImpl setValue(com.normevo.box.module.home.profile.ProfileFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            com.normevo.box.module.home.profile.ProfileFragment value = this.value;
            FragmentActivity activity;
            RequestCallback<AwUserInfo> callback;
            // Each case either acts and returns, or sets activity and callback and breaks, which
            // leads to the login call after the switch.
            switch (arg0.getId()) {
                case R.id.iv_avater:
                case R.id.tv_click_tip:
                    // Once logged in, the avatar and the tip open the user center; otherwise a
                    // login runs with a ProfileLoginCallback built on the fragment.
                    if (AiWanSDK.isLogin()) {
                        AiWanSDK.goUserCenter(value.getActivity());
                        return;
                    }
                    activity = value.getActivity();
                    callback = new ProfileLoginCallback(value);
                    break;
                case R.id.qriv_ad: {
                    FragmentActivity requireActivity = value.requireActivity();
                    // This shows a toast with the literal text "~" and does nothing else.
                    ApkProgressHelper.showToast(requireActivity, "~");
                    return;
                }
                case R.id.tv_exchange_center: {
                    String userTip = value.getString(R.string.user_tip);
                    FragmentActivity requireActivity = value.requireActivity();
                    ApkProgressHelper.showToast(requireActivity, userTip);
                    return;
                }
                case R.id.tv_more: {
                    TaskCenterFragment.Companion companion = TaskCenterFragment.Companion;
                    FragmentActivity requireActivity = value.requireActivity();
                    // The task center is started with its flag set to false.
                    companion.start(requireActivity, false);
                    return;
                }
                case R.id.tv_my_coin_task: {
                    BackpackFragment.Companion companion = BackpackFragment.Companion;
                    FragmentActivity requireActivity = value.requireActivity();
                    companion.start(requireActivity);
                    return;
                }
                case R.id.tv_nickname:
                    // Once logged in, a tap on the nickname opens the nickname editor; otherwise
                    // the user logs in first with a ProfileNicknameCallback.
                    if (AiWanSDK.isLogin()) {
                        AwSDKExtend.editNickname(value.getActivity());
                        return;
                    }
                    activity = value.getActivity();
                    callback = new ProfileNicknameCallback(value);
                    break;
                case R.id.tv_setting:
                    // SettingFragment is launched through a FragmentLauncher built on the profile
                    // fragment.
                    new FragmentLauncher(value).launch(SettingFragment.class);
                    return;
                // Clicks from any other view id are ignored.
                default:
                    return;
            }
            // not logged in yet: log in first, the callback continues the action
            AwSDKExtend.login(activity, callback);
        }
    }
}
