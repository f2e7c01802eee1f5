/*
 * Layout-less activity that hosts the pay flow as dialog fragments. The two start overloads launch
 * it without animation, carrying either a pay info extra or a recharge info extra. initView hands
 * all extras to a PreOrderFragment tagged preOrder. As the PayCallback, it swaps that fragment for
 * a PayResultFragment on the UI thread, using the user amount cached by updatePreOrder as the paid
 * amount on success.
 */
package com.normevo.sdk.view.pay2;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.normevo.sdk.AiWanPayInfo;
import com.normevo.sdk.AiWanRechargeInfo;
import com.normevo.sdk.arch.BaseActivity;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.ToastUtils;
import com.normevo.sdk.view.pay2.bean.PreOrder;

import java.math.BigDecimal;

public class PreOrderActivity extends BaseActivity implements PayCallback {

    public static final String TAG_ORDER_RESULT = "orderResult";
    public static final String TAG_PRE_ORDER = "preOrder";

    public BigDecimal mUserAmount;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
        // Any fragment already under TAG_PRE_ORDER is removed in the same transaction, so only one
        // pre-order dialog is shown.
        Fragment prevPreOrder = getSupportFragmentManager().findFragmentByTag(TAG_PRE_ORDER);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (prevPreOrder != null) {
            transaction.remove(prevPreOrder);
        }
        PreOrderFragment.newInstance(getIntent().getExtras()).show(transaction, TAG_PRE_ORDER);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isFinishing()) {
            // Suppressing the exit animation mirrors the FLAG_ACTIVITY_NO_ANIMATION flag used at
            // launch.
            overridePendingTransition(0, 0);
        }
    }

    public static void start(Context context, AiWanPayInfo payInfo) {
        Intent intent = new Intent(context, PreOrderActivity.class);
        intent.putExtra(AwPayConstants.INTENT_PAY_INFO, payInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    public static void start(Context context, AiWanRechargeInfo rechargeInfo) {
        Intent intent = new Intent(context, PreOrderActivity.class);
        intent.putExtra(AwPayConstants.INTENT_RECHARGE_INFO, rechargeInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    public void updatePreOrder(PreOrder preOrder) {
        mUserAmount = preOrder.getOrder().getUserAmount();
    }

    /**
     * 支付失败
     */
    @Override
    public boolean callBackPayError(int code, String msg, boolean thirdPay) {
        // A cancel code from a non-third-party payment only shows a toast and returns false, which
        // keeps the pre-order dialog open. For example, code 1 with thirdPay true still shows the
        // result screen.
        if (code == AwPayConstants.PAY_ERROR_CANCEL && !thirdPay) {
            ToastUtils.toast(ResourceUtils.getString(this, "aw_user_cancel"));
            return false;
        }
        // runOnUiThread lets payment code call back from any thread, while the fragment
        // transaction itself runs on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showPayResult(new PayResultFragment.PayResult(false, code, msg));
            }
        });
        return true;
    }

    /**
     * 支付成功
     */
    @Override
    public void callBackPaySuccess(final String orderNo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // mUserAmount is read when the Runnable runs, so it reflects the last
                // updatePreOrder call; if there was none, it is null.
                showPayResult(new PayResultFragment.PayResult(true, orderNo, mUserAmount));
            }
        });
    }

    private void showPayResult(PayResultFragment.PayResult result) {

        Fragment prevPreOrder = getSupportFragmentManager().findFragmentByTag(TAG_PRE_ORDER);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (prevPreOrder != null) {
            transaction.remove(prevPreOrder);
        }
        // The pre-order fragment is removed and the result shown in one transaction, leaving only
        // the result dialog, whose close finishes this activity.
        PayResultFragment.newInstance(result).show(transaction, TAG_ORDER_RESULT);
    }
}
