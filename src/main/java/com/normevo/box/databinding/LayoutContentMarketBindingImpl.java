/*
 * Concrete binding for a market entry card. From a MarketInfo it fills the title, memo and icon,
 * and it passes setShow whether the web url is non-empty, whether an Android entry exists, whether
 * both hold, and whether the type is "sdk". It sets one click listener on the card and on both
 * open frames, and drives the download button from the Android entry's observable extend info.
 * Setters and observable callbacks each set a bit in mDirtyFlags under the object's lock;
 * executeBindings takes and clears the mask, then recomputes only the groups whose bits are set.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lib.apk.download.adapter.ApkChannelReader;

public class LayoutContentMarketBindingImpl extends LayoutContentMarketBinding {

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
  public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout mboundView0;
  @NonNull
  public final android.widget.ImageView mboundView3;

  public LayoutContentMarketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills ten slots, one per bound view, and the constructor below unpacks them by
    // index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public LayoutContentMarketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 reserves registration slots 0 and 1. updateRegistration uses them
    // for the extend-info field and its current value.
    super(bindingComponent, root, 2
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (com.normevo.box.widget.DownloadProgressView) bindings[9]
      , (android.widget.TextView) bindings[5]
      , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[6]
      , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[2]
      , (android.widget.TextView) bindings[4]
      , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[8]
      , (android.widget.Space) bindings[7]
      );
    this.app.setTag(null);
    this.btAndroid.setTag(null);
    this.desc.setTag(null);
    this.h5Open.setTag(null);
    this.icon.setTag(null);
    this.mboundView0 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The image at slot 3 has no handle in the base class, so it is held here.
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.name.setTag(null);
    this.open.setTag(null);
    this.space.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-refresh bit. It is part of all three masks tested in executeBindings
        // (0x1b, 0x18 and 0x14), so a full invalidation refreshes every bound view.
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
    if (12 == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else if (19 == variableId) {
      setViewModel((com.normevo.box.data.bean.MarketInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
        // Bit 0x4 only feeds the 0x14 block, so a new listener is reattached to the card and
        // frames without the view-model being read again.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.normevo.box.data.bean.MarketInfo ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x8 is in both 0x18 and 0x1b, so a new MarketInfo refreshes texts, images,
        // visibility and the download button, but not the click listeners.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the ObservableField holding the extend info, and field 1 is its current
    // value, matching the updateRegistration calls in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAndroidExtendInfo((androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo>) object, fieldId);
      case 1 :
        return onChangeViewModelAndroidExtendInfoGet((com.peldevia.apk.ApkExtendInfo) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelAndroidExtendInfo(androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo> ViewModelAndroidExtendInfo, int fieldId) {
    // fieldId 0 is the catch-all property id. Returning true tells ViewDataBinding the change
    // matters so it schedules a rebind; any other property id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAndroidExtendInfoGet(com.peldevia.apk.ApkExtendInfo ViewModelAndroidExtendInfoGet, int fieldId) {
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClickListener = mOnClickListener;
    androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo> viewModelAndroidExtendInfo = null;
    boolean viewModelWebUrlJavaLangObjectNull = false;
    com.normevo.box.data.bean.AndroidInfo viewModelAndroid = null;
    boolean viewModelTypeEqualsSdk = false;
    java.lang.String viewModelWebUrl = null;
    com.normevo.box.data.bean.MarketInfo viewModel = mViewModel;
    java.lang.String viewModelTitle = null;
    java.lang.String viewModelMemo = null;
    java.lang.String viewModelIcon = null;
    com.normevo.box.data.bean.WebInfo viewModelWeb = null;
    com.peldevia.apk.ApkExtendInfo viewModelAndroidExtendInfoGet = null;
    java.lang.String viewModelType = null;
    boolean viewModelAndroidJavaLangObjectNull = false;
    boolean showSpace = false;

    // Runs when the observable field, its value, the view-model or the full-refresh bit has
    // changed. The download button depends on all of these.
    if ((dirtyFlags & 0x1bL) != 0) {

        // Texts, icon and visibility depend only on the view-model, so they are recomputed for
        // bits 0x8 or 0x10 and not for observable-only changes.
        if ((dirtyFlags & 0x18L) != 0) {

            if (viewModel != null) {
                // read viewModel.web
                viewModelWeb = viewModel.getWeb();
                // read viewModel.memo
                viewModelMemo = viewModel.getMemo();
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.icon
                viewModelIcon = viewModel.getIcon();
                // read viewModel.type
                viewModelType = viewModel.getType();
            }
            if (viewModelWeb != null) {
                // read viewModel.web.url
                viewModelWebUrl = viewModelWeb.getUrl();
            }
            // Guarding the equals call keeps a null type from throwing; a null type counts as not
            // "sdk".
            if (viewModelType != null) {
                // read viewModel.type.equals("sdk")
                viewModelTypeEqualsSdk = viewModelType.equals("sdk");
            }

            // read !TextUtils.isEmpty(viewModel.web.url)
            viewModelWebUrlJavaLangObjectNull = !android.text.TextUtils.isEmpty(viewModelWebUrl);

            if(viewModelWebUrlJavaLangObjectNull) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

        // Read again outside the 0x18 block because an observable-only change (bit 0x1 or 0x2)
        // still needs the current Android entry to reach its extend info.
        if (viewModel != null) {
            // read viewModel.android
            viewModelAndroid = viewModel.getAndroid();
        }

                if (viewModelAndroid != null) {
                    // read viewModel.android.extendInfo
                    viewModelAndroidExtendInfo = viewModelAndroid.getExtendInfo();
                }
                // Re-registering on each pass moves the listener onto the current ObservableField.
                // Changes from a replaced Android entry then no longer trigger rebinds, and a null
                // value only unregisters.
                updateRegistration(0, viewModelAndroidExtendInfo);


                if (viewModelAndroidExtendInfo != null) {
                    // read viewModel.android.extendInfo.get()
                    viewModelAndroidExtendInfoGet = viewModelAndroidExtendInfo.get();
                }
                // The value is registered as well, so a change inside the ApkExtendInfo itself
                // sets bit 0x2.
                updateRegistration(1, viewModelAndroidExtendInfoGet);

        if ((dirtyFlags & 0x18L) != 0) {
            // read viewModel.android != null
            viewModelAndroidJavaLangObjectNull = viewModelAndroid != null;
        }
    }

    if ((dirtyFlags & 0x18L) != 0) {
        // the spacer is only shown when both the web entry and the android entry are shown
        showSpace = viewModelWebUrlJavaLangObjectNull && viewModelAndroidJavaLangObjectNull;

        // The same MarketInfo goes to setTagData on the card and on both open frames, which all
        // share one click listener.
        com.normevo.box.data.adapter.MainBindingAdapterKt.setTagData(this.app, viewModel);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, viewModelMemo);
        com.normevo.box.data.adapter.MainBindingAdapterKt.setTagData(this.h5Open, viewModel);
        com.normevo.box.data.adapter.MainBindingAdapterKt.setShow(this.h5Open, viewModelWebUrlJavaLangObjectNull);
        com.normevo.box.data.adapter.MainBindingAdapterKt.setSrcToImage(this.icon, viewModelIcon);
        com.normevo.box.data.adapter.MainBindingAdapterKt.setShow(this.mboundView3, viewModelTypeEqualsSdk);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelTitle);
        com.normevo.box.data.adapter.MainBindingAdapterKt.setTagData(this.open, viewModel);
        com.normevo.box.data.adapter.MainBindingAdapterKt.setShow(this.open, viewModelAndroidJavaLangObjectNull);
        com.normevo.box.data.adapter.MainBindingAdapterKt.setShow(this.space, showSpace);
    }
    // Example: after only setOnClickListener the mask is 0x4, so only this block runs and the
    // texts and images are left as they were.
    if ((dirtyFlags & 0x14L) != 0) {

        this.app.setOnClickListener(onClickListener);
        this.h5Open.setOnClickListener(onClickListener);
        this.open.setOnClickListener(onClickListener);
    }
    // Also runs on observable changes, so the download button updates without a new MarketInfo. A
    // missing Android entry or field passes null to bindDownloadButton.
    if ((dirtyFlags & 0x1bL) != 0) {

        ApkChannelReader.bindDownloadButton(this.btAndroid, viewModelAndroidExtendInfoGet, null);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel.android.extendInfo
        flag 1 (0x2L): viewModel.android.extendInfo.get()
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): TextUtils.isEmpty(viewModel.web.url)
        flag 6 (0x40L): !TextUtils.isEmpty(viewModel.web.url)
    flag mapping end*/
}
