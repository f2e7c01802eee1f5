/*
 * Two-way binds the comment text. The ObservableField oComment sets the text of ed and the counter
 * in mboundView2 ("n/500"). Edits made in ed flow back through edandroidTextAttrChanged into
 * oComment. Setters and field changes set bits in mDirtyFlags, and executeBindings takes a copy of
 * the mask and clears it. The text is then written, and the text watcher is installed only on a
 * full invalidation.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.ui.main.comment.publish.PublishCommentViewModel;

public class FragmentPublishCommentBindingImpl extends FragmentPublishCommentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id-only views, mapBindings only has to find the three tagged
        // views at indexes 0 to 2.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener edandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.oComment
            //         is viewModel.oComment.set((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ed);
            // viewModel.oComment
            androidx.databinding.ObservableField<java.lang.String> viewModelOComment = null;
            // viewModel
            PublishCommentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.oComment != null
            boolean viewModelOCommentJavaLangObjectNull = false;



            // When viewModel or oComment is null, the typed text is not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOComment = viewModel.oComment;

                viewModelOCommentJavaLangObjectNull = (viewModelOComment) != (null);
                if (viewModelOCommentJavaLangObjectNull) {




                    // Setting the field notifies the registered observer, which reaches
                    // onFieldChange with slot 0, sets bit 0x1 and requests a rebind that refreshes
                    // the counter.
                    viewModelOComment.set(((java.lang.String) text));
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): viewModel.oComment
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null (invalidateAll)
    flag mapping end*/
    public long mDirtyFlags = -1L;

    public FragmentPublishCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentPublishCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one local field is observed: oComment, in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            );
        this.ed.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 also gates the watcher at the end of executeBindings, so the watcher is
                // attached only after invalidateAll, such as from the constructor.
                mDirtyFlags = 0x4L;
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
            if (19 == variableId) {
                setViewModel((PublishCommentViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PublishCommentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside mask 0x7, so a new view model re-reads oComment and moves the
            // observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOComment((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOComment(androidx.databinding.ObservableField<java.lang.String> ViewModelOComment, int fieldId) {
        // Only a whole-field change (id 0) sets bit 0x1.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Changes arriving during the pass set new bits and cause another pass instead of being
        // cleared here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelOCommentLength = 0;
        PublishCommentViewModel viewModel = mViewModel;
        java.lang.String viewModelOCommentGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOComment = null;
        java.lang.String commentCountText = null;

        if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.oComment
                        viewModelOComment = viewModel.oComment;
                    }
                    // The observer for slot 0 follows the current ObservableField, or is removed
                    // when it is null.
                    updateRegistration(0, viewModelOComment);


                    if (viewModelOComment != null) {
                        // read viewModel.oComment.get()
                        viewModelOCommentGet = viewModelOComment.get();
                    }


                    // read viewModel.oComment.get().length(), 0 while there is no text
                    if (viewModelOCommentGet != null) {
                        viewModelOCommentLength = viewModelOCommentGet.length();
                    }

                // read String.valueOf(new StringBuilder().append(viewModel.oComment.get().length()).append("/500"))
                commentCountText = (java.lang.String.valueOf(new StringBuilder().append(viewModelOCommentLength).append("/500")));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, commentCountText);
            // A null value is passed on to setText as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ed, viewModelOCommentGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the inverse-binding listener is supplied; the before, on and after callbacks
            // are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ed, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edandroidTextAttrChanged);
        }
    }
}
