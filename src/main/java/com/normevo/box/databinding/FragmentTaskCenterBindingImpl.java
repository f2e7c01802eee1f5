/*
 * Binds the task-centre page to a TaskCenterViewModel and a TaskCenterFragment and drives an
 * included layout_sign binding. The only observed source is the view model's headerMissionTask
 * LiveData in slot 0 (bit 0x1); component has bit 0x2, viewModel 0x4 and setup 0x8.
 * executeBindings reads the LiveData value, hands it to the included binding, passes whether it is
 * non-null to setShow for the top container and then runs the included binding's own pass. Because
 * LiveData is involved, observation depends on the lifecycle owner, which is forwarded to the
 * included binding.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.box.R;
import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.normevo.box.module.home.profile.task.center.TaskCenterFragment;
import com.normevo.box.module.home.profile.task.center.TaskCenterViewModel;
import com.normevo.kwhttp.data.task.MissionTask;

/**
 * The task centre: the sign-in header (layout_sign) shows the view model's header mission task and
 * its container is shown only while there is one; the task list is the fragment's.
 */
public class FragmentTaskCenterBindingImpl extends FragmentTaskCenterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0, the top container at 1, the included binding at 2 and the
        // recycler view at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits inside the view at index 1 and its binding lands in slot 2.
        sIncludes.setIncludes(1,
            new String[] {"layout_sign"},
            new int[] {2},
            new int[] {R.layout.layout_sign});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public FragmentTaskCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentTaskCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for headerMissionTask.
        super(bindingComponent, root, 1
            , (LayoutSignBinding) bindings[2]
            , (RecyclerView) bindings[3]
            , (LinearLayout) bindings[1]
            );
        this.topContainer.setTag(null);
        // Makes icSign a contained binding of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.icSign);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated as well, so its first pass also binds everything.
        icSign.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in icSign counts as pending here, since its pass runs inside this one.
        if (icSign.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            // Id 3 is the component and id 19 the view model, matching the ids passed to
            // notifyPropertyChanged in the setters.
            setComponent((TaskCenterFragment) variable);
        }
        else if (19 == variableId) {
            setViewModel((TaskCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComponent(@Nullable TaskCenterFragment component) {
        this.mComponent = component;
        synchronized(this) {
            // Bit 0x2 is not in mask 0xd, so a new component alone leads to a pass that changes
            // nothing here beyond running icSign.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable TaskCenterViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 is in mask 0xd, so a new view model makes the next pass re-read
            // headerMissionTask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData registrations observe through the lifecycle owner, so the included binding gets
        // the same owner.
        icSign.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeaderMissionTask((MutableLiveData<MissionTask>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeaderMissionTask(MutableLiveData<MissionTask> viewModelHeaderMissionTask, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaskCenterFragment component = mComponent;
        TaskCenterViewModel viewModel = mViewModel;
        MissionTask viewModelHeaderMissionTaskGetValue = null;
        MutableLiveData<MissionTask> viewModelHeaderMissionTask = null;

        // 0xd = headerMissionTask 0x1 | viewModel 0x4 | setup 0x8.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.headerMissionTask
                viewModelHeaderMissionTask = viewModel.getHeaderMissionTask();
            }
            // A null LiveData, from a missing view model, clears slot 0 instead of registering.
            updateLiveDataRegistration(0, viewModelHeaderMissionTask);
            if (viewModelHeaderMissionTask != null) {
                // read viewModel.headerMissionTask.getValue()
                viewModelHeaderMissionTaskGetValue = viewModelHeaderMissionTask.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            this.icSign.setViewModel(viewModelHeaderMissionTaskGetValue);
            // Example: with no view model or no value yet, icSign receives null and setShow
            // receives false.
            MainBindingAdapterKt.setShow(this.topContainer, viewModelHeaderMissionTaskGetValue != null);
        }
        // Runs the included binding's pending pass right after its variable was set, so it shows
        // the new mission task in this same pass.
        executeBindingsOn(icSign);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelHeaderMissionTask
        flag 1 (0x2L): component
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
