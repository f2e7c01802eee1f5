/*
 * Binds the forum board screen's views to a ForumBoardFragment (the component) and a
 * ForumBoardViewModel, using a 64-bit dirty mask in which each bit marks one input whose views
 * must be written again. The setters and the observers registered during executeBindings set bits
 * and request a rebind. executeBindings then takes and clears the mask under the lock, reads only
 * the values whose bits are set, registers observers on the LiveData and ObservableBoolean it
 * read, and calls the binding adapters. The two nested click listeners are cached per binding and
 * repointed at the current fragment. One sends a follow or unfollow request through the view
 * model, the other opens the post editor with the loaded board and an optional tag.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.data.bean.forum.ForumBoard;
import com.normevo.box.data.bean.forum.ForumBoardTag;
import com.normevo.box.module.home.community.board.ForumBoardFragment;
import com.normevo.box.module.home.community.board.ForumBoardViewModel;
import com.normevo.box.module.post.standard.PostStandardActivity;


import java.util.List;

public class FragmentForumBoardBindingImpl extends FragmentForumBoardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped for this layout.
        sIncludes = null;
        // Views that have ids but no expressions are found by id and stored at indices 10 to 13 of
        // the bindings array; mapBindings fills indices 0 to 9 with the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.tabLayout, 12);
        sViewsWithIds.put(R.id.viewPager, 13);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView9;
    // variables
    public FragmentForumBoardBindingImpl.OnClickListenerImpl mComponentOnClickFollowAndroidViewViewOnClickListener;
    /**
     * Both listener fields start null and are created on the first pass that has a non-null
     * component, then reused on every later pass.
     */
    public FragmentForumBoardBindingImpl.OnClickListenerImpl1 mComponentOnClickPublishThreadAndroidViewViewOnClickListener;

    public FragmentForumBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 14 slots, one for each index 0 to 13 that the constructor below reads, and
        // lets mapBindings fill them from the inflated root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentForumBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local slots, matching ids 0 to 3 handled in
        // onFieldChange; each view is cast from its fixed slot in the array.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.qmuiteam.qmui.widget.QMUIViewPager) bindings[13]
            );
        // Clears the tag each bound view carried for mapping, now that the view is held in a
        // field.
        this.data.setTag(null);
        this.follow.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9];
        this.mboundView9.setTag(null);
        this.title.setTag(null);
        this.toolbarFollow.setTag(null);
        this.toolbarTitle.setTag(null);
        // Tags the root with this binding so that later lookups on that view return this instance.
        setRootTag(root);
        // Runs last, once every view field is assigned, because the pass it schedules writes to
        // all of those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone forces a full pass, because every mask tested in executeBindings
                // contains it; for example 0x40 & 0x61 is nonzero.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A bit set by an observer or setter after the last pass still counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 3 goes to setComponent and id 19 to setViewModel; any other id returns false, so
     * the caller learns that this layout has no such variable. An object of the wrong type fails
     * the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setComponent((com.normevo.box.module.home.community.board.ForumBoardFragment) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.module.home.community.board.ForumBoardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComponent(@Nullable com.normevo.box.module.home.community.board.ForumBoardFragment Component) {
        // Only the click-listener block, mask 0x50, reads bit 0x10, so a new fragment rewires the
        // listeners and leaves the other views untouched.
        this.mComponent = Component;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.normevo.box.module.home.community.board.ForumBoardViewModel ViewModel) {
        // Bit 0x20 is in every view-model mask (0x61, 0x62, 0x6c and 0x64), so a new view model
        // re-reads all three LiveData sources and re-registers their observers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or updateRegistration in
        // executeBindings. Each handler turns a change into its dirty bit and returns true so that
        // a rebind is scheduled; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLAllowPublishThread((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLCollapsed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLForumBoard((androidx.lifecycle.MutableLiveData<com.normevo.box.data.bean.forum.ForumBoard>) object, fieldId);
            case 3 :
                return onChangeViewModelLForumBoardIsFollowed((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLAllowPublishThread(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLAllowPublishThread, int fieldId) {
        // Only fieldId 0 sets bit 0x1, which tracks the LiveData from getNonAdminLiveData; any
        // other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLCollapsed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLCollapsed, int fieldId) {
        // Bit 0x2 tracks followedLiveData, the value that is passed to setShow for mboundView6.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLForumBoard(androidx.lifecycle.MutableLiveData<com.normevo.box.data.bean.forum.ForumBoard> ViewModelLForumBoard, int fieldId) {
        // Bit 0x4 marks a new board value, which re-reads the title, icon and banner (mask 0x64)
        // and re-registers the isFollowed observer (mask 0x6c).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLForumBoardIsFollowed(androidx.databinding.ObservableBoolean ViewModelLForumBoardIsFollowed, int fieldId) {
        // Bit 0x8 is in 0x6c but not in 0x64, so a change to the followed flag alone updates the
        // two follow buttons without running the text and image adapters again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes the mask and zeroes it in one locked step. A change that arrives while views are
        // being written then sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false, so an adapter whose input could not be read, for
        // example because the view model is null, receives that default.
        java.lang.String viewModelLForumBoardTitle = null;
        com.normevo.box.module.home.community.board.ForumBoardFragment Component = mComponent;
        androidx.databinding.ObservableBoolean viewModelLForumBoardIsFollowed = null;
        boolean ViewModelLAllowPublishThreadValue = false;
        androidx.lifecycle.MutableLiveData<com.normevo.box.data.bean.forum.ForumBoard> viewModelLForumBoard = null;
        java.lang.String viewModelLForumBoardIcon = null;
        boolean ViewModelLCollapsedValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLAllowPublishThread = null;
        com.normevo.box.module.home.community.board.ForumBoardViewModel ViewModel = mViewModel;
        java.lang.Boolean viewModelLAllowPublishThreadGetValue = null;
        boolean viewModelLForumBoardIsFollowedGet = false;
        java.lang.Boolean viewModelLCollapsedGetValue = null;
        com.normevo.box.data.bean.forum.ForumBoard viewModelLForumBoardValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLCollapsed = null;
        OnClickListenerImpl ComponentOnClickFollowAndroidViewViewOnClickListener = null;
        java.lang.String viewModelLForumBoardBanner = null;
        OnClickListenerImpl1 ComponentOnClickPublishThreadAndroidViewViewOnClickListener = null;

        // 0x50 is the component bit 0x10 or the full-rebind bit 0x40. With a null component both
        // listeners stay null and the views below lose their click listeners.
        if ((dirtyFlags & 0x50L) != 0) {



                // setValue repoints the cached listener at the current fragment, so clicks go to
                // the fragment from the latest pass.
                if (Component != null) {
                    // read component::onClickFollow
                    ComponentOnClickFollowAndroidViewViewOnClickListener = (((mComponentOnClickFollowAndroidViewViewOnClickListener == null) ? (mComponentOnClickFollowAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mComponentOnClickFollowAndroidViewViewOnClickListener).setValue(Component));
                    // read component::onClickPublishThread
                    ComponentOnClickPublishThreadAndroidViewViewOnClickListener = (((mComponentOnClickPublishThreadAndroidViewViewOnClickListener == null) ? (mComponentOnClickPublishThreadAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mComponentOnClickPublishThreadAndroidViewViewOnClickListener).setValue(Component));
                }
        }
        // 0x6f holds every bit except the component bit 0x10, so a change of component alone skips
        // all view-model reads.
        if ((dirtyFlags & 0x6fL) != 0) {


                // Runs for a full rebind, a new view model, or a change in the LiveData returned
                // by getNonAdminLiveData.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (ViewModel != null) {
                            // read viewModel.allowPublishThread
                            viewModelLAllowPublishThread = ViewModel.getNonAdminLiveData();
                        }
                        // Registering under slot 0 routes later values of this LiveData into
                        // onFieldChange case 0.
                        updateLiveDataRegistration(0, viewModelLAllowPublishThread);


                        // With no LiveData or a null value, safeUnbox yields false, so setShow on
                        // the floating button receives false until a value arrives.
                        if (viewModelLAllowPublishThread != null) {
                            // read viewModel.allowPublishThread.getValue()
                            viewModelLAllowPublishThreadGetValue = viewModelLAllowPublishThread.getValue();
                        }


                        // read safeUnbox(viewModel.allowPublishThread.getValue())
                        ViewModelLAllowPublishThreadValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLAllowPublishThreadGetValue);
                }
                // 0x62 selects the read of followedLiveData; its unboxed value, with null read as
                // false, drives setShow on mboundView6.
                if ((dirtyFlags & 0x62L) != 0) {

                        if (ViewModel != null) {
                            // read viewModel.collapsed
                            viewModelLCollapsed = ViewModel.followedLiveData;
                        }
                        updateLiveDataRegistration(1, viewModelLCollapsed);


                        if (viewModelLCollapsed != null) {
                            // read viewModel.collapsed.getValue()
                            viewModelLCollapsedGetValue = viewModelLCollapsed.getValue();
                        }


                        // read safeUnbox(viewModel.collapsed.getValue())
                        ViewModelLCollapsedValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLCollapsedGetValue);
                }
                // Runs when the board LiveData (0x4) or its followed flag (0x8) changes. The
                // ObservableBoolean comes from the current board value and must be registered
                // again whenever the board is replaced.
                if ((dirtyFlags & 0x6cL) != 0) {

                        if (ViewModel != null) {
                            // read viewModel.forumBoard
                            viewModelLForumBoard = ViewModel.boardLiveData;
                        }
                        updateLiveDataRegistration(2, viewModelLForumBoard);


                        if (viewModelLForumBoard != null) {
                            // read viewModel.forumBoard.getValue()
                            viewModelLForumBoardValue = viewModelLForumBoard.getValue();
                        }


                        // The title, icon and banner are read again only for a new board (0x4),
                        // not for a change to the followed flag alone.
                        if ((dirtyFlags & 0x64L) != 0) {



                                if (viewModelLForumBoardValue != null) {
                                    // read viewModel.forumBoard.getValue().title
                                    viewModelLForumBoardTitle = viewModelLForumBoardValue.getTitle();
                                    // read viewModel.forumBoard.getValue().icon
                                    viewModelLForumBoardIcon = viewModelLForumBoardValue.getIcon();
                                    // read viewModel.forumBoard.getValue().banner
                                    viewModelLForumBoardBanner = viewModelLForumBoardValue.getBanner();
                                }
                        }
                        if (viewModelLForumBoardValue != null) {
                            // read viewModel.forumBoard.getValue().isFollowed()
                            viewModelLForumBoardIsFollowed = viewModelLForumBoardValue.isFollowed();
                        }
                        // Slot 3 observes the followed flag of the board now held; with no board
                        // loaded it is given null and the follow buttons receive false.
                        updateRegistration(3, viewModelLForumBoardIsFollowed);


                        if (viewModelLForumBoardIsFollowed != null) {
                            // read viewModel.forumBoard.getValue().isFollowed().get()
                            viewModelLForumBoardIsFollowedGet = viewModelLForumBoardIsFollowed.get();
                        }
                }
        }
        // All writes come after all reads, and each write uses the same mask as its read, so a
        // view is touched only when one of its inputs changed.
        if ((dirtyFlags & 0x61L) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.setShow(this.mboundView9, ViewModelLAllowPublishThreadValue);
        }
        if ((dirtyFlags & 0x6cL) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.setFollowForumBoardButton(this.follow, viewModelLForumBoardIsFollowedGet);
            com.normevo.box.data.adapter.MainBindingAdapterKt.setFollowForumBoardButton(this.toolbarFollow, viewModelLForumBoardIsFollowedGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // With no board loaded, the data text adapter receives null, and both images and both
            // titles receive null strings.
            com.normevo.box.data.adapter.MainBindingAdapterKt.setForumBoardDataText(this.data, viewModelLForumBoardValue);
            com.normevo.box.data.adapter.MainBindingAdapterKt.setSrcToImage(this.icon, viewModelLForumBoardIcon);
            com.normevo.box.data.adapter.MainBindingAdapterKt.setSrcToImage(this.mboundView1, viewModelLForumBoardBanner);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelLForumBoardTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, viewModelLForumBoardTitle);
        }
        // Both follow buttons share one listener instance; the floating button gets the publish
        // listener.
        if ((dirtyFlags & 0x50L) != 0) {

            this.follow.setOnClickListener(ComponentOnClickFollowAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(ComponentOnClickPublishThreadAndroidViewViewOnClickListener);
            this.toolbarFollow.setOnClickListener(ComponentOnClickFollowAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.setShow(this.mboundView6, ViewModelLCollapsedValue);
        }
    }
    // Listener Stub Implementations
    // callbacks
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that clicks are forwarded to. setValue returns null for a null fragment, so
         * the binding attaches no listener rather than one holding null.
         */
        public com.normevo.box.module.home.community.board.ForumBoardFragment value;
        public OnClickListenerImpl setValue(com.normevo.box.module.home.community.board.ForumBoardFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            ForumBoardFragment value = this.value;
            // The board is read when the click happens, not when the views are bound. Example: a
            // loaded board whose isFollowed is true gives follow 0; a flag that is false or null,
            // or no board at all, gives 1.
            ForumBoard board = value.getViewModel().boardLiveData.getValue();
            ObservableBoolean followed;
            // 0 unfollows a followed board, 1 follows it
            int follow;
            if (board != null && (followed = board.isFollowed()) != null && followed.get()) {
                follow = 0;
            } else {
                follow = 1;
            }
            ForumBoardViewModel model = value.getViewModel();
            // The result callback is built with the same fragment and follow value that are sent
            // to followBoard.
            ForumBoardFragment.FollowResultAction callback = new ForumBoardFragment.FollowResultAction(value, follow);
            // The board is read a second time here; if it has become null since the first read, no
            // request is sent.
            ForumBoard current = model.boardLiveData.getValue();
            // With no board loaded the click does nothing.
            if (current != null) {
                model.followBoard(follow, callback);
            }
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.normevo.box.module.home.community.board.ForumBoardFragment value;
        /**
         * Works as in the follow listener: a null fragment yields a null listener.
         */
        public OnClickListenerImpl1 setValue(com.normevo.box.module.home.community.board.ForumBoardFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            ForumBoardFragment value = this.value;
            // tags stays null unless a usable tag is selected; board is passed exactly as read and
            // may be null.
            List tags = null;
            PostStandardActivity.Companion companion = PostStandardActivity.Companion;
            ForumBoard board = value.getViewModel().boardLiveData.getValue();
            ForumBoardTag tag = value.getViewModel().tagLiveData.getValue();
            // only a tag with a positive id is passed on
            if (tag != null) {
                Integer id = tag.getId();
                // A null id counts as 0 and is dropped like zero or a negative id; id 7 gives
                // listOf(tag).
                if ((id != null ? id.intValue() : 0) > 0) {
                    tags = kotlin.collections.CollectionsKt.listOf(tag);
                }
            }
            companion.start(value, board, tags);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.allowPublishThread
        flag 1 (0x2L): viewModel.collapsed
        flag 2 (0x4L): viewModel.forumBoard
        flag 3 (0x8L): viewModel.forumBoard.isFollowed()
        flag 4 (0x10L): component
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
