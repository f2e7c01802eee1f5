/*
 * Binds the forum thread detail header to a ForumThreadDetailViewModel and its fragment. The
 * thread LiveData supplies avatar, nickname, relative time, title, tags and content, while the
 * thread's own ObservableBoolean and ObservableInt drive the support count. Each source has a
 * dirty bit, listed in the flag map, that its setter or change callback sets. executeBindings
 * takes those bits, re-registers observers on the current thread objects, and writes only the
 * views whose masks match. Two reusable listener objects route avatar and support clicks to the
 * fragment, and the whole header is hidden while the thread value is null.
 */
package com.normevo.box.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;

import com.normevo.box.data.bean.content.ForumBoardThread;
import com.normevo.box.module.thread.detail.ForumThreadDetailFragment;
import com.normevo.box.module.thread.detail.OnClickSupportCallback;
import com.normevo.box.module.thread.detail.ForumThreadDetailViewModel;
import com.normevo.sdk.data.AwUserInfo;


@SuppressWarnings("unchecked")
public class LayoutForumThreadDetailHeaderBindingImpl extends LayoutForumThreadDetailHeaderBinding {

    /**
     * Both are null, so all nine views are found through their binding tags.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout mboundView7;
    // listeners
    public LayoutForumThreadDetailHeaderBindingImpl.OnClickListenerImpl mComponentOnClickSupportAndroidViewViewOnClickListener;
    public LayoutForumThreadDetailHeaderBindingImpl.OnClickListenerImpl1 mComponentOnClickGotoPersonAndroidViewViewOnClickListener;

    public LayoutForumThreadDetailHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array. Slots 1, 2, 3, 4, 6 and 8 are the parent's named
        // views, while 0, 5 and 7 are the root, the title text and the support button frame held
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LayoutForumThreadDetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots are reserved: 0 for the isSupport ObservableBoolean, 1 for the
        // like count ObservableInt and 2 for the thread LiveData, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.qmuiteam.qmui.widget.QMUIFloatLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.avatar.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.nickname.setTag(null);
        this.supportCount.setTag(null);
        this.tag.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask tested in executeBindings (0x28, 0x34, 0x37, 0x3c
                // and 0x3f), so this one bit rewrites all views.
                mDirtyFlags = 0x20L;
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
        // Id 19 sets the view model and id 3 sets the fragment; other ids return false.
        if (19 == variableId) {
            setViewModel((com.normevo.box.module.thread.detail.ForumThreadDetailViewModel) variable);
        }
        else if (3 == variableId) {
            setComponent((com.normevo.box.module.thread.detail.ForumThreadDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.normevo.box.module.thread.detail.ForumThreadDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the reference changes here; the thread LiveData observer is moved in
            // executeBindings, which calls viewModel.getThread() again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setComponent(@Nullable com.normevo.box.module.thread.detail.ForumThreadDetailFragment Component) {

        // Bit 0x8 falls only in masks 0x28 and 0x3c, so a new fragment rebinds both click
        // listeners and the content list but not the thread texts.
        this.mComponent = Component;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelThreadIsSupport((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelThreadLikeCount((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelThread((androidx.lifecycle.MutableLiveData<com.normevo.box.data.bean.content.ForumBoardThread>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelThreadIsSupport(androidx.databinding.ObservableBoolean ViewModelThreadIsSupport, int fieldId) {
        // Field id 0 signals a whole-value change; the bit it sets falls in mask 0x37, which
        // redraws the support count.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThreadLikeCount(androidx.databinding.ObservableInt ViewModelThreadLikeCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThread(androidx.lifecycle.MutableLiveData<com.normevo.box.data.bean.content.ForumBoardThread> ViewModelThread, int fieldId) {
        // A new thread value sets 0x4, which lies in masks 0x34, 0x3c and 0x37, so texts, content
        // and support count are all refreshed from it.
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
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps changes that arrive during the
            // view writes for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelThreadTitle = null;
        LayoutForumThreadDetailHeaderBindingImpl.OnClickListenerImpl componentOnClickSupportListener = null;
        androidx.databinding.ObservableInt viewModelThreadLikeCount = null;
        java.util.Date viewModelThreadCreateAt = null;
        AwUserInfo viewModelThreadUser = null;
        java.util.List<com.normevo.box.data.bean.forum.ForumTag> viewModelThreadTag = null;
        LiveData<ForumBoardThread> viewModelThread = null;
        boolean viewModelThreadTagNotNull = false;
        android.view.View.OnClickListener componentClickListener = null;
        boolean viewModelThreadNotNull = false;
        LayoutForumThreadDetailHeaderBindingImpl.OnClickListenerImpl1 componentOnClickGotoPersonListener = null;
        ForumThreadDetailFragment component = mComponent;
        ForumThreadDetailViewModel viewModel = mViewModel;
        ObservableBoolean viewModelThreadIsSupport = null;
        java.util.List viewModelThreadContent = null;
        ForumBoardThread viewModelThreadValue = null;
        boolean textUtilsIsEmptyViewModelThreadTitle = false;
        java.lang.String viewModelThreadUserAvatar = null;
        boolean viewModelThreadTagNotEmpty = false;

        // Fragment-dependent work: the listeners are retargeted on 0x28, and clickListener is read
        // for the content list on 0x3c.
        if ((dirtyFlags & 0x3cL) != 0) {


                if ((dirtyFlags & 0x28L) != 0) {
                    // With a null fragment both listener locals stay null, so the
                    // setOnClickListener calls below remove the click handlers.
                    if(component != null) {
                            if (mComponentOnClickSupportAndroidViewViewOnClickListener == null) {
                                mComponentOnClickSupportAndroidViewViewOnClickListener = new LayoutForumThreadDetailHeaderBindingImpl.OnClickListenerImpl();
                            }
                            componentOnClickSupportListener = mComponentOnClickSupportAndroidViewViewOnClickListener.setValue(component);
                            if (mComponentOnClickGotoPersonAndroidViewViewOnClickListener == null) {
                                mComponentOnClickGotoPersonAndroidViewViewOnClickListener = new LayoutForumThreadDetailHeaderBindingImpl.OnClickListenerImpl1();
                            }
                            componentOnClickGotoPersonListener = mComponentOnClickGotoPersonAndroidViewViewOnClickListener.setValue(component);
                    }
                }


                if (component != null) {
                        // read component.clickListener
                        componentClickListener = component.clickListener;
                }
        }
        // Mask 0x3f covers every source, because every view depends on the thread value.
        if ((dirtyFlags & 0x3fL) != 0) {

                if (viewModel != null) {
                    // read viewModel.thread
                    viewModelThread = viewModel.getThread();
                }
                // Registration runs on every pass, even with a null LiveData, so the previous
                // thread LiveData stops being observed when the view model or its thread changes.
                updateLiveDataRegistration(2, viewModelThread);


                if (viewModelThread != null) {
                    // read viewModel.getThread().getValue()
                    viewModelThreadValue = viewModelThread.getValue();
                }


                if ((dirtyFlags & 0x34L) != 0) {

                    // This drives setShow on the root, so the header stays hidden until the
                    // LiveData holds a thread.
                    viewModelThreadNotNull = viewModelThreadValue != null;
                    if (viewModelThreadValue != null) {

                            // read viewModel.getThread().getValue().createAt
                            viewModelThreadCreateAt = viewModelThreadValue.getCreateAt();
                            // read viewModel.getThread().getValue().tag
                            viewModelThreadTag = viewModelThreadValue.getTag();
                            // read viewModel.getThread().getValue().title
                            viewModelThreadTitle = viewModelThreadValue.getTitle();
                            // read viewModel.getThread().getValue().user
                            viewModelThreadUser = viewModelThreadValue.getUser();
                    }


                    viewModelThreadTagNotNull = viewModelThreadTag != null;
                    textUtilsIsEmptyViewModelThreadTitle = TextUtils.isEmpty(viewModelThreadTitle);
                    // Bits 0x80 and 0x40 record whether the tag list is non-null, so the emptiness
                    // check below runs only when there is a list to ask.
                    if((dirtyFlags & 0x34L) != 0) {
                        if(viewModelThreadTagNotNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    if (viewModelThreadUser != null) {
                        // read viewModel.getThread().getValue().user.avatar
                        viewModelThreadUserAvatar = viewModelThreadUser.getAvatar();
                    }
                }
                if ((dirtyFlags & 0x3cL) != 0) {
                    if (viewModelThreadValue != null) {
                        // read viewModel.getThread().getValue().content
                        viewModelThreadContent = viewModelThreadValue.getContent();
                    }
                }
                if((dirtyFlags & 0x37L) != 0) {
                    if (viewModelThreadValue != null) {
                        // read viewModel.getThread().getValue().isSupport
                        viewModelThreadIsSupport = viewModelThreadValue.isSupport();
                        // read viewModel.getThread().getValue().forumBoardThreadLikeCount
                        viewModelThreadLikeCount = viewModelThreadValue.getForumBoardThreadLikeCount();
                    }
                    // Slots 0 and 1 watch the thread's own isSupport and like count, so in-place
                    // changes call back into onFieldChange even though the thread LiveData is
                    // unchanged; null values clear the slots.
                    updateRegistration(0, viewModelThreadIsSupport);
                    updateRegistration(1, viewModelThreadLikeCount);


                        if((dirtyFlags & 0x35L) != 0) {

                                if (viewModelThreadIsSupport != null) {
                                    // read viewModel.getThread().getValue().isSupport.get()
                                    viewModelThreadIsSupport.get();
                                }
                        }
                        if((dirtyFlags & 0x36L) != 0) {

                                if (viewModelThreadLikeCount != null) {
                                    // read viewModel.getThread().getValue().forumBoardThreadLikeCount.get()
                                    viewModelThreadLikeCount.get();
                                }
                        }
                }
        }
        // Example: an empty tag list makes isEmpty() true, so the flag is false and the tag layout
        // is hidden, while a list of two tags shows it.
        if ((dirtyFlags & 0x80L) != 0) {

                // read !viewModel.getThread().getValue().tag.empty
                viewModelThreadTagNotEmpty = !(viewModelThreadTag != null ? viewModelThreadTag.isEmpty() : false);
        }
        // The flag stays false for a null tag list or when no 0x34 bit is set; 0x80 is only set
        // for a non-null list, so the expression above never sees null.
        if ((dirtyFlags & 0x34L) == 0 || !viewModelThreadTagNotNull) {
                viewModelThreadTagNotEmpty = false;
        }
        // Avatar, title, nickname, tags, time and the visibility flags are written together
        // whenever the thread, the view model or everything is invalidated.
        if ((dirtyFlags & 0x34L) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.setAvatar(this.avatar, viewModelThreadUserAvatar, false);
            com.normevo.box.data.adapter.MainBindingAdapterKt.setShow(this.mboundView0, viewModelThreadNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelThreadTitle);
            com.normevo.box.data.adapter.MainBindingAdapterKt.setShow(this.mboundView5, !textUtilsIsEmptyViewModelThreadTitle);
            com.normevo.box.data.adapter.MainBindingAdapterKt.setNickname(this.nickname, viewModelThreadUser);
            com.normevo.box.data.adapter.MainBindingAdapterKt.setTags(this.tag, viewModelThreadTag);
            com.normevo.box.data.adapter.MainBindingAdapterKt.setShow(this.tag, viewModelThreadTagNotEmpty);
            com.normevo.box.data.adapter.MainBindingAdapterKt.setRelativeTime(this.time, viewModelThreadCreateAt);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.avatar.setOnClickListener(componentOnClickGotoPersonListener);
            this.mboundView7.setOnClickListener(componentOnClickSupportListener);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            // setContentList gets the content list together with the fragment and its
            // clickListener, and it reruns whenever the thread, the view model or the fragment
            // changes.
            com.normevo.box.data.adapter.MainBindingAdapterKt.setContentList(this.contentLayout, viewModelThreadContent, componentClickListener, component);
        }
        if ((dirtyFlags & 0x37L) != 0) {

            // The adapter gets the observables rather than their values and reads the count and
            // supported state itself; mask 0x37 includes the two field-change bits, so in-place
            // updates redraw it.
            com.normevo.box.data.adapter.MainBindingAdapterKt.setSupportCount(this.supportCount, viewModelThreadLikeCount, viewModelThreadIsSupport);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment clicks are sent to, replaced by setValue on each rebind that touches the
         * component.
         */
        public ForumThreadDetailFragment value;
        /**
         * Returning null for a null fragment lets the caller hand the result straight to
         * setOnClickListener, which clears the handler instead of keeping a listener with no
         * target.
         */
        public OnClickListenerImpl setValue(ForumThreadDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            ForumThreadDetailFragment fragment = this.value;
            ForumBoardThread thread = fragment.getViewModel().getThread().getValue();
            ObservableBoolean isSupport;
            // 1 requests support, 0 withdraws it
            int support;
            // A missing thread value or isSupport observable counts as not supported, so the click
            // then requests support; only a thread whose isSupport is true sends 0.
            if (thread != null && (isSupport = thread.isSupport()) != null && isSupport.get()) {
                support = 0;
            } else {
                support = 1;
            }
            ForumThreadDetailViewModel model = fragment.getViewModel();
            // The callback is built with the same fragment and support value that the request
            // sends.
            OnClickSupportCallback callback = new OnClickSupportCallback(fragment, support);
            // a thread id of 0 means there is nothing to support yet
            if (model.getThreadId() != 0) {
                model.support(support, callback);
            }
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public ForumThreadDetailFragment value;
        public OnClickListenerImpl1 setValue(ForumThreadDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Walks from the current thread value to its user and then to the user id, stopping at
            // the first null link.
            ForumBoardThread thread = this.value.getViewModel().getThread().getValue();
            if (thread != null) {
                AwUserInfo user = thread.getUser();
                if (user != null) {
                    Number id = user.getId();
                    if (id != null) {
                        id.longValue();
                    }
                }
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getThread().getValue().isSupport
        flag 1 (0x2L): viewModel.getThread().getValue().forumBoardThreadLikeCount
        flag 2 (0x4L): viewModel.thread
        flag 3 (0x8L): component
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.getThread().getValue().tag != null ? !viewModel.getThread().getValue().tag.empty : false
        flag 7 (0x80L): viewModel.getThread().getValue().tag != null ? !viewModel.getThread().getValue().tag.empty : false
    flag mapping end*/
}
