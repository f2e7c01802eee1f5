/*
 * Concrete binding for activity_main that keeps one text view in sync with the view model's
 * message LiveData. Dirty bits record what changed: 0x1 message value, 0x4 new view model, 0x8
 * full rebind. executeBindings snapshots them under the lock, re-registers the LiveData in slot 0
 * and sets the text when any of those bits is present. The component variable is stored but
 * triggers no rebind. The buttons are only mapped by id, so they are reached through the base
 * class fields.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        // Views with ids but no expressions, each with its slot in the bindings array. Slots 2 to
        // 24 are listed here; slot 0 is the root layout and slot 1 is tvTest, the one view bound
        // to data.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_test, 2);
        sViewsWithIds.put(R.id.bt_network_result_null, 3);
        sViewsWithIds.put(R.id.bt_network_start, 4);
        sViewsWithIds.put(R.id.bt_list, 5);
        sViewsWithIds.put(R.id.bt_post, 6);
        sViewsWithIds.put(R.id.bt_upload, 7);
        sViewsWithIds.put(R.id.bt_upload_uri, 8);
        sViewsWithIds.put(R.id.bt_download_with_package_name, 9);
        sViewsWithIds.put(R.id.bt_download_without_package_name, 10);
        sViewsWithIds.put(R.id.bt_403, 11);
        sViewsWithIds.put(R.id.bt_401, 12);
        sViewsWithIds.put(R.id.bt_400, 13);
        sViewsWithIds.put(R.id.bt_h5, 14);
        sViewsWithIds.put(R.id.bt_page_state, 15);
        sViewsWithIds.put(R.id.bt_launch_fragment, 16);
        sViewsWithIds.put(R.id.enterHome, 17);
        sViewsWithIds.put(R.id.enterLogin, 18);
        sViewsWithIds.put(R.id.task_center, 19);
        sViewsWithIds.put(R.id.select_forum_borad, 20);
        sViewsWithIds.put(R.id.select_tag, 21);
        sViewsWithIds.put(R.id.select_icon, 22);
        sViewsWithIds.put(R.id.btn_toast, 23);
        sViewsWithIds.put(R.id.remind_to_do_task, 24);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x8.
     */
    public long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the root, tvTest and the 23 buttons listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData slot, used for the message. Each button is taken from the slot
        // sViewsWithIds gave its id, in the base constructor's parameter order; for example, bt400
        // comes from slot 13.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[19]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvTest is the only child whose binding tag is cleared here; the buttons are located
        // through sViewsWithIds.
        this.tvTest.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone satisfies the 0xd mask, so the first pass sets tvTest's text.
                mDirtyFlags = 0x8L;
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
        // 19 selects the view model and 3 the component, the same ids the login binding uses; any
        // other id returns false.
        if (19 == variableId) {
            setViewModel((com.normevo.box.module.test.activity.MainViewModel) variable);
        }
        else if (3 == variableId) {
            setComponent((com.normevo.box.module.test.activity.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.normevo.box.module.test.activity.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass fetch getMessage from the new view model and move the
            // LiveData registration to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setComponent(@Nullable com.normevo.box.module.test.activity.MainActivity Component) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads the component.
        this.mComponent = Component;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the message LiveData registered in executeBindings; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessage, int fieldId) {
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
            // Snapshot and clear under the lock, so bits set during the view updates are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessage = null;
        java.lang.String viewModelMessageGetValue = null;
        com.normevo.box.module.test.activity.MainViewModel viewModel = mViewModel;

        // 0xd means message change, view model change or full rebind. For example, when the
        // message LiveData takes a new value, onChangeViewModelMessage sets 0x1; 0x1 & 0xd is
        // nonzero, so the text is re-read and set.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getMessage()
                    viewModelMessage = viewModel.getMessage();
                }

                // Receives null when no view model is set, since viewModelMessage stays null in
                // that case.
                updateLiveDataRegistration(0, viewModelMessage);

                if (viewModelMessage != null) {
                    // read viewModel.getMessage().getValue()
                    viewModelMessageGetValue = viewModelMessage.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTest, viewModelMessageGetValue);
        }
    }
}
