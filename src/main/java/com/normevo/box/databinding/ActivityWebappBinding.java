/*
 * Declares the abstract data binding for the web app layout, which exposes a WebView, a
 * WebProgress bar and one bindable variable, the WebAppActivity component. Static inflate and bind
 * overloads route to ViewDataBinding with R.layout.activity_webapp, and the non-deprecated ones
 * supply DataBindingUtil's default component. A subclass passes the two views into the constructor
 * and implements setComponent. The shown subclass stores the component in mComponent, which
 * getComponent reads.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.module.webviewapp.WebAppActivity;

import me.jingbin.progress.WebProgress;

public abstract class ActivityWebappBinding extends ViewDataBinding {
  @NonNull
  public static ActivityWebappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // attachToRoot is passed through, so when it is true the root is already added to root on
    // return.
    return (ActivityWebappBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_webapp, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityWebappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated without a parent, so the caller must attach the root view.
    return (ActivityWebappBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_webapp, null, false, bindingComponent);
  }

  public static ActivityWebappBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebappBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityWebappBinding)bind(bindingComponent, view, R.layout.activity_webapp);
  }

  /**
   * Read back by getComponent and assigned through the subclass's setComponent.
   */
  @Bindable
  public WebAppActivity mComponent;

  @NonNull
  public final WebProgress webViewProgress;

  @NonNull
  public final WebView webview;

  /**
   * The views arrive already cast by the subclass from its mapped binding array, indices 3 and 2.
   */
  public ActivityWebappBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebProgress webViewProgress, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webViewProgress = webViewProgress;
    this.webview = webview;
  }

  public abstract void setComponent(@Nullable WebAppActivity component);

  @Nullable
  public WebAppActivity getComponent() {
    return mComponent;
  }
}
