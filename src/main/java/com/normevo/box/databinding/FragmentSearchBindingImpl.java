/*
 * Binds the search page to a SearchViewModel through three observables: showSuggestions and
 * showResults as ObservableBoolean, queryText as ObservableField<String>. Each observable has a
 * local field slot (0, 1, 2) and a dirty bit (0x1, 0x2, 0x4); the view model has bit 0x8 and bit
 * 0x10 marks the full setup pass. setViewModel and the onChange handlers only set bits and request
 * a rebind, while executeBindings reads and clears the bits, re-registers the observables whose
 * masks matched and pushes values to the views. The edit box's text watcher sends typed text back
 * into queryText, closing the loop.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.search.SearchViewModel;
import com.google.android.material.tabs.TabLayout;
import com.normevo.box.R;
import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

/**
 * The search page: the edit box is bound both ways to the view model's query text; the suggestion
 * list shows while suggestions are on, the result tabs while results are on, and the search home
 * (history, ad, hot blocks) otherwise.
 */
public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots 1 to 10 in the bindings
        // array; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adContainer, 1);
        sViewsWithIds.put(R.id.autoComplete, 2);
        sViewsWithIds.put(R.id.edit, 3);
        sViewsWithIds.put(R.id.errorContain, 4);
        sViewsWithIds.put(R.id.historyLayout, 5);
        sViewsWithIds.put(R.id.hotRecycleView, 6);
        sViewsWithIds.put(R.id.tabLayout, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
        sViewsWithIds.put(R.id.resultLayout, 9);
        sViewsWithIds.put(R.id.searchHome, 10);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView9;
    @NonNull
    public final NestedScrollView mboundView10;

    public FragmentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching registrations 0 to 2 in executeBindings.
        super(bindingComponent, root, 3
            , (FrameLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (EditText) bindings[3]
            , (FrameLayout) bindings[4]
            , (QMUIFloatLayout) bindings[5]
            , (RecyclerView) bindings[6]
            , (TabLayout) bindings[7]
            , (ViewPager) bindings[8]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Only the root's tag is cleared; mboundView9 and mboundView10 are reached by id and keep
        // their tags.
        this.mboundView0.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView10 = (NestedScrollView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 alone; the first pass still reads everything because masks 0x19,
                // 0x1a and 0x1c all contain 0x10, and only this bit installs the text watcher.
                mDirtyFlags = 0x10L;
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
        // Id 19 is the same id setViewModel reports through notifyPropertyChanged; any other id
        // returns false.
        if (19 == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 appears in all three masks, so a new view model makes the next pass re-read
            // and re-register every observable.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot number comes from the updateRegistration call that registered the
                // object, so each cast matches the type registered there.
                return onChangeViewModelShowSuggestions((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowResults((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelQueryText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowSuggestions(ObservableBoolean viewModelShowSuggestions, int fieldId) {
        // fieldId 0 means the observable's own value changed; any other property id is reported as
        // not handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowResults(ObservableBoolean viewModelShowResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQueryText(ObservableField<String> viewModelQueryText, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variable is read once so the whole pass uses one view model; if it is null every
        // value keeps its default of false or null.
        SearchViewModel viewModel = mViewModel;
        boolean viewModelShowSuggestionsGet = false;
        boolean viewModelShowResultsGet = false;
        String viewModelQueryTextGet = null;
        ObservableBoolean viewModelShowSuggestions = null;
        ObservableBoolean viewModelShowResults = null;
        ObservableField<String> viewModelQueryText = null;

        // 0x19 = showSuggestions 0x1 | viewModel 0x8 | setup 0x10; for example, after only
        // setViewModel dirtyFlags is 0x8 and all three blocks run.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                // read viewModel.showSuggestions
                viewModelShowSuggestions = viewModel.getShowSuggestions();
            }
            // Registering a null observable drops the listener in slot 0, so an old view model's
            // observable stops marking this binding dirty.
            updateRegistration(0, viewModelShowSuggestions);
            if (viewModelShowSuggestions != null) {
                viewModelShowSuggestionsGet = viewModelShowSuggestions.get();
            }
        }
        // 0x1a = showResults 0x2 | viewModel 0x8 | setup 0x10.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                // read viewModel.showResults
                viewModelShowResults = viewModel.getShowResults();
            }
            updateRegistration(1, viewModelShowResults);
            if (viewModelShowResults != null) {
                viewModelShowResultsGet = viewModelShowResults.get();
            }
        }
        // 0x1c = queryText 0x4 | viewModel 0x8 | setup 0x10.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
                // read viewModel.queryText
                viewModelQueryText = viewModel.getQueryText();
            }
            updateRegistration(2, viewModelQueryText);
            if (viewModelQueryText != null) {
                viewModelQueryTextGet = viewModelQueryText.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // A missing view model or observable passes false here.
            MainBindingAdapterKt.setShow(this.autoComplete, viewModelShowSuggestionsGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            MainBindingAdapterKt.setShow(this.mboundView9, viewModelShowResultsGet);
            // The results layout and the search home always receive opposite values of the same
            // flag.
            MainBindingAdapterKt.setShow(this.mboundView10, !viewModelShowResultsGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the text already
            // matches, which keeps text coming back from the watcher from being rewritten.
            TextViewBindingAdapter.setText(this.edit, viewModelQueryTextGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The three nulls mean no before, on or after text callbacks; only the inverse
            // listener is installed, and only on passes that carry 0x10.
            TextViewBindingAdapter.setTextWatcher(this.edit, null, null, null, editandroidTextAttrChanged);
        }
    }
    // Inverse binding: what is typed into the edit box goes back into viewModel.queryText.
    private InverseBindingListener editandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Typed text goes into the current view model's queryText; that set fires slot 2, so a
            // later pass writes the same text back.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edit);
            SearchViewModel viewModel = mViewModel;
            // With no view model or no queryText the typed text is dropped.
            if (viewModel != null) {
                ObservableField<String> viewModelQueryText = viewModel.getQueryText();
                if (viewModelQueryText != null) {
                    viewModelQueryText.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelShowSuggestions
        flag 1 (0x2L): viewModelShowResults
        flag 2 (0x4L): viewModelQueryText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
