/*
 * Base fragment for payment platforms, shared by Alipay and WebView. dispatchPay picks the
 * subclass from the payment method name, passes the params as the "params" argument, and replaces
 * any earlier fragment under PAY_FRAGMENT_TAG; initView reads them back into mPayment. onAttach
 * finds the PayCallback to report to, and the callbacks forward results to it, with an error also
 * removing the fragment.
 */
package com.normevo.sdk.view.pay2.payment.platform;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.normevo.sdk.arch.BaseActivity;
import com.normevo.sdk.arch.BaseFragment;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.view.pay2.PayCallback;
import com.normevo.sdk.view.pay2.PayMethod;
import com.normevo.sdk.view.pay2.bean.params.BasePayParams;

/**
 * 所有支付平台的基类
 */
public abstract class BasePlatform extends BaseFragment implements PayCallback {
    public static final String PAY_FRAGMENT_TAG = "BASE_PAY";

    public PayCallback mPayParent;
    public BasePayParams<?> mPayment;

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(getContext(), "aw_empty");
    }

    @Override
    public void initView(View view) {
        // "params" is the key dispatchPay writes; WebView calls this through super before it reads
        // mPayment.
        mPayment = getArguments().getParcelable("params");
    }

    @Override
    public boolean callBackPayError(int errorCode, String msg, boolean showError) {
        // The parent hears of the error before the fragment removes itself from the manager that
        // holds it: the parent fragment's child manager, or else the host BaseActivity's support
        // manager.
        mPayParent.callBackPayError(errorCode, msg, showError);
        FragmentManager targetFM;
        if (getParentFragment() != null) {
            targetFM = getParentFragment().getChildFragmentManager();
        } else {
            targetFM = ((BaseActivity) getContext()).getSupportFragmentManager();
        }
        if (targetFM != null) {
            targetFM.beginTransaction().remove(this).commitAllowingStateLoss();
            return true;
        }

        return false;
    }

    @Override
    public void callBackPaySuccess(String orderNO) {
        mPayParent.callBackPaySuccess(orderNO);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment that implements PayCallback takes precedence over the host activity.
        if (getParentFragment() != null && getParentFragment() instanceof PayCallback) {
            mPayParent = (PayCallback) getParentFragment();
        } else if (context instanceof PayCallback) {
            mPayParent = (PayCallback) context;
        }
    }

    public static BasePlatform dispatchPay(Context context, int containerId, FragmentManager fm, BasePayParams params) {
        String fragmentName = null;
        // 其余支付方式不设置 fragmentName
        switch (PayMethod.valueOf(params.getPaymentGatewayMethodName())) {
            case alipayApp:
                fragmentName = Alipay.class.getName();
                break;
            case alipayH5:
            case huifubaoWechatH5:
            case wechatH5:
                fragmentName = WebView.class.getName();
                break;
        }

        Bundle arg = new Bundle();
        arg.putParcelable("params", params);
        Fragment fragment = Fragment.instantiate(context, fragmentName, arg);

        Fragment oldFragment = fm.findFragmentByTag(BasePlatform.PAY_FRAGMENT_TAG);

        // Removing the old fragment and adding the new one in a single transaction leaves one
        // fragment under PAY_FRAGMENT_TAG; commitAllowingStateLoss lets it commit even after state
        // was saved.
        FragmentTransaction tr = fm.beginTransaction();
        if (oldFragment != null) {
            tr.remove(oldFragment);
        }

        tr.add(containerId, fragment, BasePlatform.PAY_FRAGMENT_TAG).commitAllowingStateLoss();
        return (BasePlatform)fragment;
    }
}
