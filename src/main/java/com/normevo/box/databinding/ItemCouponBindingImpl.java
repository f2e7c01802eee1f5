/*
 * Binds one coupon row from a Wallet and a click listener. It fills the title, amount, type label,
 * validity dates and app description, and it shows either the discount badge or tvSheep depending
 * on whether the coupon type equals "couponOrderDiscount". The listener goes to both the use
 * button and the row root. The setters and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears the mask, then derives display values only when the
 * view-model or invalidate bit is set. Bits 0x8 and 0x10 are added only to the local snapshot, to
 * pick between the app title and a fixed text for tvDes.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevo.box.R;

public class ItemCouponBindingImpl extends ItemCouponBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // layout_amount has an id but no binding expression, so it is located by id and placed in
        // slot 9 instead of being found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_amount, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * A bound view the base class does not expose, taken from slot 3 so that only this class
     * updates it.
     */
    @NonNull
    public final android.widget.TextView tvDiscountBadge;

    // Flag for tracking which expressions/variables have changed
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 to 9: the root, eight tagged children and the id-mapped layoutAmount.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 root, 1 tvSheep, 2 tvAmount, 3 badge, 4 tvType, 5 tvTitle, 6 tvDate, 7
        // tvDes, 8 btUse and 9 layoutAmount; layoutAmount gets no setTag(null) because it was
        // matched by id.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.btUse.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDiscountBadge = (android.widget.TextView) bindings[3];
        this.tvDiscountBadge.setTag(null);
        this.tvAmount.setTag(null);
        this.tvDate.setTag(null);
        this.tvDes.setTag(null);
        this.tvSheep.setTag(null);
        this.tvTitle.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, which both the 0x5 and 0x6 tests accept, so the next pass
                // rebinds every view.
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
        // Ids 12 and 19 map to the listener and the Wallet; any other id returns false without
        // touching state.
        boolean variableSet = true;
        // 12: onClickListener, 19: viewModel
        if (12 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.kwhttp.data.task.Wallet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // The field is stored before the bit so the scheduled pass sees the new listener.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevo.kwhttp.data.task.Wallet ViewModel) {
        // Setting a new Wallet, even null, sets bit 0x2 so the next pass rereads every Wallet
        // field.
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
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a setter called mid-pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        com.normevo.kwhttp.data.task.App viewModelApp = null;
        java.lang.String viewModelTitle = null;
        com.normevo.kwhttp.data.task.Wallet viewModel = mViewModel;
        java.lang.String viewModelCouponTitle = null;
        boolean viewModelAppJavaLangNull = false;
        boolean viewModelTypeEqualJavaLangCouponOrderDiscount = false;
        boolean viewModelTypeNotEqualJavaLangCouponOrderDiscount = false;
        java.lang.String viewModelType = null;

        // All Wallet reads and derived flags happen only when bit 0x2 or 0x4 is set; a pass
        // started by the listener alone leaves them false or null.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null Wallet leaves app null, which later picks the fixed-text branch for
                // tvDes.
                if (viewModel != null) {
                    // read viewModel.couponTitle
                    viewModelCouponTitle = viewModel.getCouponTitle();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.app
                    viewModelApp = viewModel.getApp();
                    // read viewModel.type
                    viewModelType = viewModel.getType();
                }


                // read viewModel.app == null
                viewModelAppJavaLangNull = (viewModelApp) == (null);
            // This inner test repeats the outer one, so it always holds here; it tags the snapshot
            // with 0x10 when app is null and 0x8 otherwise.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelAppJavaLangNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewModel.type == "couponOrderDiscount"
                if (viewModelType != null) {
                    // A null type leaves the flag false, so its negation is true and tvSheep is
                    // shown while the badge is hidden.
                    viewModelTypeEqualJavaLangCouponOrderDiscount = viewModelType.equals("couponOrderDiscount");
                }


                // read !viewModel.type == "couponOrderDiscount"
                viewModelTypeNotEqualJavaLangCouponOrderDiscount = !viewModelTypeEqualJavaLangCouponOrderDiscount;
        }
        // flag 0x8: the coupon has an app, so its title is shown
        java.lang.String viewModelAppDescription = (dirtyFlags & 0x8L) != 0
                ? ("") + (viewModelApp != null ? viewModelApp.getTitle() : null)
                : null;
        // With app null, the fixed text replaces the null left by the 0x8 test; with an app titled
        // "A", the value stays "" + "A", which is "A".
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModelAppJavaLangNull) {
                // no app: the coupon applies to every game
                viewModelAppDescription = "\u6240\u6709\u6e38\u620f\u901a\u7528";
            }
        }
        else {
            // Neither the view-model nor the invalidate bit is set, so no text below is written.
            viewModelAppDescription = null;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both the button and the whole row use the same listener, so its handler has to tell
            // them apart by the view it receives.
            this.btUse.setOnClickListener(onClickListener);
            this.rootLayout.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The badge is shown only when the type equals "couponOrderDiscount", the opposite of
            // tvSheep.
            com.normevo.box.data.adapter.MainBindingAdapterKt.setShow(this.tvDiscountBadge, viewModelTypeEqualJavaLangCouponOrderDiscount);
            // tvAmount shows couponTitle, not a numeric amount field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, viewModelCouponTitle);
            // tvDate is written only when a Wallet is present; with a null Wallet it keeps its
            // previous text.
            if (viewModel != null) {
                // read viewModel.walletUser.expireTime
                com.normevo.kwhttp.data.task.WalletUser viewModelWalletUser = viewModel.getWalletUser();
                com.normevo.kwhttp.data.task.WalletUser.ExpireTime expireTime = viewModelWalletUser.getExpireTime();
                java.lang.String validTime;
                // A missing expire time and a missing start both give the fixed text.
                if ((expireTime != null ? expireTime.getStart() : null) == null) {
                    validTime = "\u6709\u6548\u671f\u89c1\u5177\u4f53\u6d3b\u52a8";
                }
                else {
                    // With a start present, each present end is formatted with the shared
                    // dateFormat and a missing one becomes an empty string; for example, a start
                    // with a null end yields just the formatted start.
                    java.util.Date start = expireTime.getStart();
                    java.util.Date end = expireTime.getEnd();
                    java.lang.String startText = "";
                    java.lang.String endText = "";
                    if (start != null) {
                        startText = com.normevo.box.data.adapter.MainBindingAdapterKt.dateFormat.format(start);
                    }
                    if (end != null) {
                        endText = com.normevo.box.data.adapter.MainBindingAdapterKt.dateFormat.format(end);
                    }
                    validTime = (startText) + ("") + (endText);
                }
                this.tvDate.setText(validTime);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDes, viewModelAppDescription);
            com.normevo.box.data.adapter.MainBindingAdapterKt.setShow(this.tvSheep, viewModelTypeNotEqualJavaLangCouponOrderDiscount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
            // A null type leaves tvType untouched, and a type outside the three listed values
            // makes the method return at this point without setting tvType.
            if (viewModelType != null) {
                java.lang.String typeText;
                switch (viewModelType) {
                    case "couponOrderDiscount":
                        typeText = "";
                        break;
                    case "couponOrderExpand":
                        typeText = "";
                        break;
                    case "couponOrderReduce":
                        typeText = "";
                        break;
                    default:
                        return;
                }
                this.tvType.setText(typeText);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.app == null ? ... : app title
        flag 4 (0x10L): viewModel.app == null ? all-games text : ...
    flag mapping end*/
}
