/*
 * Implements the splash binding: it maps the inflated view tree into fields, stores the listener
 * and view model through setters, and keeps one long bitmask, mDirtyFlags, of what changed.
 * Setters and the onFieldChange handlers OR bits into that mask under the object lock and request
 * a rebind. executeBindings later swaps the mask to zero and recomputes only the values whose bits
 * are set. It then re-registers observers on the view model's LiveData and observable fields and
 * writes results to the views and the included user-assets binding. Derived bits above 0x200 are
 * set only on the local copy during one pass.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevo.box.R;

import app.util.ApkProgressHelper;

public class FragmentSplashBindingImpl extends FragmentSplashBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Reserves 19 binding slots; the FrameLayout at slot 11 hosts an include of
        // layout_user_assets whose binding lands in slot 14.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(11, 
            new String[] {"layout_user_assets"},
            new int[] {14},
            new int[] {com.normevo.box.R.layout.layout_user_assets});
        // Views that carry an id but no bound expression get fixed slots 15 to 18 so mapBindings
        // can still hand them to the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 15);
        sViewsWithIds.put(R.id.lucky, 16);
        sViewsWithIds.put(R.id.recyclerView, 17);
        sViewsWithIds.put(R.id.adContainer, 18);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout mboundView1;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.FrameLayout mboundView11;
    /**
     * Binding of the included user-assets layout; it receives the shared listener and the current
     * user value and is executed at the end of each pass.
     */
    @Nullable
    public final com.normevo.box.databinding.LayoutUserAssetsBinding mboundView111;
    @NonNull
    public final android.widget.FrameLayout mboundView13;
    @NonNull
    public final android.widget.ImageView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.ProgressBar mboundView9;

    public FragmentSplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 19-entry array by binding index,
        // which the other constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public FragmentSplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 matches the observable slots 0 to 5 handled in onFieldChange; the remaining arguments
        // pick the public views out of the mapped array by index.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (com.normevo.box.widget.LuckyPanelView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.normevo.box.module.thread.list.ListenRecyclerViewScrollVideoScrollView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[8]
            );
        // Clearing the tags removes the markers used while mapping, leaving the view tags free for
        // other use.
        this.downloadMode.setTag(null);
        this.downloadSpeed.setTag(null);
        this.enterHome.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView111 = (com.normevo.box.databinding.LayoutUserAssetsBinding) bindings[14];
        // Marks the included binding as contained by this one, so a rebind requested by the child
        // is routed through this binding.
        setContainedBinding(this.mboundView111);
        this.mboundView13 = (android.widget.FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.securePic.setTag(null);
        this.speed.setTag(null);
        // Stores this binding on the root view so a later bind on that root returns it instead of
        // mapping the tree again.
        setRootTag(root);
        // Starts with every expression dirty so the first executeBindings writes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200 appears in every branch mask of executeBindings,
                // so this single bit already forces a full recompute.
                mDirtyFlags = 0x200L;
        }
        // The included binding keeps its own dirty state, so it is invalidated separately and then
        // rebound through executeBindingsOn at the end of the pass.
        mboundView111.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one.
        if (mboundView111.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 and 19 are the same property ids the setters pass to notifyPropertyChanged; an object
        // of the wrong type throws ClassCastException, and any other id changes nothing and
        // returns false.
        if (12 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.module.splash.SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // There is no equality check, so setting the same listener again still marks 0x40 and
        // rebinds. Bit 0x40 appears only in the listener mask 0x240, so view-model values are not
        // recomputed.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevo.box.module.splash.SplashViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is in every view-model mask, so a new model re-reads all six sources and
            // re-registers slots 0 to 5, replacing the observers on the previous model's sources;
            // the listener block is skipped.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData sources are observed only while a lifecycle owner is set, so the owner is
        // forwarded to the included binding as well.
        this.mboundView111.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or updateRegistration in
        // executeBindings. Returning true makes the base class schedule a rebind; false leaves the
        // change ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLUser((androidx.lifecycle.MutableLiveData<com.normevo.sdk.data.AwUserInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelLSpeedRestSeconds((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelShowSecondApp((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelMarketAndroidExtendInfoGet((com.peldevia.apk.ApkExtendInfo) object, fieldId);
            case 4 :
                return onChangeViewModelMarketAndroidExtendInfo((androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo>) object, fieldId);
            case 5 :
                return onChangeViewModelLIsSpeed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLUser(androidx.lifecycle.MutableLiveData<com.normevo.sdk.data.AwUserInfo> ViewModelLUser, int fieldId) {
        // Only fieldId 0, the whole-value change that LiveData reports, marks the bit; any other
        // id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLSpeedRestSeconds(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLSpeedRestSeconds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSecondApp(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowSecondApp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMarketAndroidExtendInfoGet(com.peldevia.apk.ApkExtendInfo ViewModelMarketAndroidExtendInfoGet, int fieldId) {
        // Property id 0 means the whole object changed and sets 0x8. Id 1 sets 0x100, which is
        // shared with the observable field below. Other ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMarketAndroidExtendInfo(androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo> ViewModelMarketAndroidExtendInfo, int fieldId) {
        // Replacing the held value notifies with id 0 and sets 0x10; id 1 also sets the shared
        // 0x100.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLIsSpeed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLIsSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask under the lock means a change that lands during this
            // pass sets fresh bits and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once so the whole pass uses one listener and one model even if a setter
        // runs meanwhile.
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        com.normevo.box.module.splash.SplashViewModel viewModel = mViewModel;
        java.lang.String viewModelMarketTitle = null;
        java.lang.String viewModelMarketMemo = null;
        androidx.lifecycle.LiveData viewModelLUser = null;
        com.normevo.sdk.data.AwUserInfo viewModelLUserGetValue = null;
        androidx.lifecycle.LiveData viewModelLSpeedRestSeconds = null;
        java.lang.Integer viewModelLSpeedRestSecondsValue = null;
        int viewModelLSpeedRestSecondsGetValue = 0;
        androidx.lifecycle.LiveData viewModelShowSecondApp = null;
        java.lang.Boolean viewModelShowSecondAppValue = null;
        boolean viewModelShowSecondAppGetValue1 = false;
        boolean viewModelShowSecondAppGetValue2Invert = false;
        com.normevo.box.data.bean.MarketInfo viewModelMarket = null;
        com.normevo.box.data.bean.AndroidInfo viewModelMarketAndroid = null;
        androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo> viewModelMarketAndroidExtendInfo = null;
        com.peldevia.apk.ApkExtendInfo viewModelMarketAndroidExtendInfoGet = null;
        com.peldevia.apk.ApkExtendInfo.ApkState viewModelMarketAndroidExtendInfoGetApkState = null;
        boolean viewModelMarketAndroidExtendInfoGetApkStateInstalled = false;
        boolean viewModelMarketAndroidExtendInfoGetApkStateDownloading = false;
        boolean viewModelMarketAndroidExtendInfoGetApkStateDownloaded = false;
        androidx.lifecycle.LiveData viewModelLIsSpeed = null;
        java.lang.Boolean viewModelLIsSpeedGetValue = null;
        boolean safeUnboxViewModelLIsSpeedGetValue = false;
        boolean safeUnboxViewModelLIsSpeedGetValueInvert = false;
        android.graphics.drawable.Drawable securePicDrawable = null;
        android.graphics.drawable.Drawable mboundView2Drawable = null;
        java.lang.String viewModelLIsSpeedDownloadingText = null;
        java.lang.String apkStateDownloadedText = null;
        java.lang.String downloadModeText = null;

        // 0x3bf is every source bit except the listener bit 0x40, so a listener-only change skips
        // all view-model reads.
        if ((dirtyFlags & 0x3bfL) != 0) {

                if ((dirtyFlags & 0x281L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.user
                            viewModelLUser = viewModel.getUserInfoLiveData();
                        }
                        // Swaps the observer in slot 0 to the current LiveData, or drops it when
                        // viewModel is null, so later user changes come back as localFieldId 0.
                        updateLiveDataRegistration(0, viewModelLUser);

                        if (viewModelLUser != null) {
                            // read viewModel.user.getValue()
                            viewModelLUserGetValue = (com.normevo.sdk.data.AwUserInfo) viewModelLUser.getValue();
                        }
                }
                if ((dirtyFlags & 0x282L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.speedRestSeconds
                            viewModelLSpeedRestSeconds = viewModel.getCountDown();
                        }
                        updateLiveDataRegistration(1, viewModelLSpeedRestSeconds);

                        if (viewModelLSpeedRestSeconds != null) {
                            // read viewModel.speedRestSeconds.getValue()
                            viewModelLSpeedRestSecondsValue = (java.lang.Integer) viewModelLSpeedRestSeconds.getValue();
                        }

                        // safeUnbox turns a missing value into 0, so an unset countdown is handed
                        // to setSpeedTxtState as 0.
                        viewModelLSpeedRestSecondsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLSpeedRestSecondsValue);
                }
                if ((dirtyFlags & 0x284L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showSecondApp
                            viewModelShowSecondApp = viewModel.getShowSecondAppLiveData();
                        }
                        updateLiveDataRegistration(2, viewModelShowSecondApp);

                        if (viewModelShowSecondApp != null) {
                            // read viewModel.showSecondApp.getValue()
                            viewModelShowSecondAppValue = (java.lang.Boolean) viewModelShowSecondApp.getValue();
                        }

                        // A missing value becomes false, so setShow later receives false for
                        // mboundView1 and true for mboundView13.
                        viewModelShowSecondAppGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowSecondAppValue);
                    viewModelShowSecondAppGetValue2Invert = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelShowSecondAppGetValue1);
                }
                // The mask includes isSpeed's 0x20 because the download label built below depends
                // on it.
                if ((dirtyFlags & 0x3b8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.market
                            viewModelMarket = viewModel.getMarketInfo();
                        }

                        // title and memo depend only on the model bit and full invalidation.
                        // market itself is not observed, so edits inside it appear only after
                        // setViewModel or invalidateAll.
                        if ((dirtyFlags & 0x280L) != 0) {

                                if (viewModelMarket != null) {
                                    // read viewModel.market.title
                                    viewModelMarketTitle = viewModelMarket.getTitle();
                                    // read viewModel.market.memo
                                    viewModelMarketMemo = viewModelMarket.getMemo();
                                }
                        }

                        if (viewModelMarket != null) {
                            // read viewModel.market.android
                            viewModelMarketAndroid = viewModelMarket.getAndroid();
                        }

                        if (viewModelMarketAndroid != null) {
                            // read viewModel.market.android.extendInfo
                            viewModelMarketAndroidExtendInfo = viewModelMarketAndroid.getExtendInfo();
                        }
                        // The field and the value it holds are both registered, in slots 4 and 3,
                        // so swapping the value or changing a property on it marks this pass
                        // dirty.
                        updateRegistration(4, viewModelMarketAndroidExtendInfo);

                        if (viewModelMarketAndroidExtendInfo != null) {
                            // read viewModel.market.android.extendInfo.get()
                            viewModelMarketAndroidExtendInfoGet = viewModelMarketAndroidExtendInfo.get();
                        }
                        updateRegistration(3, viewModelMarketAndroidExtendInfoGet);

                        if (viewModelMarketAndroidExtendInfoGet != null) {
                            // read viewModel.market.android.extendInfo.get().apkState
                            viewModelMarketAndroidExtendInfoGetApkState = viewModelMarketAndroidExtendInfoGet.getApkState();
                        }

                        // A null state, for instance when the model, its market or the extend info
                        // is null, counts as not installed.
                        viewModelMarketAndroidExtendInfoGetApkStateInstalled = (viewModelMarketAndroidExtendInfoGetApkState) == (com.peldevia.apk.ApkExtendInfo.ApkState.installed);
                        // Records the installed branch as 0x2000 or the not-installed branch as
                        // 0x1000 on the local copy; 0x1000 gates the downloaded test and label
                        // steps below.
                        if((dirtyFlags & 0x3b8L) != 0) {
                            if(viewModelMarketAndroidExtendInfoGetApkStateInstalled) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }
                        // 0x398 leaves out isSpeed's 0x20, since the downloading flag does not
                        // depend on it.
                        if ((dirtyFlags & 0x398L) != 0) {
                            viewModelMarketAndroidExtendInfoGetApkStateDownloading = (viewModelMarketAndroidExtendInfoGetApkState) == (com.peldevia.apk.ApkExtendInfo.ApkState.downloading);
                        }
                }
                // 0x2b8 covers what the speed button reads, the extend info and isSpeed, but not
                // 0x100, so a property-1 change alone refreshes neither the button nor the
                // progress bar.
                if ((dirtyFlags & 0x2b8L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isSpeed
                            viewModelLIsSpeed = viewModel.getSkipEnabledLiveData();
                        }
                        updateLiveDataRegistration(5, viewModelLIsSpeed);

                        if (viewModelLIsSpeed != null) {
                            // read viewModel.isSpeed.getValue()
                            viewModelLIsSpeedGetValue = (java.lang.Boolean) viewModelLIsSpeed.getValue();
                        }

                        safeUnboxViewModelLIsSpeedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLIsSpeedGetValue);
                        if((dirtyFlags & 0x2a0L) != 0) {
                            if(safeUnboxViewModelLIsSpeedGetValue) {
                                    dirtyFlags |= 0x800L;
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x4000L;
                            }
                        }
                        if((dirtyFlags & 0x10000L) != 0) {
                            if(safeUnboxViewModelLIsSpeedGetValue) {
                                    dirtyFlags |= 0x80000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000L;
                            }
                        }

                        // Icon and background both follow isSpeed; a missing value unboxes to
                        // false and selects aw_ic_zibao_anquanxiazai and aw_bg_zibao_anquanxiazai.
                        if ((dirtyFlags & 0x2a0L) != 0) {
                            if (safeUnboxViewModelLIsSpeedGetValue) {
                                    securePicDrawable = getDrawableFromResource(securePic, R.drawable.aw_img_zibao_jisu);
                            }
                            else {
                                    securePicDrawable = getDrawableFromResource(securePic, R.drawable.aw_ic_zibao_anquanxiazai);
                            }
                            mboundView2Drawable = getDrawableFromResource(mboundView2, safeUnboxViewModelLIsSpeedGetValue ? R.drawable.aw_bg_zibao_jisuxiazai : R.drawable.aw_bg_zibao_anquanxiazai);
                        }
                        // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSpeed.getValue())
                        safeUnboxViewModelLIsSpeedGetValueInvert = androidx.databinding.ViewDataBinding.safeUnbox(!safeUnboxViewModelLIsSpeedGetValue);
                }
        }

        // Reached only in the not-installed case. Example: apkState downloaded sets 0x20000 and
        // later picks the completed label. A null or downloading state sets 0x10000 and leads to
        // the isSpeed-based downloading label.
        if ((dirtyFlags & 0x1000L) != 0) {
            viewModelMarketAndroidExtendInfoGetApkStateDownloaded = (viewModelMarketAndroidExtendInfoGetApkState) == (com.peldevia.apk.ApkExtendInfo.ApkState.downloaded);
            if((dirtyFlags & 0x1000L) != 0) {
                if(viewModelMarketAndroidExtendInfoGetApkStateDownloaded) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // the download text depends on isSpeed only when the apk is neither installed nor downloaded
        if ((dirtyFlags & 0x10000L) != 0) {
            // isSpeed is read again because the first read runs only under 0x2b8. When only 0x100
            // changed, that block was skipped and this is the only read of isSpeed in the pass.
            if (viewModel != null) {
                // read viewModel.isSpeed
                viewModelLIsSpeed = viewModel.getSkipEnabledLiveData();
            }
            updateLiveDataRegistration(5, viewModelLIsSpeed);

            if (viewModelLIsSpeed != null) {
                // read viewModel.isSpeed.getValue()
                viewModelLIsSpeedGetValue = (java.lang.Boolean) viewModelLIsSpeed.getValue();
            }

            safeUnboxViewModelLIsSpeedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLIsSpeedGetValue);
            if((dirtyFlags & 0x2a0L) != 0) {
                if(safeUnboxViewModelLIsSpeedGetValue) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x10000L) != 0) {
                if(safeUnboxViewModelLIsSpeedGetValue) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

            // With no view model or no isSpeed value, safeUnbox yields false and the
            // secure-download text is chosen.
            viewModelLIsSpeedDownloadingText = ((safeUnboxViewModelLIsSpeedGetValue) ? ("正在急速下载") : ("正在安全下载"));
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // 0x1000 is set only when the app is not installed, so this text is built only in that
            // case and otherwise stays null.
            apkStateDownloadedText = ((viewModelMarketAndroidExtendInfoGetApkStateDownloaded) ? ("下载完成") : (viewModelLIsSpeedDownloadingText));
        }
        if ((dirtyFlags & 0x3b8L) != 0) {
            // Worked cases: installed gives the installed label; downloaded but not installed
            // gives the completed label; neither gives the downloading label chosen above.
            downloadModeText = ((viewModelMarketAndroidExtendInfoGetApkStateInstalled) ? ("已安装") : (apkStateDownloadedText));
        }

        if ((dirtyFlags & 0x3b8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downloadMode, downloadModeText);
        }
        if ((dirtyFlags & 0x398L) != 0) {
            // The downloadSpeed view is shown through setShow only while the state is downloading;
            // a null info passes false.
            com.normevo.box.data.adapter.MainBindingAdapterKt.setShow(this.downloadSpeed, viewModelMarketAndroidExtendInfoGetApkStateDownloading);
        }
        if ((dirtyFlags & 0x298L) != 0) {
            com.normevo.box.data.adapter.MainBindingAdapterKt.setExpectedRestTime(this.downloadSpeed, viewModelMarketAndroidExtendInfoGet, null, false);
            // Progress is written only for non-null info, so the bar keeps its last value when the
            // info becomes null.
            if (viewModelMarketAndroidExtendInfoGet != null) {
                this.mboundView9.setProgress(ApkProgressHelper.getProgress(viewModelMarketAndroidExtendInfoGet));
            }
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // One listener serves the enter-home row, the included layout and the speed button, so
            // it has to tell them apart by the clicked view; a null listener is passed on as null.
            this.enterHome.setOnClickListener(onClickListener);
            this.mboundView111.setOnClickListener(onClickListener);
            this.speed.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            com.normevo.box.data.adapter.MainBindingAdapterKt.setShow(this.mboundView1, viewModelShowSecondAppGetValue1);
            com.normevo.box.data.adapter.MainBindingAdapterKt.setShow(this.mboundView13, viewModelShowSecondAppGetValue2Invert);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            // Receives 0 when the countdown has no value, from the safeUnbox step above.
            com.normevo.box.data.adapter.MainBindingAdapterKt.setSpeedTxtState(this.mboundView10, viewModelLSpeedRestSecondsGetValue);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            // The included binding's viewModel variable receives the user value itself, not the
            // LiveData; it is null until the LiveData holds a value.
            this.mboundView111.setViewModel(viewModelLUserGetValue);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, mboundView2Drawable);
            // Both drawables were picked together from isSpeed, so icon and background always
            // switch as a pair.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.securePic, securePicDrawable);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // A null market leaves both titles null, which clears the two texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelMarketTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelMarketMemo);
        }
        if ((dirtyFlags & 0x2b8L) != 0) {
            // The inverted isSpeed is passed, so a missing isSpeed value gives true.
            com.normevo.box.data.adapter.MainBindingAdapterKt.setSpeedButtonState(this.speed, viewModelMarketAndroidExtendInfoGet, safeUnboxViewModelLIsSpeedGetValueInvert, false);
        }
        // Runs the included binding's pending work after its listener and user were set above, so
        // both land in this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView111);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.user
        flag 1 (0x2L): viewModel.speedRestSeconds
        flag 2 (0x4L): viewModel.showSecondApp
        flag 3 (0x8L): viewModel.market.android.extendInfo.get()
        flag 4 (0x10L): viewModel.market.android.extendInfo
        flag 5 (0x20L): viewModel.isSpeed
        flag 6 (0x40L): onClickListener
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): property change of viewModel.market.android.extendInfo or its value
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): !viewModel.isSpeed.getValue()
        flag 11 (0x800L): viewModel.isSpeed.getValue()
        flag 12 (0x1000L): apkState != installed
        flag 13 (0x2000L): apkState == installed
        flag 14 (0x4000L): !viewModel.isSpeed.getValue()
        flag 15 (0x8000L): viewModel.isSpeed.getValue()
        flag 16 (0x10000L): apkState != downloaded
        flag 17 (0x20000L): apkState == downloaded
        flag 18 (0x40000L): !viewModel.isSpeed.getValue()
        flag 19 (0x80000L): viewModel.isSpeed.getValue()
    flag mapping end*/
}
