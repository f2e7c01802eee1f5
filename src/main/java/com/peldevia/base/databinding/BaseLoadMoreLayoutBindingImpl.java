/*
 * Concrete binding for the load-more layout: it watches one ObservableField of LoadMoreState and
 * redraws a progress bar and a text label from it. mDirtyFlags uses bit 0x1 for a changed state
 * field and bit 0x2 for a full invalidation. setLoadMoreState and field change events set bit 0x1
 * and ask for a rebind. executeBindings takes and clears the flags under the lock, then sets the
 * views' visibility and text from the state's ordinal. setVariable routes the loadMoreState
 * variable id to setLoadMoreState.
 */
package com.peldevia.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.peldevia.base.arch.list.loadmore.LoadMoreState;

import app.databinding2.AppIds;

public class BaseLoadMoreLayoutBindingImpl extends BaseLoadMoreLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(AppIds.load_more_content, 3);
    }

    /**
     * Starts with all bits set, so bindings count as pending until the constructor's invalidateAll
     * replaces the value with 0x2.
     */
    public long mDirtyFlags = -1L;
    public BaseLoadMoreLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a four-slot array: index 0 root, 1 progress bar, 2 text, 3 the content
        // LinearLayout from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public BaseLoadMoreLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, matching the single registration slot 0 used for the state
        // field.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[3]
            , (FrameLayout) bindings[0]
            , (ProgressBar) bindings[1]
            , (TextView) bindings[2]
            );
        // Tags are cleared on the three views reached by tag; loadMoreContent was found by id and
        // keeps its tag.
        this.loadMoreRoot.setTag(null);
        this.pbLoadMore.setTag(null);
        this.tvLoadMore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; the 0x3 mask in
                // executeBindings still refreshes everything when only 0x2 is set.
                mDirtyFlags = 0x2L;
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
        // 11 is the id of the loadMoreState variable
        if (11 == variableId) {
            // The cast is unchecked; a value that is not an ObservableField fails later when get
            // is called.
            setLoadMoreState((ObservableField<LoadMoreState>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadMoreState(@Nullable ObservableField<LoadMoreState> LoadMoreState) {
        // Moves the listener on local field 0 to the new field, so later changes arrive in
        // onFieldChange.
        updateRegistration(0, LoadMoreState);
        this.mLoadMoreState = LoadMoreState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 11 as setVariable, so property listeners learn the variable was
        // replaced.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered; any other id is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadMoreState((ObservableField<LoadMoreState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadMoreState(ObservableField<LoadMoreState> LoadMoreState, int fieldId) {
        // 0 stands for a change of the whole field
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class a rebind is needed for the bit just set.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change that arrives during the view
        // updates sets a fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<LoadMoreState> loadMoreState = mLoadMoreState;
        LoadMoreState loadMoreStateGet = null;
        // Defaults to 0 when the field or its value is null, so the progress bar shows and the
        // case 0 text is used.
        int loadMoreStateGetOrdinal = 0;

        // True for either bit; for example, flags 0x2 after invalidateAll or 0x1 after a state
        // change both refresh the views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (loadMoreState != null) {
                loadMoreStateGet = loadMoreState.get();
            }
            if (loadMoreStateGet != null) {
                loadMoreStateGetOrdinal = loadMoreStateGet.ordinal();
            }

            // Only ordinal 0 shows the progress bar; for example, a state with ordinal 2 hides it
            // and gets the case 2 text.
            this.pbLoadMore.setVisibility(loadMoreStateGetOrdinal == 0 ? View.VISIBLE : View.GONE);

            String text;
            switch (loadMoreStateGetOrdinal) {
                case 0:
                    text = "\u6b63\u5728\u52a0\u8f7d\u4e2d...";
                    break;
                case 1:
                    text = "\u52a0\u8f7d\u5df2\u5b8c\u6210";
                    break;
                case 2:
                    text = "\u52a0\u8f7d\u9519\u8bef\uff0c\u70b9\u51fb\u91cd\u8bd5";
                    break;
                case 4:
                    text = "\u6ca1\u6709\u66f4\u591a\u6570\u636e";
                    break;
                // Ordinal 3 and any ordinal above 4 fall here and clear the text.
                default:
                    text = "";
                    break;
            }
            this.tvLoadMore.setText(text);
        }
    }
}
