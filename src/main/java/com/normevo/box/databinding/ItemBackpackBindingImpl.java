/*
 * Fills the item_backpack views from a Backpack: wallet icon, wallet title, amount and the
 * wallet's app title. setViewModel records dirty bit 0x1 under the lock and requests a rebind.
 * executeBindings then takes and clears the bits and walks viewModel, wallet and app with a null
 * check at each step. It pushes the results into the four child views held in mboundView fields.
 * The constructor calls invalidateAll so the first pass fills every view.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.data.bean.task.Backpack;

public class ItemBackpackBindingImpl extends ItemBackpackBinding {

    /**
     * Null because no views are found by id and nothing is included; every bound view is located
     * by its binding tag.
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
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;

    /**
     * Collects 5 views, indexed 0 to 4, matching the order in which the other constructor reads
     * them.
     */
    public ItemBackpackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemBackpackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each view is kept in a field and its binding tag cleared now that the lookup is done.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x2 so the first executeBindings runs its
        // update block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after setViewModel or invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 19 is known here; any other id returns false.
        if (19 == variableId) {
            setViewModel((Backpack) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable Backpack ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 19 as setVariable, so observers of this binding see the change.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset in one locked step, so a setViewModel arriving mid-pass is not lost
            // but triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelAmount = 0;
        com.normevo.kwhttp.data.task.App viewModelWalletApp = null;
        java.lang.String viewModelAmountP1 = null;
        com.normevo.box.data.bean.task.Backpack viewModel = mViewModel;
        java.lang.String viewModelWalletTitle = null;
        java.lang.String viewModelWalletIcon = null;
        com.normevo.kwhttp.data.task.Wallet viewModelWallet = null;
        java.lang.String viewModelWalletAppTitle = null;
        boolean viewModelWalletAppTitleJavaLangStringNull = false;
        java.lang.String viewModelWalletAppTitleJavaLangStringNullViewModelWalletAppTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null viewModel leaves amount 0 and wallet null, so the row shows "0", no icon,
                // a null wallet title and an empty app title.
                if (viewModel != null) {
                    // read viewModel.wallet
                    viewModelWallet = viewModel.getWallet();
                    // read viewModel.amount
                    viewModelAmount = viewModel.getAmount();
                }

                // With a null wallet, icon, title and app all stay null.
                if (viewModelWallet != null) {
                    // read viewModel.wallet.app
                    viewModelWalletApp = viewModelWallet.getApp();
                    // read viewModel.wallet.title
                    viewModelWalletTitle = viewModelWallet.getTitle();
                    // read viewModel.wallet.icon
                    viewModelWalletIcon = viewModelWallet.getIcon();
                }

                // read ("") + (viewModel.amount)
                viewModelAmountP1 = ("" + (viewModelAmount));

                // A missing app gives a null title, which the next step turns into an empty
                // string; for example, amount 25 with no app shows "25" and "".
                if (viewModelWalletApp != null) {
                    // read viewModel.wallet.app.title
                    viewModelWalletAppTitle = viewModelWalletApp.getTitle();
                }

                // read (viewModel.wallet.app.title) == null
                viewModelWalletAppTitleJavaLangStringNull = (viewModelWalletAppTitle) == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelWalletAppTitleJavaLangStringNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read (viewModel.wallet.app.title) == null ? "" : (viewModel.wallet.app.title)
            viewModelWalletAppTitleJavaLangStringNullViewModelWalletAppTitle = ((viewModelWalletAppTitleJavaLangStringNull) ? ("") : (viewModelWalletAppTitle));
        }

        // Runs for a viewModel change or a full rebind; all four views are rewritten even if only
        // one value differs.
        if ((dirtyFlags & 0x3L) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.setSrcToImage(this.mboundView1, viewModelWalletIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelWalletTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelAmountP1);
            // mboundView4 shows the app title, or "" when it is null, whereas mboundView2 passes a
            // null wallet title straight to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelWalletAppTitleJavaLangStringNullViewModelWalletAppTitle);
        }
    }
    // dirty flag: 0x1 viewModel, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
