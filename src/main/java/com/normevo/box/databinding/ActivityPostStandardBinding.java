/*
 * Binds the activity_post_standard layout to typed references for its seventeen views and holds
 * two bindable variables, a PostStandardActivity and a PostStandardViewModel. The views include
 * two EditTexts, a Material TextInputLayout, a RecyclerView, a NestedScrollView, and several QMUI
 * alpha text views and round widgets. Each view is reachable as a public final field once inflate
 * or bind has built the binding. Factories without a component argument fill in DataBindingUtil's
 * default component and end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_post_standard. Both setters are abstract, so rebinding behaviour is left to a
 * subclass.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.box.R;
import com.normevo.box.module.post.standard.PostStandardActivity;
import com.normevo.box.module.post.standard.PostStandardViewModel;
import com.google.android.material.textfield.TextInputLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public abstract class ActivityPostStandardBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout appContent;
    @NonNull
    public final TextView btBoardSelect;
    /**
     * btGif, btImg, btShot and btVideo all share the QMUIAlphaTextView type, whereas btImg and
     * btVideo in ActivityPostBinding are LinearLayouts, so code serving both screens cannot treat
     * those fields alike.
     */
    @NonNull
    public final QMUIAlphaTextView btGif;
    @NonNull
    public final QMUIAlphaTextView btImg;
    @NonNull
    public final QMUIAlphaTextView btShot;
    @NonNull
    public final TextView btTagSelect;
    @NonNull
    public final QMUIAlphaTextView btVideo;
    @NonNull
    public final View divider;
    @NonNull
    public final EditText editMemo;
    @NonNull
    public final EditText editTitle;
    @NonNull
    public final LinearLayout layEdit;
    @NonNull
    public final TextInputLayout layEditInput;
    @NonNull
    public final QMUIRoundLinearLayout layThread;
    @NonNull
    public final LinearLayout layToolsBar;
    @NonNull
    public final NestedScrollView nestedScrollLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Typed as QMUIRoundButton despite its tv prefix; callers should go by the declared type.
     */
    @NonNull
    public final QMUIRoundButton tvTitleShow;
    /**
     * Exposed through getComponent and getViewModel and changed only through the abstract setters.
     */
    @Bindable
    public PostStandardActivity mComponent;
    @Bindable
    public PostStandardViewModel mViewModel;

    /**
     * Arguments must arrive in this exact order. Several fields share a type, such as btGif and
     * btImg, so views passed in the wrong order would compile yet land in the wrong fields.
     */
    public ActivityPostStandardBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout appContent, TextView btBoardSelect, QMUIAlphaTextView btGif, QMUIAlphaTextView btImg, QMUIAlphaTextView btShot, TextView btTagSelect, QMUIAlphaTextView btVideo, View divider, EditText editMemo, EditText editTitle, LinearLayout layEdit, TextInputLayout layEditInput, QMUIRoundLinearLayout layThread, LinearLayout layToolsBar, NestedScrollView nestedScrollLayout, RecyclerView recyclerView, QMUIRoundButton tvTitleShow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appContent = appContent;
        this.btBoardSelect = btBoardSelect;
        this.btGif = btGif;
        this.btImg = btImg;
        this.btShot = btShot;
        this.btTagSelect = btTagSelect;
        this.btVideo = btVideo;
        this.divider = divider;
        this.editMemo = editMemo;
        this.editTitle = editTitle;
        this.layEdit = layEdit;
        this.layEditInput = layEditInput;
        this.layThread = layThread;
        this.layToolsBar = layToolsBar;
        this.nestedScrollLayout = nestedScrollLayout;
        this.recyclerView = recyclerView;
        this.tvTitleShow = tvTitleShow;
    }

    public abstract void setViewModel(@Nullable PostStandardViewModel viewModel);

    @Nullable
    public PostStandardActivity getComponent() {
        return mComponent;
    }

    public abstract void setComponent(@Nullable PostStandardActivity component);

    @Nullable
    public PostStandardViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityPostStandardBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component and inflates detached, with no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPostStandardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPostStandardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only shapes the inflation and the layout is not added to
        // it; with true, the inflated layout is attached to root.
        return ViewDataBinding.<ActivityPostStandardBinding>inflateInternal(inflater, R.layout.activity_post_standard, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityPostStandardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPostStandardBinding>inflateInternal(inflater, R.layout.activity_post_standard, null, false, component);
    }

    /**
     * Expects a view already inflated from activity_post_standard, because the result is cast to
     * this type.
     */
    public static ActivityPostStandardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPostStandardBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityPostStandardBinding)bind(component, view, R.layout.activity_post_standard);
    }
}
