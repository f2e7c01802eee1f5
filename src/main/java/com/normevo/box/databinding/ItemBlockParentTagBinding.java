/*
 * Declares the typed view holder for item_block_parent_tag. It exposes one RecyclerView as a final
 * field and holds a bindable click listener and a BaseBlock<BlockContent> view model. Callers get
 * an instance from inflate or bind and set the variables through the abstract setters, which a
 * subclass implements to push them into the list. The getters just return the stored fields.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.box.R;
import com.normevo.box.data.bean.block.BaseBlock;
import com.normevo.box.data.bean.block.BlockContent;

public abstract class ItemBlockParentTagBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public BaseBlock<BlockContent> mViewModel;

  /**
   * The subclass passes in the RecyclerView it found in the inflated layout; the local field count
   * tells the base class how many observables it may watch.
   */
  public ItemBlockParentTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable BaseBlock<BlockContent> viewModel);

  @Nullable
  public BaseBlock<BlockContent> getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBlockParentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, using the default binding component.
   */
  @NonNull
  public static ItemBlockParentTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is the DataBindingComponent that supplies instance binding adapters;
   * the short overloads pass DataBindingUtil.getDefaultComponent.
   */
  @NonNull
  @Deprecated
  public static ItemBlockParentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBlockParentTagBinding>inflateInternal(inflater, R.layout.item_block_parent_tag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBlockParentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBlockParentTagBinding>inflateInternal(inflater, R.layout.item_block_parent_tag, null, false, component);
  }

  public static ItemBlockParentTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the base bind, which resolves the binding for the item_block_parent_tag
   * layout id.
   */
  @Deprecated
  public static ItemBlockParentTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBlockParentTagBinding)bind(component, view, R.layout.item_block_parent_tag);
  }
}
