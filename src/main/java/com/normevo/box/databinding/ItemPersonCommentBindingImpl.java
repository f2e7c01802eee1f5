/*
 * Binds one CommentInfo to a personal comment row: avatar, nickname, thread summary, relative time
 * and a reply line. Setters set a bit in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits under the lock and updates only the listener views (mask 0x5) or the data
 * views (mask 0x6). Nothing is observed, so data changes inside a CommentInfo appear only after
 * setViewModel or invalidateAll.
 */
package com.normevo.box.databinding;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.normevo.box.data.bean.content.CommentInfo;
import com.normevo.box.data.bean.content.ForumBoardThread;
import com.normevo.sdk.data.AwUserInfo;

import app.binding.UserNameClickSpan;

import java.util.Date;

public class ItemPersonCommentBindingImpl extends ItemPersonCommentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view carries a binding tag, so no extra id lookup table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView replyView;

    public ItemPersonCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots cover indices 0 to 6, which the next constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemPersonCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed-object slots, which is why onFieldChange below never requests work.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.avatar.setTag(null);
        this.rootLayout = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.replyView = (android.widget.TextView) bindings[4];
        this.replyView.setTag(null);
        this.nickname.setTag(null);
        this.text.setTag(null);
        this.threadSummary.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 appears in both masks 0x5 and 0x6, so every view is rebound.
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
        // Uses the same ids as the game row binding: 12 routes to the listener and 19 to the view
        // model; anything else returns false.
        if (12 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.content.CommentInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x1 is only in mask 0x5, so a new listener touches just the avatar and the
            // thread summary.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevo.box.data.bean.content.CommentInfo ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is only in mask 0x6, so the data views are rebound without re-attaching
            // listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so bits set during binding survive for the next
            // pass.
            mDirtyFlags = 0;
        }
        Date strGetCreateAt = null;
        AwUserInfo viewModelGetUser = null;
        CommentInfo ViewModel = mViewModel;
        View.OnClickListener onClickListener = mOnClickListener;
        String viewModelUserAvatar = null;
        ForumBoardThread viewModelGetForumBoardThread = null;

        if ((dirtyFlags & 0x6L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.createAt
                    strGetCreateAt = ViewModel.getCreateAt();
                    // read ViewModel.user
                    viewModelGetUser = ViewModel.getUser();
                    // read ViewModel.forumBoardThread
                    viewModelGetForumBoardThread = ViewModel.getForumBoardThread();
                }

                // The avatar stays null when either the view model or its user is null; setAvatar
                // still receives that null.
                if(viewModelGetUser != null) {
                    // read ViewModel.user.avatar
                    viewModelUserAvatar = viewModelGetUser.getAvatar();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // One listener serves both views, so a click on either reaches the same handler with
            // that view as its argument.
            this.avatar.setOnClickListener(onClickListener);
            this.threadSummary.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            MainBindingAdapterKt.setAvatar(this.avatar, viewModelUserAvatar, false);
            TextView replyView = this.replyView;
            if (ViewModel != null) {
                // reply prefix, then a colored, clickable "@" + thread author, then the comment content
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("\u56de\u590d");
                SpannableString threadUserText = new SpannableString(new StringBuilder().append('@')
                        .append(MainBindingAdapterKt.resolveNickname(ViewModel.getThreadUser())).toString());
                // Both spans cover the whole "@" name, from index 0 to its length, so the entire
                // handle is colored and clickable.
                threadUserText.setSpan(new ForegroundColorSpan(Color.parseColor("#4A9BF7")), 0, threadUserText.length(), 17);
                threadUserText.setSpan(new UserNameClickSpan(ViewModel, replyView), 0, threadUserText.length(), 17);
                // Without LinkMovementMethod the TextView does not deliver taps to the click span.
                replyView.setMovementMethod(LinkMovementMethod.getInstance());
                builder.append(threadUserText);
                // Content joined from getContent is appended after the colored name, so the final
                // text is the prefix, then @name, then the content.
                SpannableStringBuilder replyText = builder.append(MainBindingAdapterKt.joinTextContent(ViewModel.getContent()));
                replyView.setText(replyText);
            }
            // These adapters also run when the view model is null and then receive a null user,
            // thread and date.
            MainBindingAdapterKt.setNickname(nickname, viewModelGetUser);
            MainBindingAdapterKt.setThreadSummary(text, viewModelGetForumBoardThread);
            MainBindingAdapterKt.setRelativeTime(time, strGetCreateAt);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
