/*
 * Each setter stores its field, ORs a bit into mDirtyFlags under the lock, notifies listeners and
 * requests a rebind. Changes to the view model's categories LiveData come in through onFieldChange
 * on local slot 0. executeBindings takes and clears the flags, then runs each view write whose
 * mask meets them. The bits are 0x1 for categories, 0x2 for the component, 0x4 for the listener,
 * 0x8 for the view model and 0x10 for a full invalidation. The included header has its own
 * binding. This binding sets its variables, forwards invalidation and the lifecycle owner to it,
 * and runs its pending pass at the end of each pass.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.home.viewmodel.HomePageViewModel;
import com.google.android.material.tabs.TabLayout;
import com.normevo.box.R;
import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.normevo.box.data.bean.CategoryInfo;
import com.normevo.box.module.home.homepage.HomePageFragment;

import java.util.List;

/**
 * The community home tab: the common header (search bar and wallet) gets the page's view model and
 * click listener; the category chips follow the view model's categories and report a chosen one to
 * the fragment's category listener.
 */
public class FragmentHomepageBindingImpl extends FragmentHomepageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // An include found under slot 0, the root, is bound as layout_common_header and stored in
        // slot 1. That makes slot 1 a child binding rather than a view.
        sIncludes.setIncludes(0,
            new String[] {"layout_common_header"},
            new int[] {1},
            new int[] {R.layout.layout_common_header});
        // Slots 2 to 4 match the casts in the second constructor. Slots 0 and 1 are taken by the
        // root and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @Nullable
    public final LayoutCommonHeaderBinding mboundView1;

    public FragmentHomepageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root, included header and the three views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentHomepageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is reserved for the categories LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (TabLayout) bindings[3]
            , (ViewPager) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LayoutCommonHeaderBinding) bindings[1];
        // Registers the header as a child so it takes part in this binding's lifecycle handling.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in all three masks tested in executeBindings (0x1b, 0x14, 0x18), so
                // invalidating re-applies the category list and both header variables.
                mDirtyFlags = 0x10L;
        }
        // Invalidates the header too; otherwise its own bound values would not be redone by a full
        // invalidation of this page.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, so callers that check this binding
        // see both.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps ids 3, 12 and 19 to the component, listener and view model setters. Any other id
        // returns false and changes nothing, and an object of the wrong type fails the cast.
        if (3 == variableId) {
            setComponent((HomePageFragment) variable);
        }
        else if (12 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setViewModel((HomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComponent(@Nullable HomePageFragment component) {
        this.mComponent = component;
        synchronized(this) {
            // The component bit 0x2 is only in mask 0x1b, so a new fragment re-sends the category
            // list with its listener and leaves the header alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized(this) {
            // Bit 0x4 is only in mask 0x14, so a new listener is passed to the header and nothing
            // else is recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HomePageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x1b and 0x18. A new view model re-reads its categories and
            // re-observes them, and is also handed to the header.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner. LiveData observed by either binding needs an owner to
        // deliver changes.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever holds the categories LiveData, registered by executeBindings,
                // so the cast matches what was registered.
                return onChangeViewModelCategories((MutableLiveData<List<CategoryInfo>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCategories(MutableLiveData<List<CategoryInfo>> viewModelCategories, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which tells the base class a rebind is
        // needed. Any other id returns false and nothing is scheduled.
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
        HomePageFragment component = mComponent;
        View.OnClickListener onClickListener = mOnClickListener;
        HomePageViewModel viewModel = mViewModel;
        List<CategoryInfo> viewModelCategoriesGetValue = null;
        MutableLiveData<List<CategoryInfo>> viewModelCategories = null;
        HomePageViewModel.CategorySelectListener componentCategoryListener = null;

        // 0x1b is categories 0x1, component 0x2, view model 0x8 and catch-all 0x10. For example, a
        // LiveData emission leaves 0x1, which passes this test and the next, but 0x1 & 0x14 and
        // 0x1 & 0x18 are zero, so only the category list is re-sent.
        if ((dirtyFlags & 0x1bL) != 0) {
            if (component != null) {
                // read component.categoryListener
                componentCategoryListener = component.getCategoryListener();
            }
            if (viewModel != null) {
                // read viewModel.categories
                viewModelCategories = viewModel.getCategories();
            }
            // Runs even when viewModelCategories is null. A missing view model then drops any
            // earlier observation in slot 0 instead of leaving the old LiveData watched.
            updateLiveDataRegistration(0, viewModelCategories);
            // With no view model or no LiveData, the list stays null and is passed on as null.
            if (viewModelCategories != null) {
                // read viewModel.categories.getValue()
                viewModelCategoriesGetValue = viewModelCategories.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1bL) != 0) {
            // List and listener are always sent together, so a change to either re-sends both.
            // Either may be null when the view model, its value or the component is missing.
            MainBindingAdapterKt.setCategoryList(this.category, viewModelCategoriesGetValue, componentCategoryListener);
        }
        // 0x14 is listener 0x4 plus catch-all 0x10.
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView1.setOnClickListener(onClickListener);
        }
        // 0x18 is view model 0x8 plus catch-all 0x10, so the header shares this page's view model.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView1.setViewModel(viewModel);
        }
        // Runs the header's pending pass now, after its variables were set above, so the header
        // updates in the same pass as this page.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelCategories
        flag 1 (0x2L): component
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
