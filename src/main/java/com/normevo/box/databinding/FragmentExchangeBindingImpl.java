/*
 * Binds the exchange fragment's layout and wires its exchange button to the fragment. The
 * constructor maps the layout's views into an array, hands them to the base class and schedules a
 * first bind. Setting the component marks a dirty bit and requests a rebind. executeBindings then
 * takes and clears the dirty flags and, when the component bit or the full-invalidate bit is set,
 * attaches one reused click listener to the button. A click leads to login, a toast or real-name
 * registration, depending on login state and the user's identity-verified value. Dirty flags are
 * only read or written inside synchronized(this).
 */
package com.normevo.box.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.data.bean.profile.UserManager;
import app.exchange.EmptyListViewModel;
import com.normevo.box.module.home.profile.task.exchange.ExchangeFragment;
import app.exchange.ExchangeRequestCallback;
import com.normevo.sdk.AiWanSDK;
import com.normevo.sdk.extend.AwSDKExtend;
import com.normevo.sdk.tools.ToastUtils;
import com.baidu.mobstat.StatService;

public class FragmentExchangeBindingImpl extends FragmentExchangeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each view id maps to its slot in the bindings array that mapBindings fills, and index 0
        // is the root. Index 1, the exchange button, is not listed here; its tag is cleared in the
        // constructor.
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_count, 3);
        sViewsWithIds.put(R.id.rv_menu, 4);
        sViewsWithIds.put(R.id.ll_decription, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    public com.normevo.box.databinding.FragmentExchangeBindingImpl.OnClickListenerImpl mComponentHandleClickEventAndroidViewViewOnClickListener;

    public FragmentExchangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 7-slot array, indexes 0 to 6, using
        // sViewsWithIds and the view tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the index given in sViewsWithIds. For example, bindings[3] is cast
        // to TextView because R.id.tv_count maps to 3. The local field count is 0, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The tags are cleared once mapping is done, because they are only needed to locate views
        // during mapBindings.
        this.mboundView0.setTag(null);
        this.qrbExchange.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x4, so the first executeBindings passes the 0x5 test and sets
        // the button's listener even if no component was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a full invalidate replaces any pending bits
                // with 0x4 alone.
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
        // Variable id 3 goes to setComponent and id 19 goes to setViewModel. Any other id returns
        // false, telling the caller this layout has no such variable.
        if (3 == variableId) {
            setComponent((com.normevo.box.module.home.profile.task.exchange.ExchangeFragment) variable);
        }
        else if (19 == variableId) {
            setViewModel((EmptyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComponent(@Nullable com.normevo.box.module.home.profile.task.exchange.ExchangeFragment Component) {
        this.mComponent = Component;
        synchronized(this) {
            // Bit 0x1 marks the component as changed. notifyPropertyChanged uses the same id 3
            // that setVariable routes to the component.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable EmptyListViewModel ViewModel) {
        // Only the field is stored. No dirty bit is set and no rebind is requested, and
        // executeBindings does not read mViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // marks work for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.normevo.box.module.home.profile.task.exchange.ExchangeFragment component = mComponent;
        com.normevo.box.databinding.FragmentExchangeBindingImpl.OnClickListenerImpl componentHandleClickEventAndroidViewViewOnClickListener = null;

        // The mask 0x5 covers the component bit 0x1 and the invalidate bit 0x4. For example, after
        // setComponent alone the flags are 0x1, and 0x1 & 0x5 = 1, so the listener is rebuilt. A
        // null component leaves the listener null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (component != null) {
                    // The listener object is created once and then reused. setValue swaps in the
                    // current fragment, and it returns null when that fragment is null.
                    componentHandleClickEventAndroidViewViewOnClickListener = (mComponentHandleClickEventAndroidViewViewOnClickListener == null) ? (mComponentHandleClickEventAndroidViewViewOnClickListener = new com.normevo.box.databinding.FragmentExchangeBindingImpl.OnClickListenerImpl()) : mComponentHandleClickEventAndroidViewViewOnClickListener;
                    componentHandleClickEventAndroidViewViewOnClickListener = componentHandleClickEventAndroidViewViewOnClickListener.setValue(component);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Passing null here removes any listener set on an earlier pass.
            this.qrbExchange.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that clicks are forwarded to; it is replaced on every bind pass through
         * setValue.
         */
        public com.normevo.box.module.home.profile.task.exchange.ExchangeFragment value;
        public OnClickListenerImpl setValue(com.normevo.box.module.home.profile.task.exchange.ExchangeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            ExchangeFragment value = this.value;
            // A click that arrives while no fragment is held throws instead of being ignored.
            if (value == null) {
                throw new NullPointerException();
            }
            if (arg0.getId() == R.id.qrb_exchange) {
                // When the user is not logged in, a stat event is recorded and the SDK login
                // starts with a callback that holds the fragment.
                if (!AiWanSDK.isLogin()) {
                    Context context = value.requireContext();
                    StatService.onEvent(context, "exchange_page_click", "\u767b\u5f55", 1, null);
                    AwSDKExtend.login(value.requireContext(), new ExchangeRequestCallback(value));
                } else {
                    Context context = value.requireContext();
                    // An identity-verified value of 4 only shows a toast. Any other value records
                    // a stat event and starts real-name registration with the fragment's activity.
                    if (4 == UserManager.INSTANCE.getUserInfo(context).getIdentityVerified()) {
                        ToastUtils.toast("\u53bb\u5151\u6362\u91d1\u5e01\u6b63\u5728\u7d27\u5f20\u5f00\u53d1\u4e2d~");
                    } else {
                        Context statContext = value.requireContext();
                        StatService.onEvent(statContext, "exchange_page_click", "\u5b9e\u540d\u8ba4\u8bc1", 1, null);
                        AiWanSDK.realNameRegister(value.getActivity());
                    }
                }
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
