/*
 * Turns a MissionTask and a click listener into the state of the item_task views. These include a
 * cover, texts, a progress bar with two count labels, a reward list shown only when rewards exist,
 * and the task-state button. Each setter sets its own dirty bit (0x1 for the listener, 0x2 for the
 * model), and invalidateAll sets 0x4. executeBindings takes and clears the bits, redraws the
 * model-driven views for 0x2 or 0x4, and reattaches the listener for 0x1 or 0x4. Neither value is
 * observed, so edits inside the MissionTask need another setViewModel or invalidateAll before they
 * show.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import common.util.text.helper.LogHelper;

public class ItemTaskBindingImpl extends ItemTaskBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone; all eleven views carry data expressions and are reached
        // through the bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;

    public ItemTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 is the root and 1 to 10 are the bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because this binding registers no observable.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.cover.setTag(null);
        this.llProgress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.pb.setTag(null);
        this.qrbTaskState.setTag(null);
        this.rvReward.setTag(null);
        this.tvMemo.setTag(null);
        this.tvReward.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the single invalidate bit, which falls inside
        // both the 0x6 and 0x5 masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 2 routes to the click listener and id 19 to the view model; any other id returns
        // false.
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.kwhttp.data.task.MissionTask) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevo.kwhttp.data.task.MissionTask ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        // Copying and clearing under the lock means a setter called during this pass sets new bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        com.normevo.kwhttp.data.task.MissionTask viewModel = mViewModel;
        java.lang.String viewModelMemo = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelIcon = null;
        int viewModelTaskEventCount = 0;
        java.lang.String viewModelTaskEventCountString = null;
        com.normevo.kwhttp.data.task.MissionUser viewModelMissionUser = null;
        int viewModelMissionUserLastLoopLastTaskEventCount = 0;
        java.lang.String viewModelMissionUserLastLoopLastTaskEventCountString = null;
        java.util.List<com.normevo.kwhttp.data.task.NextTaskReward> viewModelNextTaskReward = null;
        boolean viewModelNextTaskRewardIsNull = false;
        int viewModelNextTaskRewardVisibility = 0;

        // Only a model change or a full invalidate rereads the model; a change to the listener
        // alone (0x1) skips to the click block.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null model leaves the strings null, the counts 0 and the reward list null, so
                // the reward views end up GONE.
                if (viewModel != null) {
                    // read viewModel.memo
                    viewModelMemo = viewModel.getMemo();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.taskEventCount
                    viewModelTaskEventCount = viewModel.getTaskEventCount();
                    // read viewModel.missionUser
                    viewModelMissionUser = viewModel.getMissionUser();
                    // read viewModel.nextTaskReward
                    viewModelNextTaskReward = viewModel.getNextTaskReward();
                }

                viewModelTaskEventCountString = LogHelper.concat("", viewModelTaskEventCount);
                // read viewModel.nextTaskReward == null
                viewModelNextTaskRewardIsNull = viewModelNextTaskReward == null;
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelNextTaskRewardIsNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // A missing missionUser keeps the progress value at 0.
                if (viewModelMissionUser != null) {
                    // read viewModel.missionUser.lastLoopLastTaskEventCount
                    viewModelMissionUserLastLoopLastTaskEventCount = viewModelMissionUser.getLastLoopLastTaskEventCount();
                }

                // read (viewModel.nextTaskReward == null) ? View.GONE : View.VISIBLE
                viewModelNextTaskRewardVisibility = ((viewModelNextTaskRewardIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // Plain concatenation, so a count of 3 becomes "3".
                viewModelMissionUserLastLoopLastTaskEventCountString = "" + viewModelMissionUserLastLoopLastTaskEventCount;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.setSrcToImage(this.cover, viewModelIcon);
            // Both setVisibleProgress here and setTaskState below receive the whole model, which
            // may be null.
            com.normevo.box.data.adapter.MainBindingAdapterKt.setVisibleProgress(this.llProgress, viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelMissionUserLastLoopLastTaskEventCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelTaskEventCountString);
            // The bar's maximum is the task's event count and its position is the user's last-loop
            // count, so max 5 with progress 3 shows three fifths. The maximum is set first so that
            // the new progress is not clamped against the old maximum.
            this.pb.setMax(viewModelTaskEventCount);
            this.pb.setProgress(viewModelMissionUserLastLoopLastTaskEventCount);
            com.normevo.box.data.adapter.MainBindingAdapterKt.setTaskState(this.qrbTaskState, viewModel);
            com.normevo.box.data.adapter.MainBindingAdapterKt.setRewardList(this.rvReward, viewModelNextTaskReward);
            // The reward list and its label share one visibility: GONE when nextTaskReward is
            // null, and VISIBLE otherwise, even for an empty list.
            this.rvReward.setVisibility(viewModelNextTaskRewardVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemo, viewModelMemo);
            this.tvReward.setVisibility(viewModelNextTaskRewardVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
        // Runs for a listener change or a full invalidate; a null listener replaces any earlier
        // one.
        if ((dirtyFlags & 0x5L) != 0) {

            this.qrbTaskState.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
