/*
 * Concrete binding for item_playing_content that turns a MyGame model into an icon, title, memo,
 * last-opened time and two launch buttons, and keeps the download button in step with an
 * observable ApkExtendInfo. Setters mark 0x4 for the listener and 0x8 for the model. Observable
 * changes mark 0x2 for the ObservableField and 0x1 for the info it holds, and 0x10 means
 * everything. executeBindings walks app, android and extendInfo null-safely, re-registers on both
 * observables, and updates each group of views only when its bits are set.
 */
package com.normevo.box.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.normevo.box.R;
import com.normevo.box.data.adapter.MainBindingAdapterKt;

import app.log.RelativeTimeUtils;
import lib.apk.download.adapter.ApkChannelReader;

public class ItemPlayingContentBindingImpl extends ItemPlayingContentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // layout_btn has no bound expression, so it is found by id and placed in slot 7, after the
    // seven tagged views in slots 0 to 6.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.layout_btn, 7);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  public final android.widget.TextView mboundView4;

  public ItemPlayingContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public ItemPlayingContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields. Slot 1 watches the ObservableField from android.extendInfo, and slot 0
    // watches the ApkExtendInfo it currently holds.
    super(bindingComponent, root, 2
      , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[1]
      , (com.normevo.box.widget.DownloadProgressView) bindings[5]
      , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      );
    // mboundView4 is the memo text view; it is kept only here because the base class has no field
    // for it.
    this.avatar.setTag(null);
    this.btAndroid.setTag(null);
    this.btItemH5.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.openTime.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with the full-refresh bit, which every mask in executeBindings
        // includes.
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
      setViewModel((com.normevo.box.data.bean.MyGame) variable);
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
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.normevo.box.data.bean.MyGame ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 is the ApkExtendInfo and field 1 the ObservableField, matching the slot numbers
    // passed to updateRegistration.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAppAndroidExtendInfoGet((com.peldevia.apk.ApkExtendInfo) object, fieldId);
      case 1 :
        return onChangeViewModelAppAndroidExtendInfo((androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelAppAndroidExtendInfoGet(com.peldevia.apk.ApkExtendInfo ViewModelAppAndroidExtendInfoGet, int fieldId) {
    // Only fieldId 0, the all-properties id, counts as a change; any other property id returns
    // false and schedules nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAppAndroidExtendInfo(androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo> ViewModelAppAndroidExtendInfo, int fieldId) {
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
      // Snapshotting and zeroing under the lock lets a change that fires during this pass set a
      // bit for the next pass instead of being cleared.
      mDirtyFlags = 0;
    }
    java.lang.String viewModelAppMemo = null;
    java.lang.String viewModelAppTitle = null;
    java.lang.String viewModelAppIcon = null;
    android.view.View.OnClickListener onClickListener = mOnClickListener;
    java.util.Date viewModelLastOpenAt = null;
    boolean viewModelAppAndroidNotNull = false;
    com.peldevia.apk.ApkExtendInfo viewModelAppAndroidExtendInfoGet = null;
    com.normevo.box.data.bean.AndroidInfo viewModelAppAndroid = null;
    boolean viewModelAppWebUrlNotEmpty = false;
    com.normevo.box.data.bean.MyGame viewModel = mViewModel;
    com.normevo.box.data.bean.WebInfo viewModelAppWeb = null;
    androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo> viewModelAppAndroidExtendInfo = null;
    java.lang.String viewModelAppWebUrl = null;
    com.normevo.box.data.bean.MarketInfo viewModelApp = null;

    // 0x1b is 0x1|0x2|0x8|0x10, meaning the model or either observable changed; a listener-only
    // change (0x4) skips all model reads.
    if ((dirtyFlags & 0x1bL) != 0) {

        if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.lastOpenAt
                    viewModelLastOpenAt = viewModel.getLastOpenAt();
                }
        }

        // The app and android reads sit outside the 0x18 check because the observable chain needs
        // them even when only 0x1 or 0x2 is set.
        if (viewModel != null) {
            // read viewModel.app
            viewModelApp = viewModel.getApp();
        }
        if (viewModelApp != null) {
            // read viewModel.app.android
            viewModelAppAndroid = viewModelApp.getAndroid();
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // read viewModel.app.android != null
            viewModelAppAndroidNotNull = (viewModelAppAndroid) != (null);
        }
        if (viewModelAppAndroid != null) {
            // read viewModel.app.android.extendInfo
            viewModelAppAndroidExtendInfo = viewModelAppAndroid.getExtendInfo();
        }
        // Registering the current field, or null, moves the listener off any ObservableField from
        // an earlier model, so only the live one can set 0x2.
        updateRegistration(1, viewModelAppAndroidExtendInfo);
        if (viewModelAppAndroidExtendInfo != null) {
            // read viewModel.app.android.extendInfo.get()
            viewModelAppAndroidExtendInfoGet = viewModelAppAndroidExtendInfo.get();
        }
        // Registers on the value the field holds now; after the field is set again, the next pass
        // re-reads get() and moves this listener to the new object.
        updateRegistration(0, viewModelAppAndroidExtendInfoGet);

        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModelApp != null) {
                    // read viewModel.app.web
                    viewModelAppWeb = viewModelApp.getWeb();
                    // read viewModel.app.title
                    viewModelAppTitle = viewModelApp.getTitle();
                    // read viewModel.app.memo
                    viewModelAppMemo = viewModelApp.getMemo();
                    // read viewModel.app.icon
                    viewModelAppIcon = viewModelApp.getIcon();
                }


                if (viewModelAppWeb != null) {
                    // read viewModel.app.web.url
                    viewModelAppWebUrl = viewModelAppWeb.getUrl();
                }


                // read TextUtils.isEmpty(viewModel.app.web.url)
                viewModelAppWebUrlNotEmpty = !TextUtils.isEmpty(viewModelAppWebUrl);
        }
    }
    // Worked case: the ObservableField fires and onFieldChange sets 0x2. Since 0x2 & 0x18 is 0,
    // these view updates are skipped and the null locals above are never applied.
    if ((dirtyFlags & 0x18L) != 0) {
        MainBindingAdapterKt.setSrcToImage(this.avatar, viewModelAppIcon);
        MainBindingAdapterKt.setShow(this.btAndroid, viewModelAppAndroidNotNull);
        MainBindingAdapterKt.setShow((View) this.btItemH5, viewModelAppWebUrlNotEmpty);
        TextViewBindingAdapter.setText(this.mboundView4, viewModelAppMemo);
        // When lastOpenAt is null, openTime is not written, unlike title and memo, which are set
        // even to null.
        if (viewModelLastOpenAt != null) {
            this.openTime.setText(new StringBuilder("").append(RelativeTimeUtils.formatRelativeTime(viewModelLastOpenAt)).toString());
        }
        TextViewBindingAdapter.setText(this.title, viewModelAppTitle);
    }
    // Both buttons share one listener, which receives the clicked view to tell them apart.
    if ((dirtyFlags & 0x14L) != 0) {
        this.btAndroid.setOnClickListener(onClickListener);
        this.btItemH5.setOnClickListener(onClickListener);
    }
    // Runs for any model or observable change, so in the 0x2 case above the download button still
    // receives the newly read ApkExtendInfo.
    if ((dirtyFlags & 0x1bL) != 0) {
        ApkChannelReader.bindDownloadButton(this.btAndroid, viewModelAppAndroidExtendInfoGet, null);
    }
  }
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
