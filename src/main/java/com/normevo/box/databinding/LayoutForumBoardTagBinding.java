/*
 * Typed binding for the layout_forum_board_tag layout. It exposes the layout's name TextView and
 * two bound variables: the ForumBoardTag being shown and a MutableLiveData for the selection.
 * Instances come from inflate or bind, which supply DataBindingUtil.getDefaultComponent() when no
 * component is given. These calls end in ViewDataBinding.inflateInternal or the base bind, which
 * construct the concrete subclass. Both setters are abstract so that subclass can record the
 * change and schedule a rebind, and the getters return the fields as last set.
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
import androidx.lifecycle.MutableLiveData;

import com.normevo.box.R;
import com.normevo.box.data.bean.forum.ForumBoardTag;

public abstract class LayoutForumBoardTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @Bindable
  public MutableLiveData mSelectTag;

  @Bindable
  public ForumBoardTag mViewModel;

  public LayoutForumBoardTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  public abstract void setSelectTag(@Nullable MutableLiveData selectTag);

  @Nullable
  public MutableLiveData getSelectTag() {
    return mSelectTag;
  }

  public abstract void setViewModel(@Nullable ForumBoardTag viewModel);

  @Nullable
  public ForumBoardTag getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutForumBoardTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutForumBoardTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutForumBoardTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutForumBoardTagBinding>inflateInternal(inflater, R.layout.layout_forum_board_tag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutForumBoardTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutForumBoardTagBinding>inflateInternal(inflater, R.layout.layout_forum_board_tag, null, false, component);
  }

  public static LayoutForumBoardTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutForumBoardTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding from this layout id, so the view should be the root of an
    // inflated layout_forum_board_tag.
    return (LayoutForumBoardTagBinding)bind(component, view, R.layout.layout_forum_board_tag);
  }
}
