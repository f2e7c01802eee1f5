/*
 * Binds the post-editing screen's views to a PostStandardActivity and a PostStandardViewModel.
 * Setters and LiveData change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, reads only the LiveData values whose bits are
 * set, and pushes them into the views. Two inverse listeners carry text typed into editMemo and
 * editTitle back into the view model's content and title LiveData. Every tool button shares one
 * OnClickListenerImpl that forwards clicks to the activity's onClickView.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.box.R;
import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.normevo.box.module.post.standard.PostStandardActivity;
import com.normevo.box.module.post.standard.PostStandardViewModel;
import com.google.android.material.textfield.TextInputLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

@SuppressWarnings("unchecked")
public class ActivityPostStandardBindingImpl extends ActivityPostStandardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are listed here with their slots (11 to 16) in the
        // bindings array, so mapBindings can place them next to the tagged views in slots 0 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollLayout, 11);
        sViewsWithIds.put(R.id.lay_edit, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.lay_thread, 14);
        sViewsWithIds.put(R.id.divider, 15);
        sViewsWithIds.put(R.id.lay_toolsBar, 16);
    }
    // variables
    public OnClickListenerImpl mComponentOnClickViewAndroidViewViewOnClickListener;

    public ActivityPostStandardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 17 slots, indices 0 to
        // 16, which the other constructor casts one by one into the base class fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityPostStandardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed LiveData slots, matching local field ids 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (QMUIAlphaTextView) bindings[10]
            , (QMUIAlphaTextView) bindings[7]
            , (QMUIAlphaTextView) bindings[9]
            , (TextView) bindings[6]
            , (QMUIAlphaTextView) bindings[8]
            , (View) bindings[15]
            , (EditText) bindings[3]
            , (EditText) bindings[2]
            , (LinearLayout) bindings[12]
            , (TextInputLayout) bindings[1]
            , (QMUIRoundLinearLayout) bindings[14]
            , (LinearLayout) bindings[16]
            , (NestedScrollView) bindings[11]
            , (RecyclerView) bindings[13]
            , (QMUIRoundButton) bindings[4]
            );
        // Clears the tags mapBindings used to find these views, so the views no longer carry
        // binding markers once they are assigned to fields.
        this.appContent.setTag(null);
        this.btBoardSelect.setTag(null);
        this.btGif.setTag(null);
        this.btImg.setTag(null);
        this.btShot.setTag(null);
        this.btTagSelect.setTag(null);
        this.btVideo.setTag(null);
        this.editMemo.setTag(null);
        this.editTitle.setTag(null);
        this.layEditInput.setTag(null);
        this.tvTitleShow.setTag(null);
        setRootTag(root);
        // Forces a first full pass so every view gets its initial value and the two text watchers
        // are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x80 alone still runs every branch in
                // executeBindings, because each mask there includes it; for example, 0xc1 = 0x80 |
                // 0x40 | 0x1. Bit 0x80 is also the only bit that attaches the text watchers.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view still shows a stale value until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 3 and 19 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        if (3 == variableId) {
            setComponent((PostStandardActivity) variable);
        }
        else if (19 == variableId) {
            setViewModel((PostStandardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComponent(@Nullable PostStandardActivity Component) {
        this.mComponent = Component;
        synchronized(this) {
            // Bit 0x20 falls only in mask 0xa0, so a new component refreshes the click listeners
            // without re-reading any view model data.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PostStandardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every view model mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0). A new view
            // model therefore re-reads and re-registers all five LiveData.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // content, 1 title, 2 hasTitle, 3 tags, 4 board title. An unknown slot returns false and
        // marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowTitle((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelBoardTagTitle((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelBoardTitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContent(MutableLiveData<String> ViewModelContent, int fieldId) {
        // fieldId 0 means the observed LiveData's value itself changed. Bit 0x1 makes the next
        // pass re-read only content, through mask 0xc1, and rewrite editMemo.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        // Same pattern for title: bit 0x2 re-reads it through mask 0xc2 and rewrites editTitle.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTitle(MutableLiveData<Boolean> ViewModelShowTitle, int fieldId) {
        // Bit 0x4 re-reads hasTitle through mask 0xc4, which drives both layEditInput and the
        // tvTitleShow label.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBoardTagTitle(MutableLiveData<String> ViewModelBoardTagTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBoardTitle(MutableLiveData<String> ViewModelBoardTitle, int fieldId) {
        // Bit 0x10 re-reads the board title through mask 0xd0 and relabels btBoardSelect.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshotting and zeroing under the lock means a change that arrives mid-pass sets fresh
        // bits and triggers another pass, instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContent = null;
        java.lang.String viewModelTitle = null;
        boolean viewModelShowTitle = false;
        java.lang.Boolean viewModelShowTitleGetValue = null;
        java.lang.String viewModelShowText = null;
        java.lang.String viewModelBoardTitle = null;
        boolean viewModelBoardTitleIsNull = false;
        java.lang.String viewModelBoardTitleText = null;
        java.lang.String viewModelBoardTagTitle = null;
        boolean viewModelBoardTagTitleIsNull = false;
        java.lang.String viewModelBoardTagTitleText = null;
        MutableLiveData<java.lang.String> viewModelContent1 = null;
        MutableLiveData<java.lang.String> viewModelTitle1 = null;
        MutableLiveData<java.lang.Boolean> viewModelShowTitle1 = null;
        MutableLiveData<java.lang.String> viewModelBoardTitle1 = null;
        MutableLiveData<java.lang.String> viewModelBoardTagTitle1 = null;
        PostStandardActivity component = mComponent;
        PostStandardViewModel viewModel = mViewModel;
        OnClickListenerImpl componentOnClickViewAndroidViewViewOnClickListener = null;

        // The listener object is created once and reused. Its setValue returns null when component
        // is null, so the buttons then get a null listener.
        if ((dirtyFlags & 0xa0L) != 0) {
                // read component
                componentOnClickViewAndroidViewViewOnClickListener = (component) != null ? ((mComponentOnClickViewAndroidViewViewOnClickListener == null) ? (mComponentOnClickViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mComponentOnClickViewAndroidViewViewOnClickListener).setValue(component) : null;
        }
        // 0xdf is the union of all view-model masks, including 0x80 and 0x40, and excludes 0x20. A
        // pass caused only by setComponent skips every LiveData read.
        if ((dirtyFlags & 0xdfL) != 0) {

                if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.content
                            viewModelContent1 = viewModel.getContentText();
                        }
                    // Registration happens even when viewModelContent1 is null, so slot 0 stops
                    // following a LiveData from a previous view model.
                    updateLiveDataRegistration(0, viewModelContent1);

                    if (viewModelContent1 != null) {
                        // read viewModel.content.getValue()
                        viewModelContent = viewModelContent1.getValue();
                    }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle1 = viewModel.getTitleText();
                        }
                    updateLiveDataRegistration(1, viewModelTitle1);

                    if (viewModelTitle1 != null) {
                        // read viewModel.title.getValue()
                        viewModelTitle = viewModelTitle1.getValue();
                    }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showTitle
                            viewModelShowTitle1 = viewModel.getHasTitle();
                        }
                    updateLiveDataRegistration(2, viewModelShowTitle1);

                    if (viewModelShowTitle1 != null) {
                        // read viewModel.showTitle.getValue()
                        viewModelShowTitleGetValue = viewModelShowTitle1.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showTitle.getValue())
                    viewModelShowTitle = ViewDataBinding.safeUnbox(viewModelShowTitleGetValue);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelShowTitle) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read showTitle ? "隐藏标题" : "显示标题"
                    viewModelShowText = ((viewModelShowTitle) ? ("\u9690\u85cf\u6807\u9898") : ("\u663e\u793a\u6807\u9898"));
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.boardTagTitle
                            viewModelBoardTagTitle1 = viewModel.getTagsText();
                        }
                    updateLiveDataRegistration(3, viewModelBoardTagTitle1);

                    if (viewModelBoardTagTitle1 != null) {
                        // read viewModel.boardTagTitle.getValue()
                        viewModelBoardTagTitle = viewModelBoardTagTitle1.getValue();
                    }

                    // read viewModel.boardTagTitle.getValue() == null
                    viewModelBoardTagTitleIsNull = (viewModelBoardTagTitle) == (null);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelBoardTagTitleIsNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.boardTitle
                            viewModelBoardTitle1 = viewModel.getBoardTitle();
                        }
                    updateLiveDataRegistration(4, viewModelBoardTitle1);

                    if (viewModelBoardTitle1 != null) {
                        // read viewModel.boardTitle.getValue()
                        viewModelBoardTitle = viewModelBoardTitle1.getValue();
                    }

                    // read viewModel.boardTitle.getValue() == null
                    viewModelBoardTitleIsNull = (viewModelBoardTitle) == (null);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelBoardTitleIsNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                }
        }
        // Mask 0xd0 lies inside 0xdf, so viewModelBoardTitleIsNull was already set above whenever
        // this runs. Example: a null board title shows the placeholder, and a value of "Tech"
        // shows "Tech".
        if ((dirtyFlags & 0xd0L) != 0) {
                // read boardTitle == null ? "选择板块" : boardTitle
                viewModelBoardTitleText = ((viewModelBoardTitleIsNull) ? ("\u9009\u62e9\u677f\u5757") : (viewModelBoardTitle));
        }
        // Mask 0xc8 works the same way: a null tag text gets the fixed placeholder starting with
        // '#', and any other value is shown as is.
        if ((dirtyFlags & 0xc8L) != 0) {
                // read boardTagTitle == null ? "#选择话题" : boardTagTitle
                viewModelBoardTagTitleText = ((viewModelBoardTagTitleIsNull) ? ("#\u9009\u62e9\u8bdd\u9898") : (viewModelBoardTagTitle));
        }
        // All six tool buttons share one listener, so which button was tapped reaches onClickView
        // only as its View argument.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.btBoardSelect.setOnClickListener(componentOnClickViewAndroidViewViewOnClickListener);
            this.btGif.setOnClickListener(componentOnClickViewAndroidViewViewOnClickListener);
            this.btImg.setOnClickListener(componentOnClickViewAndroidViewViewOnClickListener);
            this.btShot.setOnClickListener(componentOnClickViewAndroidViewViewOnClickListener);
            this.btTagSelect.setOnClickListener(componentOnClickViewAndroidViewViewOnClickListener);
            this.btVideo.setOnClickListener(componentOnClickViewAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.btBoardSelect, viewModelBoardTitleText);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.btTagSelect, viewModelBoardTagTitleText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.editMemo, viewModelContent);
        }
        // The watchers are attached only on a full invalidation (0x80), so they are installed once
        // instead of on every text update.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editMemo, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editMemoandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editTitle, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTitleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.editTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // layEditInput receives the unboxed flag, so a missing hasTitle value is passed as
            // false.
            MainBindingAdapterKt.setShow(this.layEditInput, viewModelShowTitle);
            TextViewBindingAdapter.setText(this.tvTitleShow, viewModelShowText);
        }
    }
    // Listener Stub Implementations
    public InverseBindingListener editMemoandroidTextAttrChanged = new InverseBindingListener() {
        // Reads editMemo's current text and writes it into the view model's content LiveData. If
        // the view model or that LiveData is null, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.content.getValue()
            //         is viewModel.content.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(editMemo);
            // localize variables for thread safety
            // viewModel
            PostStandardViewModel viewModel = mViewModel;
            // viewModel.content
            MutableLiveData<java.lang.String> viewModelContent = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelContent = viewModel.getContentText();

                if (viewModelContent != null) {
                    // read viewModel.content.setValue(callbackArg_0)
                    viewModelContent.setValue(((java.lang.String) callbackArg0));
                }
            }
        }
    };
    public InverseBindingListener editTitleandroidTextAttrChanged = new InverseBindingListener() {
        // Mirror of the memo listener: editTitle's current text goes into the view model's title
        // LiveData, and is skipped when either is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.title.getValue()
            //         is viewModel.title.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(editTitle);
            // localize variables for thread safety
            // viewModel
            PostStandardViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.title
            MutableLiveData<java.lang.String> viewModelTitle = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTitle = viewModel.getTitleText();

                if (viewModelTitle != null) {
                    // read viewModel.title.setValue(callbackArg_0)
                    viewModelTitle.setValue(((java.lang.String) callbackArg0));
                }
            }
        }
    };
    /**
     * One instance is held in mComponentOnClickViewAndroidViewViewOnClickListener and re-pointed
     * at each new activity through setValue, rather than a new listener being made per pass.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        public PostStandardActivity value;
        @Override
        public void onClick(View arg0) {
            this.value.onClickView(arg0);
        }
        /**
         * Returning null for a null activity lets the caller clear the views' listeners in the
         * same expression that updates this one.
         */
        public OnClickListenerImpl setValue(PostStandardActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.content
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.showTitle
        flag 3 (0x8L): viewModel.boardTagTitle
        flag 4 (0x10L): viewModel.boardTitle
        flag 5 (0x20L): component
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.boardTitle.getValue() != null
        flag 9 (0x200L): viewModel.boardTitle.getValue() == null
        flag 10 (0x400L): !viewModel.showTitle.getValue()
        flag 11 (0x800L): viewModel.showTitle.getValue()
        flag 12 (0x1000L): viewModel.boardTagTitle.getValue() != null
        flag 13 (0x2000L): viewModel.boardTagTitle.getValue() == null
    flag mapping end*/
}
