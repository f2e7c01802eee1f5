/*
 * Binds a LutteryViewModel to fragment_circle_lottery, where the model's lRestTimes and lCostTxt
 * LiveData feed two TextViews. Setting the model, or a change in either LiveData, sets a bit in
 * mDirtyFlags and schedules a rebind. executeBindings copies and clears the bits under the lock,
 * re-reads only the values whose bits are set, re-registers observers on the current LiveData and
 * writes the texts. onFieldChange is how the observers registered in executeBindings report back.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.normevo.box.R;
import com.normevo.box.module.ad.luttery.LutteryViewModel;

import common.util.text.helper.LogHelper;

public class FragmentCircleLotteryBindingImpl extends FragmentCircleLotteryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids take slots 3 to 5; slots 0 to 2 hold the root and the two TextViews that
        // carry bound expressions.
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.lucky, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public FragmentCircleLotteryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, numbered 0 to 5, which matches the largest index used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentCircleLotteryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for lRestTimes and slot 1 for
        // lCostTxt, the same ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.normevo.box.widget.CircleLuckyPanelView) bindings[5]
            );
        this.cost.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // The mapping tags on the three expression-bound views are cleared once each view is held
        // in a field.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 3 alone, replacing the all-ones starting value; 0x8 falls in both
                // masks 0xd and 0xe, so the first pass fills both texts.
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
        // 19 is the binding id of the viewModel variable
        if (19 == variableId) {
            setViewModel((LutteryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LutteryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 (0x4) is in both masks, so replacing the model recomputes both texts and
            // moves the LiveData observers to the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        // Notifies property listeners of viewModel before the rebind is requested.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot used when the observer was registered, 0 for lRestTimes
        // and 1 for lCostTxt; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLRestTimes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelLCostTxt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLRestTimes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLRestTimes, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the value a LiveData observer reports, marks flag 0; returning true
            // makes the base class schedule a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLCostTxt(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLCostTxt, int fieldId) {
        switch (fieldId) {
            // Sets flag 1 (0x2), which only the cost-text mask 0xe contains, so the rest-times
            // text is left untouched.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<java.lang.String> ViewModelLCostTxt = null;
        java.lang.String javaLangStringLogHelperValueViewModelLRestTimesAndroidxDatabindingViewDataBindingSafeUnboxViewModelLRestTimesInt0 = null;
        LiveData<java.lang.Integer> ViewModelLRestTimes = null;
        com.normevo.box.module.ad.luttery.LutteryViewModel viewModel = mViewModel;
        java.lang.Integer viewModelLRestTimesInt0 = null;
        java.lang.String viewModelLCostTxtJavaLangStringR = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd combines flags 0, 2 and 3, so the rest-times text is recomputed when
                // lRestTimes changes, when the model is replaced, or when everything is
                // invalidated. For example, a cost change alone gives 0x2, and 0x2 & 0xd is 0, so
                // this block is skipped.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.lRestTimes
                            ViewModelLRestTimes = viewModel.getLRestTimes();
                        }
                        // Re-registers slot 0 on the current LiveData; when viewModel is null,
                        // passing null drops any observer still attached to an earlier model's
                        // field.
                        updateLiveDataRegistration(0, ViewModelLRestTimes);
                        if (ViewModelLRestTimes != null) {
                            // read viewModel.lRestTimes.getValue()
                            viewModelLRestTimesInt0 = ViewModelLRestTimes.getValue();
                        }

                        // If the model, the LiveData or its value is null, String.valueOf receives
                        // a null Integer and yields the text "null", and that text is what
                        // LogHelper.value receives. For a value of 3 it receives "3".
                        javaLangStringLogHelperValueViewModelLRestTimesAndroidxDatabindingViewDataBindingSafeUnboxViewModelLRestTimesInt0 = LogHelper.value("" + String.valueOf(viewModelLRestTimesInt0), "");
                }
                // 0xe combines flags 1, 2 and 3, the cases that can change the cost text.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.lCostTxt
                            ViewModelLCostTxt = viewModel.getLCostTxt();
                        }
                        // Uses the same registration scheme as slot 0, here for lCostTxt.
                        updateLiveDataRegistration(1, ViewModelLCostTxt);
                        if (ViewModelLCostTxt != null) {
                            // read viewModel.lCostTxt.getValue()
                            viewModelLCostTxtJavaLangStringR = ViewModelLCostTxt.getValue();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // The text passed is null when the model or its LiveData is missing or holds no value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cost, viewModelLCostTxtJavaLangStringR);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Written only under the same mask that computed the value, so the local variable's
            // initial null is never applied in place of a real value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringLogHelperValueViewModelLRestTimesAndroidxDatabindingViewDataBindingSafeUnboxViewModelLRestTimesInt0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.lRestTimes
        flag 1 (0x2L): viewModel.lCostTxt
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
