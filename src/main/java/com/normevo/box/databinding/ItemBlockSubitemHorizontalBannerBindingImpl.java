/*
 * Binds a BigBannerBlockContent and a click listener onto the banner item views, showing an image,
 * a video cover or app details depending on the banner and app types. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, re-reads just the model paths the bits cover, and pushes the
 * results through binding adapters. Three observables are watched: the video's remaining seconds,
 * the app's extend info field and the value inside it. A change to any of them refreshes only the
 * views that depend on it.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.normevo.box.R;
import com.normevo.box.data.adapter.MainBindingAdapterKt;

import app.binding.BindingAdapters;

import lib.apk.download.adapter.ApkChannelReader;

public class ItemBlockSubitemHorizontalBannerBindingImpl extends ItemBlockSubitemHorizontalBannerBinding  {

    /**
     * There are no included layouts. The player view gets slot 15 in the bindings array because it
     * carries an id but no binding expression.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.exoPlayerView, 15);
    }
    /**
     * These views are reached only through binding expressions. Each suffix is its slot in the
     * bindings array, matching the casts in the constructor.
     */
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView10;
    @NonNull
    public final android.widget.ImageView mboundView2;
    @NonNull
    public final android.widget.FrameLayout mboundView3;
    @NonNull
    public final android.widget.TextView mboundView7;

    public ItemBlockSubitemHorizontalBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and fills a 16-slot array, one slot per bound
        // or id-carrying view, indexed as the constructor's casts expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ItemBlockSubitemHorizontalBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields this binding registers, matching the local field
        // ids 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[1]
            , (com.normevo.box.widget.DownloadProgressView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[15]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        // Clearing the tags removes the binding markers the layout placed on these views.
        // setRootTag then links this binding to the root view so it can be found from that view
        // later.
        this.bannerContent.setTag(null);
        this.btAndroid.setTag(null);
        this.cover.setTag(null);
        this.coverBg.setTag(null);
        this.icon.setTag(null);
        this.layoutBannerApp.setTag(null);
        this.layoutBannerMedia.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.name.setTag(null);
        this.size.setTag(null);
        this.tag.setTag(null);
        setRootTag(root);
        // Forces a first full pass; without it the views would keep layout defaults until a
        // variable was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the invalidate-all bit is enough, because every mask tested in
                // executeBindings includes 0x20, so all branches run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means some bit is still set; executeBindings resets the field to zero once
            // it takes its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the listener (12) or the view model (19), telling
        // the caller the variable does not belong to this layout.
        boolean variableSet = true;
        if (12 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.block.BigBannerBlockContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.normevo.box.data.bean.block.BigBannerBlockContent ViewModel) {
        // The field is written before the dirty bit so the pass that the rebind request triggers
        // sees the new model. notifyPropertyChanged informs observers of this binding that the
        // variable changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAppAndroidExtendInfoGet((com.peldevia.apk.ApkExtendInfo) object, fieldId);
            case 1 :
                return onChangeViewModelBannerVideoInfoRestSeconds((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelAppAndroidExtendInfo((androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAppAndroidExtendInfoGet(com.peldevia.apk.ApkExtendInfo ViewModelAppAndroidExtendInfoGet, int fieldId) {
        // fieldId 0 is the id for all properties. Notifications for any other property id are
        // ignored and do not set a dirty bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBannerVideoInfoRestSeconds(androidx.databinding.ObservableInt ViewModelBannerVideoInfoRestSeconds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppAndroidExtendInfo(androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo> ViewModelAppAndroidExtendInfo, int fieldId) {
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
            // Snapshot and clear under the lock, so a change arriving while views are being
            // updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or any link in a path is null: views get null text
        // and images, false visibility and zero seconds.
        int videoInfoRestSeconds = 0;
        java.lang.String videoInfoImageInfoUri = null;
        boolean typeEqualsSdk = false;
        java.lang.String appTitle = null;
        boolean typeEqualsImage = false;
        com.normevo.box.data.bean.AndroidInfo appAndroid = null;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        com.peldevia.apk.ApkExtendInfo viewModelAppAndroidExtendInfoGet = null;
        com.normevo.box.data.bean.block.BigBannerBlockContent viewModel = mViewModel;
        com.normevo.box.data.bean.WebInfo appWeb = null;
        androidx.databinding.ObservableInt viewModelBannerVideoInfoRestSeconds = null;
        java.lang.String appIcon = null;
        androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo> viewModelAppAndroidExtendInfo = null;
        com.normevo.box.data.bean.MarketInfo app = null;
        java.lang.String appType = null;
        java.lang.String bannerType = null;
        java.lang.String bannerImageInfoUri = null;
        com.normevo.box.data.bean.VideoInfo bannerVideoInfo = null;
        com.normevo.box.data.bean.BannerInfo banner = null;
        boolean typeEqualsVideo = false;
        com.normevo.box.data.bean.ImageInfo imageInfo = null;
        com.normevo.box.data.bean.ImageInfo videoInfoImage = null;

        // 0x37 covers every bit except the listener's, so a listener-only change (0x8) skips all
        // model reads.
        if ((dirtyFlags & 0x37L) != 0) {

            // Runs when restSeconds, the model or everything changed. Example: if only restSeconds
            // fires, dirtyFlags is 0x2, so banner and videoInfo are re-read but both 0x30
            // sub-blocks are skipped, and only the rest-seconds text is updated at the end.
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel.banner
                    banner = ((viewModel != null) ? viewModel.getBanner() : null);

                if ((dirtyFlags & 0x30L) != 0) {

                            // read banner.type
                            bannerType = ((banner != null) ? banner.getType() : null);
                            // read banner.imageInfo
                            imageInfo = ((banner != null) ? banner.getImageInfo() : null);

                            // read ("video").equals(banner.type)
                            typeEqualsVideo = ("video").equals(bannerType);
                            // read ("image").equals(banner.type)
                            typeEqualsImage = ("image").equals(bannerType);
                            // read banner.imageInfo.uri
                            bannerImageInfoUri = ((imageInfo) != null) ? imageInfo.getUri() : null;
                }

                    // read banner.videoInfo
                    bannerVideoInfo = ((banner != null) ? banner.getVideoInfo() : null);

                if ((dirtyFlags & 0x30L) != 0) {

                            // read banner.videoInfo.image
                            videoInfoImage = ((bannerVideoInfo) != null) ? bannerVideoInfo.getImage() : null;
                            // read banner.videoInfo.image.uri
                            videoInfoImageInfoUri = ((videoInfoImage) != null) ? videoInfoImage.getUri() : null;
                }

                    // read banner.videoInfo.restSeconds
                    viewModelBannerVideoInfoRestSeconds = ((bannerVideoInfo) != null) ? bannerVideoInfo.getRestSeconds() : null;
                    // Re-registering on each pass moves the observer from the previous restSeconds
                    // instance to the current one, or drops it when the path yields null.
                    updateRegistration(1, viewModelBannerVideoInfoRestSeconds);

                if (viewModelBannerVideoInfoRestSeconds != null) {
                    // read banner.videoInfo.restSeconds.get()
                    videoInfoRestSeconds = viewModelBannerVideoInfoRestSeconds.get();
                }
            }

            // 0x35 covers the extend info value, the extend info field, the model and
            // invalidate-all; a restSeconds change alone never reaches here.
            if ((dirtyFlags & 0x35L) != 0) {

                    // read viewModel.app
                    app = ((viewModel != null) ? viewModel.getApp() : null);

                        // read app.android
                        appAndroid = ((app) != null) ? app.getAndroid() : null;
                        // read app.web
                        appWeb = ((app) != null) ? app.getWeb() : null;

                        // read app.android.extendInfo
                        viewModelAppAndroidExtendInfo = ((appAndroid) != null) ? appAndroid.getExtendInfo() : null;
                    // Registration 2 watches the field holding the extend info, and registration 0
                    // watches the value inside it. Replacing the value and changing it in place
                    // therefore both reach onFieldChange.
                    updateRegistration(2, viewModelAppAndroidExtendInfo);

                    if (viewModelAppAndroidExtendInfo != null) {
                        // read app.android.extendInfo.get()
                        viewModelAppAndroidExtendInfoGet = viewModelAppAndroidExtendInfo.get();
                    }
                    updateRegistration(0, viewModelAppAndroidExtendInfoGet);

                // Title, icon and type are re-read only on a model change or full invalidation,
                // since the watched extend info does not affect them.
                if ((dirtyFlags & 0x30L) != 0) {

                            // read app.title
                            appTitle = ((app) != null) ? app.getTitle() : null;
                            // read app.icon
                            appIcon = ((app) != null) ? app.getIcon() : null;
                            // read app.type
                            appType = ((app) != null) ? app.getType() : null;

                            // read ("sdk").equals(app.type)
                            typeEqualsSdk = ((appType) != null) ? (("sdk").equals(appType)) : false;
                }
            }
        }

        // A listener change reattaches the same listener to all four clickable views, passing null
        // through when the listener was cleared.
        if ((dirtyFlags & 0x28L) != 0) {
            this.bannerContent.setOnClickListener(onClickListener);
            this.btAndroid.setOnClickListener(onClickListener);
            this.layoutBannerApp.setOnClickListener(onClickListener);
            this.layoutBannerMedia.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            // Also runs on extend info changes, so the download button is refreshed from the
            // current extend info and web info without touching the other views.
            ApkChannelReader.bindDownloadButton(this.btAndroid, viewModelAppAndroidExtendInfoGet, appWeb);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            MainBindingAdapterKt.setSrcToImage(this.cover, videoInfoImageInfoUri);
            MainBindingAdapterKt.setTagData(this.coverBg, bannerVideoInfo);
            MainBindingAdapterKt.setSrcToImage(this.icon, appIcon);
            BindingAdapters.bindBannerBottomBg(this.layoutBannerApp, banner);
            MainBindingAdapterKt.setVideoSize(this.layoutBannerMedia, bannerVideoInfo, 0, 0, 20);
            // Each media view is shown by type: an app type of "sdk" shows mboundView10, "image"
            // shows mboundView2 and "video" shows mboundView3. A null or other type gives false to
            // each.
            MainBindingAdapterKt.setShow(this.mboundView10, typeEqualsSdk);
            MainBindingAdapterKt.setShow(this.mboundView2, typeEqualsImage);
            MainBindingAdapterKt.setSrcToImage(this.mboundView2, bannerImageInfoUri);
            MainBindingAdapterKt.setShow(this.mboundView3, typeEqualsVideo);
            TextViewBindingAdapter.setText(this.name, appTitle);
            MainBindingAdapterKt.setAppSize(this.size, app);
            MainBindingAdapterKt.setAppTags(this.tag, app, true, false);
        }
        // Reached on restSeconds, model or full updates; videoInfoRestSeconds stays 0 when
        // videoInfo or restSeconds is null.
        if ((dirtyFlags & 0x32L) != 0) {
            MainBindingAdapterKt.setVideoRestSeconds(this.mboundView7, videoInfoRestSeconds);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.app.android.extendInfo.get()
        flag 1 (0x2L): viewModel.banner.videoInfo.restSeconds
        flag 2 (0x4L): viewModel.app.android.extendInfo
        flag 3 (0x8L): onClickListener
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
