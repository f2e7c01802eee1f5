/*
 * Abstract binding for the activity_main layout. It holds typed references to the layout's buttons
 * and its one text view, plus two bindable variables that a concrete subclass sets and binds. The
 * static inflate and bind methods resolve the layout through ViewDataBinding using
 * R.layout.activity_main. When no binding component is given they fall back to the default one,
 * and they return the instance ViewDataBinding creates for that layout.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.module.test.activity.MainActivity;
import com.normevo.box.module.test.activity.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final Button bt400;

  @NonNull
  public final Button bt401;

  @NonNull
  public final Button bt403;

  @NonNull
  public final Button btDownloadWithPackageName;

  @NonNull
  public final Button btDownloadWithoutPackageName;

  @NonNull
  public final Button btH5;

  @NonNull
  public final Button btLaunchFragment;

  @NonNull
  public final Button btList;

  @NonNull
  public final Button btNetworkResultNull;

  @NonNull
  public final Button btNetworkStart;

  @NonNull
  public final Button btPageState;

  @NonNull
  public final Button btPost;

  @NonNull
  public final Button btTest;

  @NonNull
  public final Button btUpload;

  @NonNull
  public final Button btUploadUri;

  @NonNull
  public final Button btnToast;

  @NonNull
  public final Button enterHome;

  @NonNull
  public final Button enterLogin;

  @NonNull
  public final Button remindToDoTask;

  @NonNull
  public final Button selectForumBorad;

  @NonNull
  public final Button selectIcon;

  @NonNull
  public final Button selectTag;

  @NonNull
  public final Button taskCenter;

  @NonNull
  public final TextView tvTest;

  @Bindable
  public MainActivity mComponent;

  /**
   * Same role for the view model; in ActivityMainBindingImpl its setter also schedules a rebind.
   */
  @Bindable
  public MainViewModel mViewModel;

  /**
   * The view arguments must arrive in this parameter order; the subclass takes each one from a
   * fixed slot of its mapped bindings array. _localFieldCount tells the base how many observable
   * slots to track.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bt400, Button bt401, Button bt403, Button btDownloadWithPackageName,
      Button btDownloadWithoutPackageName, Button btH5, Button btLaunchFragment, Button btList,
      Button btNetworkResultNull, Button btNetworkStart, Button btPageState, Button btPost,
      Button btTest, Button btUpload, Button btUploadUri, Button btnToast, Button enterHome,
      Button enterLogin, Button remindToDoTask, Button selectForumBorad, Button selectIcon,
      Button selectTag, Button taskCenter, TextView tvTest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bt400 = bt400;
    this.bt401 = bt401;
    this.bt403 = bt403;
    this.btDownloadWithPackageName = btDownloadWithPackageName;
    this.btDownloadWithoutPackageName = btDownloadWithoutPackageName;
    this.btH5 = btH5;
    this.btLaunchFragment = btLaunchFragment;
    this.btList = btList;
    this.btNetworkResultNull = btNetworkResultNull;
    this.btNetworkStart = btNetworkStart;
    this.btPageState = btPageState;
    this.btPost = btPost;
    this.btTest = btTest;
    this.btUpload = btUpload;
    this.btUploadUri = btUploadUri;
    this.btnToast = btnToast;
    this.enterHome = enterHome;
    this.enterLogin = enterLogin;
    this.remindToDoTask = remindToDoTask;
    this.selectForumBorad = selectForumBorad;
    this.selectIcon = selectIcon;
    this.selectTag = selectTag;
    this.taskCenter = taskCenter;
    this.tvTest = tvTest;
  }

  /**
   * Abstract so the implementation decides how much a new component invalidates.
   */
  public abstract void setComponent(@Nullable MainActivity component);

  @Nullable
  public MainActivity getComponent() {
    return mComponent;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default binding component; when attachToRoot is true the inflated view is
   * added to root.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless inflation, equivalent to passing a null root and false for attachToRoot.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal uses the layout id to build the concrete binding type for activity_main.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component; the view is expected to come from
   * activity_main, since the layout id chooses the binding.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the returned binding was generated for activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
