/*
 * Binds the application fragment layout to an ApplicationViewModel, an ApplicationFragment and a
 * click listener. It pushes their values into a category list, a description text, a progress bar,
 * a shown-or-hidden panel and an included common header. Setters and change callbacks only set
 * bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits
 * under the lock and recomputes only the expressions whose masks intersect them. Four observed
 * sources are tracked by local field id, and each rebind re-registers them, so a replaced LiveData
 * or ObservableField is followed instead of the old one.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.box.R;
import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.normevo.box.data.bean.AndroidInfo;
import com.normevo.box.data.bean.CategoryInfo;
import com.normevo.box.data.bean.MarketInfo;
import com.normevo.box.module.home.HomeActivity;
import com.normevo.box.module.home.application.ApplicationFragment;
import com.normevo.box.module.home.application.ApplicationViewModel;
import com.normevo.box.module.splash.SplashFragment;
import com.normevo.box.module.thread.list.ListVideoPlayManager;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.peldevia.apk.ApkExtendInfo;

import app.util.ApkProgressHelper;
import app.thread.list.VideoPlayManagerProvider;
import app.home.viewmodel.HomePageViewModel;
import common.util.text.helper.LogHelper;

import java.util.List;

public class FragmentApplicationBindingImpl extends FragmentApplicationBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten view slots are mapped: slot 0 is the root, which includes layout_common_header in
        // slot 6, and slots 1 to 5 are views that carry binding expressions.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_header"}, 
            new int[] {6}, 
            new int[] {R.layout.layout_common_header});
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions get fixed slots 7, 8 and 9, so the constructor can
        // pass them to the superclass constructor.
        sViewsWithIds.put(R.id.icon, 7);
        sViewsWithIds.put(R.id.tabLayout, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
    }
    // views
    @Nullable
    public final LayoutCommonHeaderBinding mboundView0;
    @NonNull
    public final LinearLayout mboundView01;
    @NonNull
    public final ConstraintLayout mboundView1;
    @NonNull
    public final TextView mboundView4;
    /**
     * Created once in executeBindings and then reused; later rebinds only swap the fragment it
     * forwards to.
     */
    public OnClickListenerImpl mComponentOnClickShowDownloadingGameAndroidViewViewOnClickListener;

    public FragmentApplicationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 10-element array indexed by the slots
        // declared in the static block; the second constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentApplicationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, matching ids 0 to 3 handled in onFieldChange.
        super(bindingComponent, root, 4
            , (RecyclerView) bindings[5]
            , (TextView) bindings[3]
            , (QMUIRadiusImageView2) bindings[7]
            , (ProgressBar) bindings[2]
            , (TabLayout) bindings[8]
            , (QMUIViewPager) bindings[9]
            );
        // Clearing the tags removes the slot markers the layout used to locate these views.
        this.category.setTag(null);
        this.desc.setTag(null);
        this.mboundView0 = (LayoutCommonHeaderBinding) bindings[6];
        // Registering the header as a contained binding ties it to this binding; executeBindingsOn
        // at the end of executeBindings drives its rebinds.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // Runs after all view fields are assigned; before this call, mDirtyFlags holds its
        // all-ones initializer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 256 (0x100) is the invalidate-all bit, and every mask in executeBindings
                // includes it, so the next pass recomputes every expression even if no variable
                // was set.
                mDirtyFlags = 256L;
        }
        // The header keeps its own dirty state, so it has to be invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters and change callbacks use to set bits; the
            // header's pending state is checked outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setComponent((ApplicationFragment) variable);
        }
        else if (12 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setViewModel((ApplicationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComponent(@Nullable ApplicationFragment Component) {
        this.mComponent = Component;
        synchronized(this) {
            // Bit 0x10 is in masks 0x158 and 0x110, so a new component rebuilds the category
            // callback, the category list binding and the panel click listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized(this) {
            // Bit 0x20 appears only in mask 0x120, so only the header's click listener is rebound.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ApplicationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x40 is in every mask except 0x110 and 0x120, because every expression other
            // than the two listeners starts from the view model.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header's own LiveData observers follow the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings; returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowSecondApp((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMarketAndroidExtendInfoGet((ApkExtendInfo) object, fieldId);
            case 2 :
                return onChangeViewModelMarketAndroidExtendInfo((ObservableField<ApkExtendInfo>) object, fieldId);
            case 3 :
                return onChangeViewModelLSelectTabCategoryList((MutableLiveData<List<CategoryInfo>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowSecondApp(MutableLiveData<Boolean> ViewModelShowSecondApp, int fieldId) {
        // LiveData changes arrive with field id 0, so each new value sets bit 0x1, which only mask
        // 0x141 (panel visibility) contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMarketAndroidExtendInfoGet(ApkExtendInfo ViewModelMarketAndroidExtendInfoGet, int fieldId) {
        // Field id 0 means the whole ApkExtendInfo object changed and sets 0x2, which refreshes
        // both the title and the progress block; field id 1 sets 0x80, which is only in 0x1c6, so
        // it refreshes the title without touching progress or remaining time.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMarketAndroidExtendInfo(ObservableField<ApkExtendInfo> ViewModelMarketAndroidExtendInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 means the ObservableField now holds a different ApkExtendInfo; masks
                    // 0x1c6 and 0x146 re-read it and move the slot-1 registration to the new
                    // object.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLSelectTabCategoryList(MutableLiveData<List<CategoryInfo>> ViewModelLSelectTabCategoryList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 is only in mask 0x158, so a new category list rebinds only the category
                    // RecyclerView.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed under the lock, so a change arriving during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl componentOnClickShowDownloadingGameAndroidViewViewOnClickListener = null;
        String viewModelMarketTitle = null;
        ApplicationFragment component = mComponent;
        View.OnClickListener onClickListener = mOnClickListener;
        ApplicationViewModel viewModel = mViewModel;
        MutableLiveData<Boolean> viewModelShowSecondApp = null;
        boolean viewModelShowSecondAppGetValueBoolean0 = false;
        MarketInfo viewModelMarket = null;
        AndroidInfo viewModelMarketAndroid = null;
        ApkExtendInfo viewModelMarketAndroidExtendInfoGet = null;
        ApkExtendInfo.ApkState viewModelMarketAndroidExtendInfoGetApkState = null;
        ObservableField<ApkExtendInfo> viewModelMarketAndroidExtendInfo = null;
        LiveData<List<CategoryInfo>> viewModelLSelectTabCategoryList = null;
        boolean viewModelMarketAndroidExtendInfoGetApkStateGetDonwloadedAndViewModelMarketAndroidExtendInfoGetApkStateGetDownloadedNull = false;
        List<CategoryInfo> viewModelLSelectTabCategoryListGetValue = null;
        HomePageViewModel.CategorySelectListener componentCategoryCallback = null;
        String viewModelMarketTitleAndroidViewModelMarketTitleAndroid = null;
        String androidDesc = null;

        // Mask 0x158 is 0x100, 0x40, 0x10 and 0x8 combined. The category adapter needs both the
        // fragment's callback and the view model's list, so a change to either re-reads both.
        if ((dirtyFlags & 0x158L) != 0) {
                // read component.getCategoryClickListener()
                componentCategoryCallback = (component) != null ? component.getCategoryClickListener() : null;
            // Only a component change (0x10) or invalidation updates the panel listener; with a
            // null component the local stays null and the panel gets no listener.
            if ((dirtyFlags & 0x110L) != 0 && component != null) {
                if (mComponentOnClickShowDownloadingGameAndroidViewViewOnClickListener == null) {
                    mComponentOnClickShowDownloadingGameAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns null when given null and the shared instance otherwise, so the
                // same listener object survives component swaps.
                componentOnClickShowDownloadingGameAndroidViewViewOnClickListener = mComponentOnClickShowDownloadingGameAndroidViewViewOnClickListener.setValue(component);
            }
        }
        if ((dirtyFlags & 0x141L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showSecondApp
                    viewModelShowSecondApp = viewModel.getSecondAppEnabled();
                }
                // Called even when the view model is null, so slot 0 is released or moved to the
                // current LiveData.
                updateLiveDataRegistration(0, viewModelShowSecondApp);

                // read viewModel.showSecondApp.getValue()
                viewModelShowSecondAppGetValueBoolean0 = safeUnbox(viewModelShowSecondApp != null ? viewModelShowSecondApp.getValue() : null);
        }
        // Mask 0x1c6 covers invalidation, the view model, the extend-info field, the object it
        // holds and that object's field 1. A null at any step of market, android or extendInfo
        // leaves every later value null.
        if ((dirtyFlags & 0x1c6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.market
                    viewModelMarket = viewModel.getSecondAppMarket();
                }

                if (viewModelMarket != null) {
                    // read viewModel.market.title
                    viewModelMarketTitleAndroidViewModelMarketTitleAndroid = viewModelMarket.getTitle();
                    // read viewModel.market.android
                    viewModelMarketAndroid = viewModelMarket.getAndroid();
                }

                if (viewModelMarketAndroid != null) {
                    // read viewModel.market.android.extendInfo
                    viewModelMarketAndroidExtendInfo = viewModelMarketAndroid.getExtendInfo();
                }
            updateRegistration(2, viewModelMarketAndroidExtendInfo);

                if (viewModelMarketAndroidExtendInfo != null) {
                    // read viewModel.market.android.extendInfo.get()
                    viewModelMarketAndroidExtendInfoGet = viewModelMarketAndroidExtendInfo.get();
                }
            // Slot 1 observes the ApkExtendInfo object itself; passing null when the chain breaks
            // drops the old observer.
            updateRegistration(1, viewModelMarketAndroidExtendInfoGet);

                if (viewModelMarketAndroidExtendInfoGet != null) {
                    // read viewModel.market.android.extendInfo.get().apkState
                    viewModelMarketAndroidExtendInfoGetApkState = viewModelMarketAndroidExtendInfoGet.getApkState();
                }

                // True only when apkState is exactly downloaded; a null state compares false.
                viewModelMarketAndroidExtendInfoGetApkStateGetDonwloadedAndViewModelMarketAndroidExtendInfoGetApkStateGetDownloadedNull = (viewModelMarketAndroidExtendInfoGetApkState) == (ApkExtendInfo.ApkState.downloaded);
            if((dirtyFlags & 0x1c6L) != 0) {
                if(viewModelMarketAndroidExtendInfoGetApkStateGetDonwloadedAndViewModelMarketAndroidExtendInfoGetApkStateGetDownloadedNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                androidDesc = ((viewModelMarketAndroidExtendInfoGetApkStateGetDonwloadedAndViewModelMarketAndroidExtendInfoGetApkStateGetDownloadedNull) ? ("") : (""));

                // LogHelper.concat joins the market title with the suffix chosen above, and the
                // result is set on the desc TextView below.
                viewModelMarketTitle = LogHelper.concat(viewModelMarketTitleAndroidViewModelMarketTitleAndroid, androidDesc);
        }
        if ((dirtyFlags & 0x158L) != 0) {

                if (viewModel != null) {
                    // read viewModel.categories
                    viewModelLSelectTabCategoryList = viewModel.getCategories();
                }
            // Slot 3 follows whichever LiveData getCategories returns; with a null view model it
            // is unregistered and the list stays null.
            updateLiveDataRegistration(3, viewModelLSelectTabCategoryList);

                if (viewModelLSelectTabCategoryList != null) {
                    // read viewModel.categories.getValue()
                    viewModelLSelectTabCategoryListGetValue = viewModelLSelectTabCategoryList.getValue();
                }
        }
        if ((dirtyFlags & 0x158L) != 0) {
            // Runs even when the list or the callback is null, so the adapter receives nulls after
            // the view model or fragment is cleared.
            MainBindingAdapterKt.setCategoryList(this.category, viewModelLSelectTabCategoryListGetValue, componentCategoryCallback);
        }
        if ((dirtyFlags & 0x1c6L) != 0) {
            TextViewBindingAdapter.setText(this.desc, viewModelMarketTitle);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // Mask 0x140 means only a view-model change or invalidation passes the view model on
            // to the header.
            this.mboundView0.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.mboundView0.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.mboundView1.setOnClickListener(componentOnClickShowDownloadingGameAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // Passes the unboxed value, so the panel follows every change to the showSecondApp
            // LiveData.
            MainBindingAdapterKt.setShow(this.mboundView1, viewModelShowSecondAppGetValueBoolean0);
        }
        if ((dirtyFlags & 0x146L) != 0) {
            // Mask 0x146 omits 0x80, so a change reported with field id 1 does not update
            // remaining time or progress; only a whole-object change (0x2), a new field value
            // (0x4), the view model or invalidation do.
            MainBindingAdapterKt.setExpectedRestTime(this.mboundView4, viewModelMarketAndroidExtendInfoGet, null, true);
            ProgressBar progress = this.progress;
            // With no ApkExtendInfo the progress bar keeps its previous value, while the text
            // views receive null.
            if (viewModelMarketAndroidExtendInfoGet != null) {
                progress.setProgress(ApkProgressHelper.getProgress(viewModelMarketAndroidExtendInfoGet));
            }
        }
        // Executed last, so the header sees the view model and listener set on it earlier in this
        // pass.
        executeBindingsOn(mboundView0);
    }
    /**
     * Holds the fragment in a field instead of being rebuilt, so one instance can stay attached to
     * the panel across rebinds.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public ApplicationFragment value;
        public OnClickListenerImpl setValue(ApplicationFragment value) {
            this.value = value;
            // Returning null for a null fragment makes executeBindings attach no listener at all.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) { 
            ApplicationFragment value = this.value;
            // Show the splash fragment again and pause the video playback of the current page
            FragmentActivity activity = value.getActivity();
            HomeActivity homeActivity = activity instanceof HomeActivity ? (HomeActivity) activity : null;
            // The splash fragment is shown only when the host is a HomeActivity and its manager
            // already holds a fragment tagged with the SplashFragment simple class name.
            if (homeActivity != null) {
                Fragment splashFragment = homeActivity.getSupportFragmentManager()
                        .findFragmentByTag(SplashFragment.class.getSimpleName());
                if (splashFragment != null) {
                    // commitNowAllowingStateLoss applies the transaction synchronously and does
                    // not throw if the activity state has already been saved.
                    homeActivity.getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.splash_open, R.anim.splash_open).show(splashFragment)
                            .commitNowAllowingStateLoss();
                }
            }
            Fragment currentFragment = value.getCurrentFragment();
            // Pausing happens whether or not the splash was shown, and only when the current page
            // provides a non-null ListVideoPlayManager.
            VideoPlayManagerProvider provider = currentFragment instanceof VideoPlayManagerProvider
                    ? (VideoPlayManagerProvider) currentFragment : null;
            if (provider != null) {
                ListVideoPlayManager manager = provider.getVideoPlayManager();
                if (manager != null) {
                    manager.pause();
                }
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
