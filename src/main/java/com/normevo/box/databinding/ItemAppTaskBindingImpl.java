/*
 * Binds a MissionTask and a click listener onto the item_app_task views. Each setter stores its
 * value, ORs a bit into mDirtyFlags under the object lock and requests a rebind. executeBindings
 * later takes and clears those bits in one locked step and updates only the view groups whose
 * inputs changed. Task data feeds the icon, title, memo, two count labels, the progress bar and
 * the reward list and label visibility; the listener goes to the root layout and the state button.
 * Because the constructor calls invalidateAll, the first pass refreshes everything.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevo.kwhttp.data.task.MissionTask;
import com.normevo.kwhttp.data.task.NextTaskReward;

import common.util.text.helper.LogHelper;

public class ItemAppTaskBindingImpl extends ItemAppTaskBinding {

    /**
     * Null because this layout has no included layouts and no views looked up by id, so
     * mapBindings finds every bound view by its binding tag.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;

    /**
     * Collects 11 views into an array whose index is each view's binding slot; the other
     * constructor reads them back by those indexes.
     */
    public ItemAppTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because no observable field of the variables is tracked;
     * see onFieldChange.
     */
    public ItemAppTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears each view's binding tag now that the view is held in a field.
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
        // Marks root so later bind calls on the same view find this binding instead of creating a
        // new one.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the full-rebind bit, so the
        // first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4; both masks in executeBindings, 0x6 and 0x5, include it, so every
                // view group refreshes.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 12 and 19 are ignored and reported as false, telling the caller this
        // layout has no such variable.
        if (12 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setViewModel((MissionTask) variable);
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
            // Bit 0x1 lets executeBindings rebind only the two click targets and leave the task
            // views untouched.
            mDirtyFlags |= 0x1L;
        }
        // Uses 12, the same id that setVariable routes here, so observers of this binding hear the
        // change.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MissionTask ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 refreshes all task-driven views on the next pass, but not the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to and every change is
        // reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under one lock so that a setter running during binding leaves its bit
        // for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        com.normevo.kwhttp.data.task.MissionTask viewModel = mViewModel;
        java.lang.String viewModelTaskEventCountP1 = null;
        java.lang.String viewModelNextTaskRewardBooleanViewVISIBLEViewGONEViewModelMemo = null;
        java.lang.String viewModelIcon = null;
        com.normevo.kwhttp.data.task.MissionUser viewModelMissionUser = null;
        int viewModelTaskEventCount = 0;
        int viewModelNextTaskRewardBooleanViewVISIBLEViewGONE = 0;
        int viewModelMissionUserLastLoopLastTaskEventCount = 0;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelMissionUserLastLoopLastTaskEventCountP1 = null;
        java.util.List<NextTaskReward> viewModelNextTaskReward = null;
        boolean viewModelNextTaskRewardBooleanValue = false;

        // With a null viewModel the reads are skipped and the locals keep their defaults: null
        // texts, counts of 0 and a null reward list, which makes the reward views GONE.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.taskEventCount
                    viewModelTaskEventCount = viewModel.getTaskEventCount();
                    // read viewModel.missionUser
                    viewModelMissionUser = viewModel.getMissionUser();
                    // read viewModel.nextTaskReward
                    viewModelNextTaskReward = viewModel.getNextTaskReward();
                    // read viewModel.memo
                    viewModelNextTaskRewardBooleanViewVISIBLEViewGONEViewModelMemo = viewModel.getMemo();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                }


                // read ("") + (viewModel.taskEventCount)
                viewModelTaskEventCountP1 = LogHelper.format("", (viewModelTaskEventCount));


                // read viewModel.nextTaskReward == null
                viewModelNextTaskRewardBooleanValue = viewModelNextTaskReward == null;
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelNextTaskRewardBooleanValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // A task without missionUser shows 0 progress. For example, taskEventCount 10 with
                // lastLoopLastTaskEventCount 3 gives pb max 10, progress 3 and mboundView8 text
                // "3".
                if (viewModelMissionUser != null) {
                    // read viewModel.missionUser.lastLoopLastTaskEventCount
                    viewModelMissionUserLastLoopLastTaskEventCount = viewModelMissionUser.getLastLoopLastTaskEventCount();
                }

            // read viewModel.nextTaskReward == null ? View.GONE : View.VISIBLE
            viewModelNextTaskRewardBooleanViewVISIBLEViewGONE = ((viewModelNextTaskRewardBooleanValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ("") + (viewModel.missionUser.lastLoopLastTaskEventCount)
                viewModelMissionUserLastLoopLastTaskEventCountP1 = ("" + (viewModelMissionUserLastLoopLastTaskEventCount));
        }

        // Reached after a viewModel change or a full rebind; the adapters for icon, progress
        // layout, state button and reward list receive the raw values, including null.
        if ((dirtyFlags & 0x6L) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.setSrcToImage(this.cover, viewModelIcon);
            com.normevo.box.data.adapter.MainBindingAdapterKt.setVisibleProgress(this.llProgress, viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelMissionUserLastLoopLastTaskEventCountP1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelTaskEventCountP1);
            // Max is set before progress because setting progress first could clamp it to the old
            // maximum.
            this.pb.setMax(viewModelTaskEventCount);
            this.pb.setProgress(viewModelMissionUserLastLoopLastTaskEventCount);
            com.normevo.box.data.adapter.MainBindingAdapterKt.setTaskState(this.qrbTaskState, viewModel);
            com.normevo.box.data.adapter.MainBindingAdapterKt.setRewardList(this.rvReward, viewModelNextTaskReward);
            this.rvReward.setVisibility(viewModelNextTaskRewardBooleanViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemo, viewModelNextTaskRewardBooleanViewVISIBLEViewGONEViewModelMemo);
            this.tvReward.setVisibility(viewModelNextTaskRewardBooleanViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
        // Reached by listener-only changes (0x1) or a full rebind (0x4); a viewModel change alone
        // does not reattach the listener.
        if ((dirtyFlags & 0x5L) != 0) {

            // The whole row and the state button get the same listener, so a listener that needs
            // to know which one was tapped has to check the view passed to onClick.
            this.mboundView0.setOnClickListener(onClickListener);
            this.qrbTaskState.setOnClickListener(onClickListener);
        }
    }
    // dirty flag: 0x1 onClickListener, 0x2 viewModel, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
