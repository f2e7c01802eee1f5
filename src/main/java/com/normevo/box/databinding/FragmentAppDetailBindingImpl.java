/*
 * Binds the app detail layout to an AppDetailViewModel and a shared click listener, filling in the
 * title, icon, score, tags, memo, cover screenshots and the download/speed button. Setters and
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later reads
 * and clears those bits, recomputes only the values whose bits are set, and pushes them into the
 * views. LiveData and observable objects read during a pass are registered under local ids 0 to 5,
 * so later changes to them come back through onFieldChange as new dirty bits.
 */
package com.normevo.box.databinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.normevo.box.BR;
import com.normevo.box.R;
import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.normevo.box.data.adapter.AppCoverImageClick;
import com.normevo.box.data.bean.AndroidInfo;
import com.normevo.box.data.bean.CategoryInfo;
import com.normevo.box.data.bean.MarketInfo;
import com.normevo.box.data.bean.MarketTag;
import com.normevo.box.data.bean.WebInfo;
import com.normevo.box.module.home.game.detail.AppDetailViewModel;
import com.normevo.kwhttp.data.task.MissionTask;
import com.normevo.kwhttp.data.task.Wallet;
import com.peldevia.apk.ApkExtendInfo;

import app.image.DimenCache;
import app.ui.FixedHeightImageView;
import app.util.ApkProgressHelper;
import app.download.DownloadProgress;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Bit meanings in mDirtyFlags: 0x1 rest seconds, 0x2 app (id 1), 0x4 extend info object, 0x8 speed
 * flag, 0x10 app (id 4), 0x20 extend info field, 0x40 click listener, 0x80 view model, 0x100
 * extend info property 1, 0x200 full invalidate. Bits 0x400 and above exist only in the local copy
 * during a pass.
 */
public class FragmentAppDetailBindingImpl extends FragmentAppDetailBinding  {

    /**
     * Null because the layout has no included sub-bindings to map.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expressions to their slots in the bindings array,
     * indices 26 to 32, so mapBindings can place them.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 26);
        sViewsWithIds.put(R.id.scrollView, 27);
        sViewsWithIds.put(R.id.secondLineBarrier, 28);
        sViewsWithIds.put(R.id.coverList, 29);
        sViewsWithIds.put(R.id.adContainer, 30);
        sViewsWithIds.put(R.id.recommendRecycleView, 31);
        sViewsWithIds.put(R.id.downloadLayout, 32);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * The mboundViewN views have no id and are reached only through their index N in the bindings
     * array.
     */
    @NonNull
    public final android.widget.TextView mboundView13;
    @NonNull
    public final android.widget.TextView mboundView15;
    @NonNull
    public final android.widget.TextView mboundView17;
    @NonNull
    public final android.widget.LinearLayout mboundView18;
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout mboundView22;
    @NonNull
    public final android.widget.ImageView mboundView5;
    // listeners
    public OnClickListenerImpl mViewModelOnClickSpeedBtnAndroidViewViewOnClickListener;

    public FragmentAppDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 33-slot array, indices 0 to 32. These are the 26
        // tagged views plus the 7 id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public FragmentAppDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable slots, matching registration ids 0 to 5 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.HorizontalScrollView) bindings[29]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[24]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[4]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (com.normevo.box.widget.AutoFoldTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[27]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[2]
            );
        // Tags on bound views held binding markers for mapBindings. Each is cleared here once its
        // view has been captured in a field.
        this.back.setTag(null);
        this.category.setTag(null);
        this.coupon.setTag(null);
        this.downloadSpeed.setTag(null);
        this.icon.setTag(null);
        this.line.setTag(null);
        this.lottery.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView22 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.memo.setTag(null);
        this.memoAll.setTag(null);
        this.mission.setTag(null);
        this.name.setTag(null);
        this.scoreLayout.setTag(null);
        this.search.setTag(null);
        this.showAllMemo.setTag(null);
        this.size.setTag(null);
        this.speed.setTag(null);
        this.speedTxt.setTag(null);
        this.tagLayout.setTag(null);
        this.toolbarTitle.setTag(null);
        // Links the root view back to this binding so it can be found again from the view.
        setRootTag(root);
        // Schedules the first full bind, so every view is populated before it is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x200 is enough for a full refresh, because every mask tested in
                // executeBindings includes 0x200.
                mDirtyFlags = 0x200L;
        }
        // The pass runs later. Several changes made before then merge into one executeBindings
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including a lone branch-free variable bit like 0x40, means a pass
            // is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 12 and 19 are the BR ids for the click listener and the view model. Any other id is
        // rejected with false, so a caller can tell the variable is not part of this layout.
        boolean variableSet = true;
        if (12 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setViewModel((AppDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        // Only marks 0x40, which limits the next pass to reassigning the listener on the six
        // clickable views.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable AppDetailViewModel ViewModel) {
        // Marks 0x80, which appears in every data mask, so a new view model recomputes everything
        // and re-registers all observables against it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        // localFieldId is the slot given to updateRegistration/updateLiveDataRegistration in
        // executeBindings. The cases must stay in step with those calls. An unknown id returns
        // false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLSpeedRestSeconds((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelMApp((androidx.lifecycle.MutableLiveData<com.normevo.box.data.bean.MarketInfo>) object, fieldId);
            case 2 :
                return onChangeViewModelMAppAndroidExtendInfoGet((com.peldevia.apk.ApkExtendInfo) object, fieldId);
            case 3 :
                return onChangeViewModelLIsSpeed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelMApp1((androidx.lifecycle.MutableLiveData<com.normevo.box.data.bean.MarketInfo>) object, fieldId);
            case 5 :
                return onChangeViewModelMAppAndroidExtendInfo((androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLSpeedRestSeconds(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLSpeedRestSeconds, int fieldId) {
        // LiveData changes arrive as BR._all. Any other field id is ignored, and false tells the
        // caller nothing was invalidated.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMApp(androidx.lifecycle.MutableLiveData<com.normevo.box.data.bean.MarketInfo> ViewModelMApp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMAppAndroidExtendInfoGet(com.peldevia.apk.ApkExtendInfo ViewModelMAppAndroidExtendInfoGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMApp1(androidx.lifecycle.MutableLiveData<com.normevo.box.data.bean.MarketInfo> ViewModelMApp1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMAppAndroidExtendInfo(androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo> ViewModelMAppAndroidExtendInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock. Any change arriving while the views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        AppDetailViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnClickSpeedBtnListener = null;
        int viewModelLSpeedRestSecondsGetValue = 0;
        boolean viewModelMAppTypeEqualsSdk = false;
        boolean viewModelLIsSpeedNot = false;
        boolean viewModelLIsSpeedNotUnboxed = false;
        MarketInfo viewModelMAppGetValue = null;
        String viewModelMAppTitle = null;
        String viewModelMAppIcon = null;
        List<MarketTag> viewModelMAppTag = null;
        List<String> viewModelMAppCover = null;
        String viewModelMAppMemo = null;
        int viewModelMAppTagSize = 0;
        boolean viewModelMAppTagNull = false;
        boolean viewModelMAppCategoryNotEmpty = false;
        boolean viewModelMAppTagNotEmpty = false;
        String viewModelMAppScoreText = null;
        boolean viewModelMAppScoreGtZero = false;
        String missionText = null;
        String walletText = null;
        ApkExtendInfo viewModelMAppAndroidExtendInfoGet = null;
        boolean apkStateDownloading = false;
        boolean viewModelMAppAndroidUrlNotNull = false;
        boolean viewModelMAppWebUrlNotEmpty = false;

        // 0x3bf is every source bit except 0x40. A pass caused only by a new click listener skips
        // all view model reads.
        if ((dirtyFlags & 0x3bfL) != 0) {
            // The speed-button listener wrapper depends only on the view model, so it is rebuilt
            // on a new view model or a full invalidate.
            if ((dirtyFlags & 0x280L) != 0) {
                if (viewModel != null) {
                    // read ViewModel::onClickSpeedBtn
                    OnClickListenerImpl listener = this.mViewModelOnClickSpeedBtnAndroidViewViewOnClickListener;
                    if (listener == null) {
                        listener = new OnClickListenerImpl();
                        this.mViewModelOnClickSpeedBtnAndroidViewViewOnClickListener = listener;
                    }
                    // The cached wrapper is reused across passes and just repointed. setValue
                    // returns null for a null view model, so no listener is attached then.
                    viewModelOnClickSpeedBtnListener = listener.setValue(viewModel);
                }
            }
            if ((dirtyFlags & 0x281L) != 0) {
                MutableLiveData<Integer> viewModelLSpeedRestSeconds = null;
                if (viewModel != null) {
                    // read ViewModel.lSpeedRestSeconds
                    viewModelLSpeedRestSeconds = viewModel.getCountDownSeconds();
                }
                // Registering under id 0 replaces any earlier registration in that slot. Passing
                // null drops observation of the old view model's LiveData.
                updateLiveDataRegistration(0, viewModelLSpeedRestSeconds);
                Integer restSeconds = null;
                if (viewModelLSpeedRestSeconds != null) {
                    restSeconds = viewModelLSpeedRestSeconds.getValue();
                }
                // safeUnbox turns a missing view model, LiveData or value into 0, so
                // setSpeedTxtState always receives a number.
                viewModelLSpeedRestSecondsGetValue = ViewDataBinding.safeUnbox(restSeconds);
            }
            if ((dirtyFlags & 0x282L) != 0) {
                MutableLiveData<MarketInfo> viewModelMApp = null;
                if (viewModel != null) {
                    // read ViewModel.mApp
                    viewModelMApp = viewModel.getMarketInfo();
                }
                // The same app LiveData getter is registered here under id 1 and again under id 4
                // below. A change delivered on id 1 (0x2) refreshes only the type check, while id
                // 4 (0x10) refreshes the rest of the screen.
                updateLiveDataRegistration(1, viewModelMApp);
                MarketInfo app = null;
                if (viewModelMApp != null) {
                    app = viewModelMApp.getValue();
                }
                String type = null;
                if (app != null) {
                    type = app.getType();
                }
                // A null app or null type leaves the flag false, which hides mboundView5.
                if (type != null) {
                    viewModelMAppTypeEqualsSdk = type.equals("sdk");
                }
            }
            if ((dirtyFlags & 0x3bcL) != 0) {
                MutableLiveData<Boolean> viewModelLIsSpeed = null;
                if (viewModel != null) {
                    // read ViewModel.lIsSpeed
                    viewModelLIsSpeed = viewModel.getCountingDown();
                }
                updateLiveDataRegistration(3, viewModelLIsSpeed);
                // A null view model, LiveData or value unboxes to false, so this negated flag is
                // true by default. Example: value true gives false here.
                viewModelLIsSpeedNot = !ViewDataBinding.safeUnbox(viewModelLIsSpeed != null ? viewModelLIsSpeed.getValue() : null);
                viewModelLIsSpeedNotUnboxed = ViewDataBinding.safeUnbox(Boolean.valueOf(viewModelLIsSpeedNot));
            }
            if ((dirtyFlags & 0x3bcL) != 0) {
                MutableLiveData<MarketInfo> viewModelMApp1 = null;
                if (viewModel != null) {
                    // read ViewModel.mApp
                    viewModelMApp1 = viewModel.getMarketInfo();
                }
                updateLiveDataRegistration(4, viewModelMApp1);
                // Read whenever any extend-info or speed bit is set, because the download-state
                // code below needs the current app even when the app itself did not change.
                if (viewModelMApp1 != null) {
                    viewModelMAppGetValue = viewModelMApp1.getValue();
                }
                // The descriptive fields are recomputed only for 0x290 (full invalidate, new view
                // model, or app change on id 4).
                if ((dirtyFlags & 0x290L) != 0) {
                    List<MissionTask> viewModelMAppMission = null;
                    List<CategoryInfo> viewModelMAppCategory = null;
                    Float viewModelMAppScore = null;
                    List<Wallet> viewModelMAppWallet = null;
                    if (viewModelMAppGetValue != null) {
                        viewModelMAppMission = viewModelMAppGetValue.getMission();
                        viewModelMAppCategory = viewModelMAppGetValue.getCategory();
                        viewModelMAppTitle = viewModelMAppGetValue.getTitle();
                        viewModelMAppIcon = viewModelMAppGetValue.getIcon();
                        viewModelMAppTag = viewModelMAppGetValue.getTag();
                        viewModelMAppCover = viewModelMAppGetValue.getCover();
                        viewModelMAppMemo = viewModelMAppGetValue.getMemo();
                        viewModelMAppScore = viewModelMAppGetValue.getScore();
                        viewModelMAppWallet = viewModelMAppGetValue.getWallet();
                    }
                    // Null lists count as 0, so the labels below still show a count. Example: 3
                    // missions give the text fragment "(3" here and "(3)" after the closing
                    // parenthesis is added.
                    int viewModelMAppMissionSize = viewModelMAppMission != null ? viewModelMAppMission.size() : 0;
                    int viewModelMAppCategorySize = viewModelMAppCategory != null ? viewModelMAppCategory.size() : 0;
                    if (viewModelMAppTag != null) {
                        viewModelMAppTagSize = viewModelMAppTag.size();
                    }
                    viewModelMAppTagNull = viewModelMAppTag == null;
                    // A null score unboxes to 0.0, which hides the score row and renders as "0.0".
                    float viewModelMAppScoreValue = ViewDataBinding.safeUnbox(viewModelMAppScore);
                    // These bits record which branch was taken in the local copy only. 0x400 (tag
                    // list present) is read again when deciding whether the memo shows.
                    if (viewModelMAppTagNull) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                    int viewModelMAppWalletSize = viewModelMAppWallet != null ? viewModelMAppWallet.size() : 0;
                    String missionPrefix = "\u8bd5\u73a9\u6709\u5956\u4efb\u52a1(" + viewModelMAppMissionSize;
                    viewModelMAppCategoryNotEmpty = viewModelMAppCategorySize != 0;
                    viewModelMAppTagNotEmpty = viewModelMAppTagSize > 0;
                    viewModelMAppScoreText = String.valueOf(viewModelMAppScoreValue);
                    viewModelMAppScoreGtZero = viewModelMAppScoreValue > 0.0F;
                    String walletPrefix = "\u6e38\u620f\u4ee3\u91d1\u5238(" + viewModelMAppWalletSize;
                    if (viewModelMAppCategoryNotEmpty) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                    missionText = missionPrefix + ")";
                    walletText = walletPrefix + ")";
                }
                AndroidInfo viewModelMAppAndroid = null;
                if (viewModelMAppGetValue != null) {
                    viewModelMAppAndroid = viewModelMAppGetValue.getAndroid();
                }
                // The chain app → android info → extend info field may break at any link. Each
                // null leaves the later values null and the button in its default state.
                ObservableField<ApkExtendInfo> viewModelMAppAndroidExtendInfo = viewModelMAppAndroid != null ? viewModelMAppAndroid.getExtendInfo() : null;
                // Slot 5 watches the field itself, and slot 2 watches the object it currently
                // holds. Swapping in a new ApkExtendInfo (0x20) and changing the existing one
                // (0x4/0x100) both trigger a rebind.
                updateRegistration(5, viewModelMAppAndroidExtendInfo);
                if (viewModelMAppAndroidExtendInfo != null) {
                    viewModelMAppAndroidExtendInfoGet = viewModelMAppAndroidExtendInfo.get();
                }
                updateRegistration(2, viewModelMAppAndroidExtendInfoGet);
                // 0x3b4 omits the speed-flag bit 0x8, because the downloading check depends only
                // on the APK state.
                if ((dirtyFlags & 0x3b4L) != 0) {
                    ApkExtendInfo.ApkState apkState = null;
                    if (viewModelMAppAndroidExtendInfoGet != null) {
                        apkState = viewModelMAppAndroidExtendInfoGet.getApkState();
                    }
                    apkStateDownloading = apkState == ApkExtendInfo.ApkState.downloading;
                }
                if ((dirtyFlags & 0x290L) != 0) {
                    // The size view and the divider line are shown only when the app has an
                    // Android download url.
                    String viewModelMAppAndroidUrl = viewModelMAppAndroid != null ? viewModelMAppAndroid.getUrl() : null;
                    viewModelMAppAndroidUrlNotNull = viewModelMAppAndroidUrl != null;
                }
                if ((dirtyFlags & 0x3bcL) != 0) {
                    WebInfo viewModelMAppWeb = null;
                    if (viewModelMAppGetValue != null) {
                        viewModelMAppWeb = viewModelMAppGetValue.getWeb();
                    }
                    // TextUtils.isEmpty treats both null and "" as empty. A missing web info or
                    // url therefore leaves this false, and the APK-based button states apply.
                    viewModelMAppWebUrlNotEmpty = !TextUtils.isEmpty(viewModelMAppWeb != null ? viewModelMAppWeb.getUrl() : null);
                }
            }
        }
        boolean lineShow = false;
        if ((dirtyFlags & 0x290L) != 0) {
            // The line under the category shows only when there are categories and an Android url.
            // Example: 2 categories and a null url give false.
            lineShow = viewModelMAppCategoryNotEmpty ? viewModelMAppAndroidUrlNotNull : false;
        }
        // 0x400 is set only when the tag list is non-null, so this is true only for a present but
        // empty list.
        boolean viewModelMAppTagEmpty = (dirtyFlags & 0x400L) != 0 && viewModelMAppTagSize == 0;
        boolean memoShow = false;
        if ((dirtyFlags & 0x290L) != 0) {
            // The memo preview shows when the app has no tags at all, whether the list is null or
            // empty.
            memoShow = viewModelMAppTagNull ? true : viewModelMAppTagEmpty;
        }
        // batch finished

        if ((dirtyFlags & 0x240L) != 0) {
            // One listener serves all six views, and the handler has to tell them apart by the
            // view it receives. A null listener clears their clicks.
            this.back.setOnClickListener(onClickListener);
            this.coupon.setOnClickListener(onClickListener);
            this.lottery.setOnClickListener(onClickListener);
            this.mission.setOnClickListener(onClickListener);
            this.search.setOnClickListener(onClickListener);
            this.showAllMemo.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            MainBindingAdapterKt.setAppTags(this.category, viewModelMAppGetValue, false, true);
            MainBindingAdapterKt.setSrcToImage(this.icon, viewModelMAppIcon);
            MainBindingAdapterKt.setShow(this.line, lineShow);
            TextViewBindingAdapter.setText(this.mboundView13, viewModelMAppScoreText);
            TextViewBindingAdapter.setText(this.mboundView15, missionText);
            TextViewBindingAdapter.setText(this.mboundView17, walletText);
            // cover screenshots: one fixed-height image per url, hidden when there is none
            LinearLayout coverLayout = this.mboundView18;
            // No covers hides the strip. Otherwise it is cleared and rebuilt, so repeated passes
            // do not pile up duplicate images.
            if (viewModelMAppCover == null || viewModelMAppCover.isEmpty()) {
                coverLayout.setVisibility(View.GONE);
            }
            else {
                coverLayout.removeAllViews();
                coverLayout.setVisibility(View.VISIBLE);
                // The cover height is 215dp converted to pixels for this screen's density and
                // shared by every cover image.
                int coverHeight = QMUIDisplayHelper.dp2px(coverLayout.getContext(), 215);
                ArrayList coverViews = new ArrayList<>();
                int index = 0;
                for (String coverUrl : viewModelMAppCover) {
                    Context context = coverLayout.getContext();
                    FixedHeightImageView coverView = new FixedHeightImageView(context, 0, 0);
                    coverView.setMFixedHeight(coverHeight);
                    coverView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // The width wraps the image and the height fills the strip, with the fixed
                    // height set above giving the visual size.
                    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // DimenCache.dp8 (8dp in px) is a shared static that is computed on first use
                    // while it is still 0. The margins use integer division by 4, so 24 gives 6
                    // and 22 gives 5.
                    if (DimenCache.INSTANCE.getDp8() == 0) {
                        DimenCache.INSTANCE.setDp8(QMUIDisplayHelper.dp2px(coverLayout.getContext(), 8));
                    }
                    params.setMarginStart(DimenCache.INSTANCE.getDp8() / 4);
                    if (DimenCache.INSTANCE.getDp8() == 0) {
                        DimenCache.INSTANCE.setDp8(QMUIDisplayHelper.dp2px(coverLayout.getContext(), 8));
                    }
                    params.setMarginEnd(DimenCache.INSTANCE.getDp8() / 4);
                    coverView.setLayoutParams(params);
                    // Each click action gets its own index plus the full url list and the shared
                    // coverViews list. That list is complete once the loop ends, so any cover can
                    // reach all its siblings when clicked.
                    AppCoverImageClick clickAction = new AppCoverImageClick(coverView, index, coverLayout, coverHeight, viewModelMAppCover, coverViews);
                    // The click action is passed through throttleClick with an interval argument
                    // of 200 before being attached.
                    coverView.setOnClickListener(com.qmuiteam.qmui.kotlin.ViewKtKt.throttleClick(200L, clickAction));
                    MainBindingAdapterKt.setSrcToImage(coverView, coverUrl);
                    // Order matters: the view is added to coverViews in the same order as the
                    // urls, so list position equals the index given to its click action.
                    coverViews.add(coverView);
                    coverLayout.addView(coverView);
                    index++;
                }
            }
            // memo and memoAll get the same text, and only memo has its visibility tied to
            // memoShow here.
            TextViewBindingAdapter.setText(this.memo, viewModelMAppMemo);
            MainBindingAdapterKt.setShow(this.memo, memoShow);
            TextViewBindingAdapter.setText(this.memoAll, viewModelMAppMemo);
            TextViewBindingAdapter.setText(this.name, viewModelMAppTitle);
            MainBindingAdapterKt.setShow(this.scoreLayout, viewModelMAppScoreGtZero);
            MainBindingAdapterKt.setAppSize(this.size, viewModelMAppGetValue);
            MainBindingAdapterKt.setShow(this.size, viewModelMAppAndroidUrlNotNull);
            // Tags are added to the container each pass, and the container is hidden when the list
            // is null or empty.
            MainBindingAdapterKt.addAppTags(this.tagLayout, viewModelMAppTag);
            MainBindingAdapterKt.setShow(this.tagLayout, viewModelMAppTagNotEmpty);
            TextViewBindingAdapter.setText(this.toolbarTitle, viewModelMAppTitle);
        }
        if ((dirtyFlags & 0x3b4L) != 0) {
            // The speed readout and its caption are visible only while the APK state is
            // downloading.
            MainBindingAdapterKt.setShow(this.downloadSpeed, apkStateDownloading);
            MainBindingAdapterKt.setShow(this.speedTxt, apkStateDownloading);
        }
        if ((dirtyFlags & 0x3bcL) != 0) {
            // Receives the negated speed flag. Example: with no speed LiveData value it gets true.
            MainBindingAdapterKt.setExpectedRestTime(this.downloadSpeed, viewModelMAppAndroidExtendInfoGet, Boolean.valueOf(viewModelLIsSpeedNot), false);
            // speed button background follows the download state
            FrameLayout speedButton = this.mboundView22;
            // Worked cases: a non-empty web url or no extend info keeps the default color. State
            // none gives the second color. Any other state while the speed flag is true gives the
            // grey. Downloading without it gives the second color. Other states keep the default.
            int backgroundColor = Color.parseColor("#FDAB33");
            if (!viewModelMAppWebUrlNotEmpty && viewModelMAppAndroidExtendInfoGet != null) {
                ApkExtendInfo.ApkState apkState = viewModelMAppAndroidExtendInfoGet.getApkState();
                if (apkState != ApkExtendInfo.ApkState.none) {
                    if (!viewModelLIsSpeedNotUnboxed) {
                        backgroundColor = Color.parseColor("#d6d6d6");
                    }
                    else if (apkState == ApkExtendInfo.ApkState.downloading) {
                        backgroundColor = Color.parseColor("#14B9C8");
                    }
                }
                else {
                    backgroundColor = Color.parseColor("#14B9C8");
                }
            }
            // A fresh drawable is built each pass with no stroke and a solid color, so the
            // previous state's color never lingers.
            QMUIRoundButtonDrawable background = new QMUIRoundButtonDrawable();
            background.setStrokeData(0, null);
            background.setBgData(ColorStateList.valueOf(backgroundColor));
            Context context = speedButton.getContext();
            if (DimenCache.INSTANCE.getDp8() == 0) {
                DimenCache.INSTANCE.setDp8(QMUIDisplayHelper.dp2px(context, 8));
            }
            // The corner radius is half of 8dp in pixels. Example: dp8 of 24 gives 12.0. The eight
            // entries are the x and y radius of each of the four corners.
            float radius = DimenCache.INSTANCE.getDp8() / 2.0F;
            background.setIsRadiusAdjustBounds(false);
            float[] radii = new float[8];
            for (int i = 0; i < 8; i++) {
                radii[i] = radius;
            }
            background.setCornerRadii(radii);
            speedButton.setBackground(background);
            // speed button text and color follow the download state
            TextView speedView = this.speed;
            int textColor = Color.parseColor("#ffffff");
            String speedText;
            // The state checks are ordered. none, downloaded and installed are tested before the
            // error check, so the downloading-state error only matters for the remaining states
            // such as downloading.
            if (!viewModelMAppWebUrlNotEmpty && viewModelMAppAndroidExtendInfoGet != null) {
                ApkExtendInfo.ApkState apkState = viewModelMAppAndroidExtendInfoGet.getApkState();
                if (apkState == ApkExtendInfo.ApkState.none) {
                    speedText = "\u7acb\u5373\u4e0b\u8f7d";
                }
                else if (apkState == ApkExtendInfo.ApkState.downloaded) {
                    textColor = Color.parseColor("#ffffff");
                    speedText = "\u5b89\u88c5";
                }
                else if (apkState == ApkExtendInfo.ApkState.installed) {
                    textColor = Color.parseColor("#ffffff");
                    speedText = "\u542f\u52a8";
                }
                else if (viewModelMAppAndroidExtendInfoGet.getDownloadingState() == ApkExtendInfo.DownloadingState.error) {
                    textColor = Color.parseColor("#ffffff");
                    speedText = "\u91cd\u8bd5";
                }
                else {
                    // The percentage is placed into the format string before String.format runs.
                    // That is why this branch writes "%%" for a literal percent, while the
                    // unformatted branch below uses a single "%".
                    StringBuilder builder = new StringBuilder();
                    if (!viewModelLIsSpeedNotUnboxed) {
                        String format = builder.append("\u6b63\u5728\u6781\u901f\u4e0b\u8f7d(").append(ApkProgressHelper.getProgressPercent(viewModelMAppAndroidExtendInfoGet))
                                .append("%%)\uff1a+%.1fMB/S").toString();
                        DownloadProgress progress = viewModelMAppAndroidExtendInfoGet.getDownloadProgress();
                        // Bytes per second divided by 1048576 gives MB/s to one decimal. Example:
                        // 2621440 gives "2.5". A missing progress object shows 0.0.
                        speedText = String.format(format, (progress != null ? (float) progress.downloadedBytesPerSecond : 0.0F) / 1048576);
                        // While counting down, the progress text uses the grey text color. Every
                        // other branch leaves it at the initial value.
                        textColor = Color.parseColor("#666666");
                    }
                    else {
                        speedText = builder.append("\u7acb\u5373\u52a0\u901f(").append(ApkProgressHelper.getProgressPercent(viewModelMAppAndroidExtendInfoGet)).append("%)").toString();
                    }
                }
            }
            else {
                // Used when the app has a web url or no extend info yet.
                speedText = "\u7acb\u5373\u8bd5\u73a9";
            }
            speedView.setText(speedText);
            speedView.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // Attached on the same bits as the wrapper was built, so a null view model clears the
            // click with a null listener.
            this.mboundView22.setOnClickListener(viewModelOnClickSpeedBtnListener);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            // mboundView5 is shown only for apps whose type is exactly "sdk". The check is
            // case-sensitive.
            MainBindingAdapterKt.setShow(this.mboundView5, viewModelMAppTypeEqualsSdk);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            // Driven only by the rest-seconds LiveData (0x1) or a view model change, separately
            // from the other speed-button updates.
            MainBindingAdapterKt.setSpeedTxtState(this.speedTxt, viewModelLSpeedRestSecondsGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model that receives the speed-button click. It is repointed on each pass
         * instead of allocating a new listener.
         */
        public AppDetailViewModel value;
        public OnClickListenerImpl setValue(AppDetailViewModel value) {
            this.value = value;
            // Returns itself for chaining, or null so that a missing view model leaves the view
            // without a listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's download handler.
            value.onDownloadClick(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
