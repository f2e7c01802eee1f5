/*
 * Shows one post attachment as a square tile: a thumbnail loaded with Glide, a video badge, a
 * delete button and an upload overlay with a progress bar and number. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, recomputes only the values whose bits are set, and updates only the views
 * that depend on them. It also registers this binding on the view model's uploadResult,
 * uploadProgress and thumpUploadResult observables, so a change in any of them re-enters through
 * onFieldChange as flag 0x1, 0x2 or 0x4.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

public class ItemPostStandardBindingImpl extends ItemPostStandardBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.normevo.box.widget.SquareConstraintLayout mboundView0;

    public ItemPostStandardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 7-slot array with the root at index 0 and the six
        // tagged child views at indices 1 to 6; there are no included layouts and no id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemPostStandardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots (0 uploadResult, 1 uploadProgress, 2
        // thumpUploadResult); these are the same ids used by updateRegistration and onFieldChange,
        // so the three places must stay in step.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[6]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag that marked each view for mapBindings, now that the views are held in
        // fields.
        this.ivDelete.setTag(null);
        this.ivThumb.setTag(null);
        this.ivVideo.setTag(null);
        this.layUploadProgress.setTag(null);
        this.mboundView0 = (com.normevo.box.widget.SquareConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbUpload.setTag(null);
        this.tvUpload.setTag(null);
        // Stores this binding on the root view, so later bind calls on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x20 is the catch-all bit; every view mask in executeBindings (0x37, 0x35, 0x32, 0x30,
        // 0x28) contains it, so this one bit refreshes every view.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only mDirtyFlags is checked; the derived bits 0x40 and 0x80 are set only on the
            // local copy inside executeBindings, never here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 and 19 are the same ids these setters pass to notifyPropertyChanged; any other id
        // returns false so the caller knows the layout has no such variable, and a value of the
        // wrong type fails the cast.
        if (12 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.post.PostContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // 0x8 is only in mask 0x28, so a new listener rebinds just the delete button.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.normevo.box.data.bean.post.PostContent ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in masks 0x37, 0x35, 0x32 and 0x30, so a new view model re-registers all
            // three observables and refreshes every view except the delete listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; returning true tells the base
        // class to schedule a rebind, and any unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUploadResult((androidx.databinding.ObservableField<com.peldevia.net.upload.UploadResult>) object, fieldId);
            case 1 :
                return onChangeViewModelUploadProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelThumpUploadResult((androidx.databinding.ObservableField<com.peldevia.net.upload.UploadResult>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUploadResult(androidx.databinding.ObservableField<com.peldevia.net.upload.UploadResult> ViewModelUploadResult, int fieldId) {
        // fieldId 0 is the notification for the whole observable value, which ObservableField.set
        // sends; any other fieldId is ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUploadProgress(androidx.databinding.ObservableInt ViewModelUploadProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThumpUploadResult(androidx.databinding.ObservableField<com.peldevia.net.upload.UploadResult> ViewModelThumpUploadResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits and is bound on the next pass, not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        com.normevo.box.data.bean.post.PostContent viewModel = mViewModel;
        com.peldevia.net.upload.UploadResult viewModelUploadResult = null;
        androidx.databinding.ObservableField<com.peldevia.net.upload.UploadResult> viewModelUploadResult_ = null;
        int viewModelUploadProgressJavaLangInteger = 0;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelUploadProgress = false;
        com.peldevia.net.upload.UploadResult viewModelThumpUploadResultGet = null;
        androidx.databinding.ObservableInt viewModelUploadProgress = null;
        boolean viewModelTypeEqualsVideo = false;
        androidx.databinding.ObservableField<com.peldevia.net.upload.UploadResult> viewModelThumpUploadResult_ = null;
        java.lang.String viewModelType = null;

        // 0x37 covers bits 0, 1, 2, 4 and 5, the inputs to every computed value; a pass caused
        // only by the listener (0x8) skips all view model reads.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x35L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.uploadResult
                        viewModelUploadResult_ = viewModel.getUploadResult();
                        // read viewModel.thumpUploadResult
                        viewModelThumpUploadResult_ = viewModel.getThumpUploadResult();
                    }
                    // Registration runs even when the observable is null, so the slot drops its
                    // listener on the previous view model's field once the model is cleared or
                    // replaced.
                    updateRegistration(0, viewModelUploadResult_);
                    updateRegistration(2, viewModelThumpUploadResult_);


                    if (viewModelUploadResult_ != null) {
                        // read viewModel.uploadResult.get()
                        viewModelUploadResult = viewModelUploadResult_.get();
                    }
                    if (viewModelThumpUploadResult_ != null) {
                        // read viewModel.thumpUploadResult.get()
                        viewModelThumpUploadResultGet = viewModelThumpUploadResult_.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.uploadProgress
                        viewModelUploadProgress = viewModel.getUploadProgress();
                    }
                    updateRegistration(1, viewModelUploadProgress);


                    if (viewModelUploadProgress != null) {
                        // read viewModel.uploadProgress.get()
                        viewModelUploadProgressJavaLangInteger = viewModelUploadProgress.get();
                    }


                    // read viewModel.uploadProgress.get() > -1
                    androidDatabindingViewDataBindingSafeUnboxViewModelUploadProgress = (viewModelUploadProgressJavaLangInteger) > (-1);
                // The progress test is stored as a derived bit: 0x80 if progress is above -1, else
                // 0x40, which chooses the text further down.
                if((dirtyFlags & 0x32L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxViewModelUploadProgress) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {

                    // A null view model leaves type null, so viewModelTypeEqualsVideo stays false.
                    if (viewModel != null) {
                        // read viewModel.type
                        viewModelType = viewModel.getType();
                    }


                    // read viewModel.type.equals("video")
                    viewModelTypeEqualsVideo = viewModelType != null ? viewModelType.equals("video") : false;
            }
        }

        java.lang.String viewModelUploadProgressJavaLangObjectNullJavaLangStringViewModelUploadProgress = null;
        // Example: progress 42 gives 0x80, and the text is 42 + "" = "42".
        if ((dirtyFlags & 0x80L) != 0) {



                // read (viewModel.uploadProgress.get()) + ("")
                viewModelUploadProgressJavaLangObjectNullJavaLangStringViewModelUploadProgress = (viewModelUploadProgressJavaLangInteger) + ("");
        }
        java.lang.String androidDatabindingViewDataBindingSafeUnboxViewModelUploadProgressViewModelUploadProgress = null;
        if((dirtyFlags & 0x32L) != 0) {
            // Example: progress -1 (or a null view model, which leaves progress at 0 only if the
            // observable exists) gives 0x40 and empty text, while the bar still receives -1.
            if(androidDatabindingViewDataBindingSafeUnboxViewModelUploadProgress) {
                    androidDatabindingViewDataBindingSafeUnboxViewModelUploadProgressViewModelUploadProgress = viewModelUploadProgressJavaLangObjectNullJavaLangStringViewModelUploadProgress;
            }
            else {
                    androidDatabindingViewDataBindingSafeUnboxViewModelUploadProgressViewModelUploadProgress = "";
            }
        }
        // 0x28 is listener or invalidate-all, so the delete button is rewired only in those cases.
        if ((dirtyFlags & 0x28L) != 0) {

            this.ivDelete.setOnClickListener(onClickListener);
        }
        // The thumbnail source is picked in order: local thumb, local uri, remote thumb url,
        // remote url, with empty remote strings skipped. Example: an image with no local thumb but
        // a local uri loads the local uri. For types other than image and video, ivThumb is not
        // reloaded and keeps its previous image.
        if ((dirtyFlags & 0x30L) != 0) {

            java.lang.Object viewModelThumb = null;
            // images and videos show a thumbnail: local thumb, then local file, then remote thumb, then remote url
            if (viewModel.getType().equals("image") || viewModel.getType().equals("video")) {
                if (viewModel.getLocalThumb() != null) {
                    viewModelThumb = viewModel.getLocalThumb();
                }
                else if (viewModel.getLocalUri() != null) {
                    viewModelThumb = viewModel.getLocalUri();
                }
                else {
                    java.lang.String viewModelRemoteThumbUrl = viewModel.getRemoteThumbUrl();
                    if (viewModelRemoteThumbUrl != null && viewModelRemoteThumbUrl.length() != 0) {
                        viewModelThumb = com.normevo.box.data.adapter.MainBindingAdapterKt.toImageUrl(viewModelRemoteThumbUrl);
                    }
                    else {
                        java.lang.String viewModelRemoteUrl = viewModel.getRemoteUrl();
                        if (viewModelRemoteUrl != null && viewModelRemoteUrl.length() != 0) {
                            viewModelThumb = com.normevo.box.data.adapter.MainBindingAdapterKt.toImageUrl(viewModelRemoteUrl);
                        }
                    }
                }
                Glide.with(this.ivThumb.getContext()).load(viewModelThumb).into(this.ivThumb);
            }
            // The badge visibility comes from the null-safe "video" check computed above, not from
            // getType() directly.
            com.normevo.box.data.adapter.MainBindingAdapterKt.setShow(this.ivVideo, viewModelTypeEqualsVideo);
        }
        // Example: a local video whose uploadResult is set but whose thumpUploadResult is still
        // null keeps the overlay VISIBLE. An item with no local uri always hides it (GONE).
        if ((dirtyFlags & 0x35L) != 0) {

            // a local file is still uploading until its result (and for a video also its thumb's result) arrives
            boolean viewModelUploading = false;
            if (viewModel.getLocalUri() != null) {
                if (viewModel.getType().equals("video")) {
                    viewModelUploading = viewModelUploadResult == null || viewModelThumpUploadResultGet == null;
                }
                else {
                    viewModelUploading = viewModelUploadResult == null;
                }
            }
            this.layUploadProgress.setVisibility(viewModelUploading ? View.VISIBLE : View.GONE);
        }
        // Bar and text share the same progress value, so they change together on flag 0x2, on a
        // new view model, or on invalidate-all.
        if ((dirtyFlags & 0x32L) != 0) {

            this.pbUpload.setProgress(viewModelUploadProgressJavaLangInteger);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpload, androidDatabindingViewDataBindingSafeUnboxViewModelUploadProgressViewModelUploadProgress);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.uploadResult
        flag 1 (0x2L): viewModel.uploadProgress
        flag 2 (0x4L): viewModel.thumpUploadResult
        flag 3 (0x8L): onClickListener
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.uploadProgress > -1 is false
        flag 7 (0x80L): viewModel.uploadProgress > -1 is true
    flag mapping end*/
}
