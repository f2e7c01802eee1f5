/*
 * Declares the abstract data-binding type for the sign layout. It exposes the memo and title
 * TextViews, a QMUIRoundButton and a RecyclerView, and holds one bindable MissionTask. The view
 * references are final and set once through the constructor; no adapter, listener or text is
 * assigned here. All static inflate and bind methods target R.layout.layout_sign, and the short
 * forms supply the default binding component before delegating.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.box.R;
import com.normevo.kwhttp.data.task.MissionTask;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class LayoutSignBinding extends ViewDataBinding {
  @NonNull
  public final TextView memo;

  @NonNull
  public final QMUIRoundButton qrbSign;

  @NonNull
  public final RecyclerView rvHeader;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only the subclass setter marks the binding dirty. getViewModel returns whatever was last
   * stored, which is null before any call.
   */
  @Bindable
  public MissionTask mViewModel;

  public LayoutSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView memo, QMUIRoundButton qrbSign, RecyclerView rvHeader, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memo = memo;
    this.qrbSign = qrbSign;
    this.rvHeader = rvHeader;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable MissionTask viewModel);

  @Nullable
  public MissionTask getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true, the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSignBinding>inflateInternal(inflater, R.layout.layout_sign, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSignBinding>inflateInternal(inflater, R.layout.layout_sign, null, false, component);
  }

  public static LayoutSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSignBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding from the view and the layout_sign id, and the result is cast to
    // this type.
    return (LayoutSignBinding)bind(component, view, R.layout.layout_sign);
  }
}
