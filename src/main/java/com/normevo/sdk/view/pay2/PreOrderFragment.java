/*
 * Runs a payment confirmation dialog. It turns the pay or exchange info in its arguments into a
 * pre-order request, asks the server for a quote, and draws the amounts, the wallet item tiles and
 * the pay buttons from the reply. Tapping a coupon or wallet item flips its used flag, rebuilds
 * the used-wallet id list and requests a fresh quote, so the screen is redrawn from each new
 * PreOrder. A pay button or the zero-amount button submits the order, and the reply is either
 * reported as paid or handed to a payment platform. Results and cancellation go to mParentPay,
 * which is the host context cast to PayCallback.
 */
package com.normevo.sdk.view.pay2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.normevo.kwhttp.data.task.Wallet;
import com.normevo.kwhttp.data.task.WalletUser;
import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.kwhttp.image.AWImage;
import com.normevo.sdk.AiWanPayInfo;
import com.normevo.sdk.AiWanRechargeInfo;
import com.normevo.sdk.arch.BaseDialogFragment;
import com.normevo.sdk.arch.BaseFragment;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.net.LoadingCallback;
import com.normevo.sdk.tools.AmountUtils;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.ToastUtils;
import com.normevo.sdk.tools.url.UrlUtils;
import com.normevo.sdk.view.pay2.bean.OrderSubmitRequest;
import com.normevo.sdk.view.pay2.bean.PreOrder;
import com.normevo.sdk.view.pay2.bean.PreOrder.PaymentGatewayMethodBean;
import com.normevo.sdk.view.pay2.bean.PreOrder.UseableWalletBean;
import com.normevo.sdk.view.pay2.bean.PreOrderRequest;
import com.normevo.sdk.view.pay2.bean.params.BasePayParams;
import com.normevo.sdk.view.pay2.payment.platform.BasePlatform;
import com.normevo.sdk.widget.HorizontalSimpleListView;

import common.util.text.helper.LogHelper;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Dialog fragment that is both the payment screen and a PayCallback, forwarding every callback to
 * the host activity.
 */
public class PreOrderFragment extends BaseDialogFragment implements PayCallback {
    public static final String TAG = "PreOrderFragment";
    public ImageView mIvBack;
    public TextView mTvTitle;

    public TextView mTvGoodsDes;
    public TextView mTvCoinNum;
    public TextView mTvGoodsAmount;
    public TextView mTvPayAmount;
    public TextView mBtSubmitCouponSelect;
    public TextView mBtSubmitZero;
    public HorizontalSimpleListView mHorizontalSimpleListView;
    public HorizontalSimpleListView mPayButtonSimpleListView;
    public ListView mCouponListView;
    public View mLayoutCoupon;
    public View mLayoutPreOrder;

    /**
     * Shared click handler for the pay buttons. It is created in setOnClick and attached to each
     * button built in setUpPreOrderData.
     */
    public View.OnClickListener mPayOnClickListener;
    public PayCallback mParentPay;
    /**
     * The last quote the server returned. It stays null until the first request succeeds, which is
     * why both submit listeners check it.
     */
    public PreOrder mPreOrder;
    /**
     * Built once in initView and then changed in place by updatePreOrderSubmit and refreshPreOrder
     * before each resend.
     */
    public PreOrderRequest mPreOrderRequest;
    /**
     * True while the coupon list layout replaces the order summary. The back arrow and the back
     * key leave this mode before they cancel the payment.
     */
    public boolean mCouponListMode = false;
    public AiWanPayInfo mAiWanPayInfo;
    public AiWanRechargeInfo mAiWanRechargeInfo;
    /**
     * Items that were selected when a refresh began. diffUseWalletId compares them with the
     * used-wallet ids the server returns.
     */
    public Set<UseableWalletBean.CouponBean> mTempUserCouponSelected;
    /**
     * Formats coupon validity dates as year-month-day for getLimitDateFormat.
     */
    public SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);

    @Override
    public int getStatusContainViewId() {
        return ResourceUtils.getResourceId(getContext(), "kw_app_content");
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(getContext(), "aw_fragment_pay_order");
    }

    @Override
    public String getRealPageName() {
        return TAG;
    }

    /**
     * Callers pass a bundle holding a parcelable under "pay_info" or "exchange_info", which
     * initView reads.
     */
    public static PreOrderFragment newInstance(Bundle bundle) {
        PreOrderFragment preOrderFragment = new PreOrderFragment();
        preOrderFragment.setArguments(bundle);
        return preOrderFragment;
    }

    @Override
    public void initView(View view) {
        mIvBack = view.findViewById(ResourceUtils.getResourceId(getContext(), "ivBack"));
        mTvTitle = view.findViewById(ResourceUtils.getResourceId(getContext(), "tvTitle"));
        mTvGoodsDes = view.findViewById(ResourceUtils.getResourceId(getContext(), "tv_goods_des"));
        mTvCoinNum = view.findViewById(ResourceUtils.getResourceId(getContext(), "tv_coin_num"));
        mTvGoodsAmount = view.findViewById(ResourceUtils.getResourceId(getContext(), "tv_goods_amount"));
        mTvPayAmount = view.findViewById(ResourceUtils.getResourceId(getContext(), "tv_pay_amount"));
        mBtSubmitCouponSelect = view.findViewById(ResourceUtils.getResourceId(getContext(), "btSubmitCouponSelect"));
        mBtSubmitZero = view.findViewById(ResourceUtils.getResourceId(getContext(), "btnSubmitZero"));
        mHorizontalSimpleListView = view.findViewById(ResourceUtils.getResourceId(getContext(), "simpleListView"));
        mPayButtonSimpleListView = view.findViewById(ResourceUtils.getResourceId(getContext(), "payButtonSimpleListView"));
        mCouponListView = view.findViewById(ResourceUtils.getResourceId(getContext(), "listView"));
        mLayoutCoupon = view.findViewById(ResourceUtils.getResourceId(getContext(), "layoutCoupon"));
        mLayoutPreOrder = view.findViewById(ResourceUtils.getResourceId(getContext(), "layoutOrder"));

        // Listeners are installed before the first request, so mPayOnClickListener already exists
        // when the asynchronous reply builds the pay buttons.
        setOnClick();
        Bundle arguments = getArguments();
        mAiWanPayInfo = arguments.getParcelable("pay_info");
        mAiWanRechargeInfo = arguments.getParcelable("exchange_info");
        // When both infos are present, the pay info wins and the order becomes a "cash" order.
        mPreOrderRequest = transToPreOrderSubmit(mAiWanPayInfo, mAiWanRechargeInfo);
        // Shows the title from the request at once, before the server reply arrives.
        setUpSimpleOrderData(mPreOrderRequest);
        requestPreOrder(mPreOrderRequest);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement PayCallback.
        mParentPay = (PayCallback) context;
    }

    @Override
    public int getDialogWindowAnimations() {
        return 0;
    }

    @Override
    public int getLoadingViewLayoutId() {
        return super.getLoadingViewLayoutId();
    }

    /**
     * A child fragment tagged "BASE_PAY" gets the back event first. After that the event closes
     * the coupon list or cancels the payment. It always returns true, so the event never reaches
     * the default handling.
     */
    @Override
    public boolean onBackPressed() {
        final Fragment fragment = getChildFragmentManager().findFragmentByTag("BASE_PAY");
        if (fragment instanceof BaseFragment) {
            if (((BaseFragment) fragment).onBackPressed()) {
                return true;
            }
        }
        if (mCouponListMode) {
            switchCouponMode(false);
        } else {
            callBackOnBackPressed();
        }
        return true;
    }

    @Override
    public void onClickErrorReload() {
        super.onClickErrorReload();
        // Retries with the same request object, so the user's current wallet selection is kept.
        requestPreOrder(mPreOrderRequest);
    }

    /**
     * Switches between the coupon list and the order summary. The list adapter is rebuilt from the
     * current mPreOrder on each entry, which lets requestPreOrder refresh the list by entering the
     * mode again.
     */
    private void switchCouponMode(boolean couponListMode) {
        if (couponListMode) {
            mTvTitle.setText("");
            mBtSubmitCouponSelect.setVisibility(View.VISIBLE);
            mLayoutCoupon.setVisibility(View.VISIBLE);
            mLayoutPreOrder.setVisibility(View.GONE);


            // Needs a non-null mPreOrder and useable wallet. The summary tile exists only in that
            // case, and the refresh path enters this mode only after a quote has been set.
            mCouponListView.setAdapter(new CouponAdapter(mPreOrder.getUseableWallet().getCoupon()));
        } else {
            mTvTitle.setText("");
            mBtSubmitCouponSelect.setVisibility(View.GONE);
            mLayoutCoupon.setVisibility(View.GONE);
            mLayoutPreOrder.setVisibility(View.VISIBLE);
        }
        mCouponListMode = couponListMode;

    }

    /**
     * Folds the usable coupons into one summary tile. The first usable coupon supplies the display
     * fields, used coupons are collected and unused ones are counted. For example, [A usable and
     * used, B usable and unused, C unusable] gives fields from A, selectedCoupon=[A] and
     * userableCount=1. If no coupon is usable it returns null and no tile is added.
     */
    private CouponSelectBean transCouponToCouponSelect(List<UseableWalletBean.CouponBean> coupon) {
        if (isListEmpty(coupon)) {
            return null;
        }
        CouponSelectBean couponSelectBean = null;
        for (UseableWalletBean.CouponBean couponBean : coupon) {
            if (couponBean.isUseable()) {
                if (couponSelectBean == null) {
                    couponSelectBean = new CouponSelectBean();
                    couponSelectBean.setExpandNum(couponBean.getExpandNum());
                    couponSelectBean.setReduceAmount(couponBean.getReduceAmount());
                    couponSelectBean.setUseable(couponBean.isUseable());
                    couponSelectBean.setUsed(couponBean.isUsed());
                    couponSelectBean.setUseWalletAmount(couponBean.getUseWalletAmount());
                    // A fresh Wallet holding only the icon, so the tile does not show the title of
                    // the first coupon.
                    Wallet wallet = new Wallet();
                    wallet.icon = couponBean.getWallet().getIcon();
                    wallet.setTitle("");
                    couponSelectBean.setWallet(wallet);
                }
                if (couponBean.isUsed()) {
                    couponSelectBean.selectedCoupon.add(couponBean);
                } else {
                    couponSelectBean.userableCount++;
                }

            }
        }
        return couponSelectBean;
    }

    /**
     * Maps the pay info to a "cash" order with its amount, or the exchange info to a "wallet"
     * order with a wallet id and count. Both carry the callback info and notify URL. If both are
     * null, the order carries only the user.
     */
    private PreOrderRequest transToPreOrderSubmit(AiWanPayInfo aiWanPayInfo, AiWanRechargeInfo exchangeInfo) {
        PreOrderRequest orderSubmit = new PreOrderRequest();
        PreOrderRequest.OrderBean order = new PreOrderRequest.OrderBean();
        PreOrderRequest.UserBean user = new PreOrderRequest.UserBean();
        user.setAppUserAccountId(AwUserManager.getSDKUser().userId);

        PreOrderRequest.OrderBean.ConfigurationBean configurationBean = new PreOrderRequest.OrderBean.ConfigurationBean();
        if (aiWanPayInfo != null) {
            order.setTitle(aiWanPayInfo.getSubject());
            order.setOrderId(aiWanPayInfo.getOrderId());
            order.setType("cash");
            order.setOrderAmount(BigDecimal.valueOf(aiWanPayInfo.getAmount()));
            configurationBean.setInfo(aiWanPayInfo.getCallbackInfo());
            configurationBean.setNotifyUrl(aiWanPayInfo.getCallbackUrl());
            order.setConfiguration(configurationBean);
        } else if (exchangeInfo != null) {
            order.setTitle(exchangeInfo.getTitle());
            order.setOrderId(exchangeInfo.getOrderId());
            order.setType("wallet");
            PreOrderRequest.OrderBean.OrderWalletBean orderWallet = new PreOrderRequest.OrderBean.OrderWalletBean();
            orderWallet.setId(exchangeInfo.getWalletId());
            orderWallet.setNum(exchangeInfo.getWalletNum());
            order.setOrderWallet(orderWallet);
            configurationBean.setInfo(exchangeInfo.getCallbackInfo());
            configurationBean.setNotifyUrl(exchangeInfo.getCallbackUrl());
            order.setConfiguration(configurationBean);
        }
        orderSubmit.setOrder(order);
        orderSubmit.setUser(user);
        // The first quote is requested with an empty used-wallet list.
        orderSubmit.setUsedWallet(new ArrayList<>());
        return orderSubmit;
    }

    private void setUpSimpleOrderData(PreOrderRequest orderRequest) {
        mTvGoodsDes.setText(String.format(Locale.US, "", orderRequest.getOrder().getTitle()));
    }

    /**
     * Builds the goods amount line. The original amount is struck through, then a red segment
     * follows if the second amount is positive, then a coupon segment if the third is positive.
     * With SPAN_EXCLUSIVE_EXCLUSIVE the strike does not spread onto text appended later.
     */
    private Spanned buildAmountSpan(BigDecimal amount, BigDecimal memberDiffAmount, BigDecimal useCouponAmount) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("").append("").append(AmountUtils.formatMinuteMaybeInteger(amount, false));
        stringBuilder.setSpan(new StrikethroughSpan(), 0, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A zero or negative difference leaves only the struck-through amount.
        if (memberDiffAmount.doubleValue() > 0) {
            stringBuilder.append("  ");
            stringBuilder.append("");
            int start = stringBuilder.length();
            stringBuilder.append("").append(AmountUtils.formatMinuteMaybeInteger(memberDiffAmount, false));
            stringBuilder.setSpan(new ForegroundColorSpan(0xfffa494d), start, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (useCouponAmount.doubleValue() > 0) {
            stringBuilder.append("    ");

            SpannableStringBuilder useCoupon = new SpannableStringBuilder();
            useCoupon.append("").append("").append(AmountUtils.formatMinuteMaybeInteger(useCouponAmount, false));
            useCoupon.setSpan(new ForegroundColorSpan(0xfffa494d), 2, useCoupon.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return stringBuilder.append(useCoupon);
        }
        return stringBuilder;
    }

    /**
     * Redraws the whole screen from a quote and stores it as mPreOrder. It runs after every
     * successful request.
     */
    private void setUpPreOrderData(PreOrder preOrder) {
        mPreOrder = preOrder;
        PreOrder.OrderBean order = preOrder.getOrder();
        mTvGoodsDes.setText(String.format(Locale.US, "", order.getTitle()));

        // The second argument is orderAmount − (ownDiscountAmount + cpDiscountAmount). For
        // example, 100 − (10 + 5) = 85.
        mTvGoodsAmount.setText(buildAmountSpan(order.getOrderAmount(),
                order.getOrderAmount().subtract(order.getOwnDiscountAmount().add(order.getCpDiscountAmount())),
                order.getDiscountAmount()));
        mTvPayAmount.setText(AmountUtils.formatMinuteMaybeInteger(order.getUserAmount(), true));
        // Cash orders hide the coin line. Other types show the wallet count, and add the expand
        // number only when it is positive.
        if (order.getType().equals("cash")) {
            mTvCoinNum.setVisibility(View.GONE);
        } else {
            mTvCoinNum.setVisibility(View.VISIBLE);
            if (order.getOrderWalletExpandNum() > 0) {
                mTvCoinNum.setText(String.format(Locale.US, "", order.getOrderWalletNum(), order.getOrderWalletExpandNum()));
            } else {
                mTvCoinNum.setText(String.format(Locale.US, "", order.getOrderWalletNum()));
            }
        }

        boolean hasUseableWallet = false;
        if (mPreOrder.getUseableWallet() != null) {
        	// Tiles are cleared first because this method runs again on every refresh.
        	mHorizontalSimpleListView.removeAllViews();
            // A tag holding the summary bean opens the coupon list. A tag holding a single item
            // toggles that item if it is usable, and otherwise shows a toast.
            final View.OnClickListener couponSelectClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object tag = v.getTag();
                    if (tag == null) {
                        return;
                    }
                    if (tag instanceof CouponSelectBean) {
                        switchCouponMode(true);
                    } else if (tag instanceof UseableWalletBean.CouponBean) {
                        UseableWalletBean.CouponBean couponBean = (UseableWalletBean.CouponBean) tag;
                        if (couponBean.isUseable()) {
                            // The flag is changed on the bean inside mPreOrder. refreshPreOrder
                            // then reads these flags to build the used-wallet list.
                            couponBean.setUsed(!couponBean.isUsed());
                            refreshPreOrder();
                        } else {
                            ToastUtils.toast("\u4f18\u60e0\u9009\u9879\u6682\u4e0d\u53ef\u7528");
                        }
                    }
                }
            };

            // Tiles are added in this order: coupon summary, balance, coin, money.
            CouponSelectBean couponSelectBean = transCouponToCouponSelect(mPreOrder.getUseableWallet().getCoupon());
            if (couponSelectBean != null) {
                addToDiscountList(couponSelectClickListener, new ArrayList<UseableWalletBean.CouponBean>(Collections.singleton(couponSelectBean)));
                hasUseableWallet = true;
            }

            if (!isListEmpty(mPreOrder.getUseableWallet().getBalance())) {
                addToDiscountList(couponSelectClickListener, mPreOrder.getUseableWallet().getBalance());
                hasUseableWallet = true;
            }

            if (!isListEmpty(mPreOrder.getUseableWallet().getCoin())) {
                addToDiscountList(couponSelectClickListener, mPreOrder.getUseableWallet().getCoin());
                hasUseableWallet = true;
            }

            if (!isListEmpty(mPreOrder.getUseableWallet().getMoney())) {
                addToDiscountList(couponSelectClickListener, mPreOrder.getUseableWallet().getMoney());
                hasUseableWallet = true;
            }
        }
        // INVISIBLE rather than GONE keeps the row's space when there are no tiles.
        mHorizontalSimpleListView.setVisibility(hasUseableWallet ? View.VISIBLE : View.INVISIBLE);

        final List<PreOrder.PaymentGatewayMethodBean> paymentGatewayMethod = preOrder.getPaymentGatewayMethod();
        // A non-empty gateway list shows pay buttons. An empty one shows the zero-amount submit
        // button instead.
        if (!isListEmpty(paymentGatewayMethod)) {
            mBtSubmitZero.setVisibility(View.GONE);
            mPayButtonSimpleListView.setVisibility(View.VISIBLE);
            mPayButtonSimpleListView.removeAllViews();
            // At most two buttons fit across one screen, with 12dp spacing between them.
            mPayButtonSimpleListView.setScreenMaxChildCount(2);
            mPayButtonSimpleListView.setChildHorizontalSpacing(ResourceUtils.dip2px(getContext(), 12));

            final List<PaymentGatewayMethodBean> payMethod = findPayMethod(paymentGatewayMethod);
            // If no method survives the filter, a toast is shown and the button row stays visible
            // but empty.
            if (isListEmpty(payMethod)) {
                ToastUtils.toast("");
                return;
            }
            for (PaymentGatewayMethodBean bean : payMethod) {
                ViewGroup root = (ViewGroup) LayoutInflater.from(getContext()).inflate(ResourceUtils.getLayoutId(getContext(), "item_aw_pay_method_button"), mPayButtonSimpleListView, false);
                TextView button = root.findViewById(ResourceUtils.getResourceId(getContext(), "btn_pay"));
                button.setText(bean.getPlatform().equals("wechat") ? "" : "");
                // The bean in the tag is read back by mPayOnClickListener to pick the gateway id.
                button.setTag(bean);
                button.setOnClickListener(mPayOnClickListener);
                int resId = (bean.getPlatform().equals("wechat") ? ResourceUtils.getDrawableId(getContext(), "") :
                        ResourceUtils.getDrawableId(getContext(), "aw_bg_alipay"));
                button.setBackgroundResource(resId);
                mPayButtonSimpleListView.addView(root);
            }
        } else {
            mPayButtonSimpleListView.setVisibility(View.GONE);
            mBtSubmitZero.setVisibility(View.VISIBLE);
        }
    }

    private void addToDiscountList(View.OnClickListener listener, List<UseableWalletBean.CouponBean> objects) {
        for (UseableWalletBean.CouponBean object : objects) {
        	setUpDiscountItem(listener, object);
        }
    }

    private void setUpDiscountItem(View.OnClickListener listener, UseableWalletBean.CouponBean bean) {
        ViewGroup root = (ViewGroup) LayoutInflater.from(getContext()).inflate(ResourceUtils.getLayoutId(getContext(), "aw_item_discount"), mHorizontalSimpleListView, false);
        mHorizontalSimpleListView.addView(root);
        ItemDiscountHolder.bind(root, listener, bean);
    }

    /**
     * Keeps the first bean seen for each client and platform pair. Alipay comes from the "app"
     * client if there is one, and from the other checked client otherwise. Wechat comes from that
     * other client. For example, [other/alipay, other/wechat] gives both, in the order alipay then
     * wechat.
     */
    private List<PreOrder.PaymentGatewayMethodBean> findPayMethod(List<PreOrder.PaymentGatewayMethodBean> paymentGatewayMethod) {
        PreOrder.PaymentGatewayMethodBean appAliPayBen = null;
        PreOrder.PaymentGatewayMethodBean appWechatPatBen = null;
        PreOrder.PaymentGatewayMethodBean jsAliPayBen = null;
        PreOrder.PaymentGatewayMethodBean jsWeChatPayBen = null;
        for (PreOrder.PaymentGatewayMethodBean bean : paymentGatewayMethod) {
            if (bean.getClient().equals("app")) {
                if (bean.getPlatform().equals("alipay")) {
                    if (appAliPayBen == null) {
                        appAliPayBen = bean;
                    }
                } else if (bean.getPlatform().equals("wechat")) {
                    if (appWechatPatBen == null) {
                        appWechatPatBen = bean;
                    }
                }
            } else if (bean.getClient().equals("")) {
                if (bean.getPlatform().equals("alipay")) {
                    if (jsAliPayBen == null) {
                        jsAliPayBen = bean;
                    }
                } else if (bean.getPlatform().equals("wechat")) {
                    if (jsWeChatPayBen == null) {
                        jsWeChatPayBen = bean;
                    }
                }
            }
        }
        ArrayList<PreOrder.PaymentGatewayMethodBean> finePayMethod = new ArrayList<>();
        if (appAliPayBen != null) {
            finePayMethod.add(appAliPayBen);
        } else if (jsAliPayBen != null) {
            finePayMethod.add(jsAliPayBen);
        }

        if (jsWeChatPayBen != null) {
            finePayMethod.add(jsWeChatPayBen);
        }
        return finePayMethod;
    }

    /**
     * Wires the back arrow, the coupon confirm button, the zero-amount button and the shared pay
     * handler.
     */
    private void setOnClick() {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCouponListMode) {
                    switchCouponMode(false);
                } else {
                    callBackOnBackPressed();
                }

            }
        });
        // Confirming the coupon list just returns to the summary, because each toggle has already
        // refreshed the quote.
        mBtSubmitCouponSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCouponListMode) {
                    switchCouponMode(false);
                }
            }
        });
        // Submits without a gateway, which requestSubmitOrder sends as a null id.
        mBtSubmitZero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPreOrder != null) {
                    requestSubmitOrder(null);
                }

            }
        });
        mPayOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag == null || !(tag instanceof PaymentGatewayMethodBean)) {
                    return;
                }

                if (mPreOrder != null) {
                    requestSubmitOrder((PreOrder.PaymentGatewayMethodBean) tag);
                }

            }
        };
    }

    /**
     * Requests a quote keyed by this class name. The loading text is hidden while the request
     * runs. On success the parent activity is updated, the screen is redrawn, the request is
     * synced and dropped selections are reported.
     */
    private void requestPreOrder(PreOrderRequest orderRequest) {
        getMainApi().preOrder(orderRequest).observe(PreOrderFragment.class.getName(),
                new LoadingCallback<PreOrder>(getLoadingStatus()) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (mLoadingTextView != null) {
                            mLoadingTextView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSuccess(PreOrder preOrderResponse) {
                        super.onSuccess(preOrderResponse);
                        if (mParentPay instanceof PreOrderActivity) {
                            ((PreOrderActivity) mParentPay).updatePreOrder(preOrderResponse);
                        }
                        setUpPreOrderData(preOrderResponse);
                        // Copies the server's accepted wallet ids back into the request, so the
                        // next retry or toggle starts from what the server applied.
                        updatePreOrderSubmit(mPreOrderRequest, preOrderResponse);
                        diffUseWalletId(preOrderResponse);
                        // Re-entering list mode rebuilds the adapter with the new quote's coupon
                        // beans. The old adapter would still hold the beans from the previous
                        // quote.
                        if (mCouponListMode) {
                            switchCouponMode(true);
                        }
                    }
                });
    }

    /**
     * Shows a long toast, with the item's title and a fixed suffix, for each item the user had
     * selected whose wallet id is missing from the server's used list. If that list is empty,
     * every selected item is reported. Nothing is shown when nothing was selected.
     */
    private void diffUseWalletId(PreOrder preOrderResponse) {
        if (!isListEmpty(mTempUserCouponSelected)) {
            if (isListEmpty(preOrderResponse.getUsedWallet())) {
                for (UseableWalletBean.CouponBean couponBean : mTempUserCouponSelected) {
                    Toast.makeText(getContext(), couponBean.getWallet().getTitle() + "\u4e0d\u7b26\u5408\u6761\u4ef6\uff0c\u5df2\u53d6\u6d88", Toast.LENGTH_LONG).show();
                }
            } else {
                for (UseableWalletBean.CouponBean couponBean : mTempUserCouponSelected) {
                    if (!preOrderResponse.getUsedWallet().contains(couponBean.getWallet().getId())) {
                        Toast.makeText(getContext(), couponBean.getWallet().getTitle() + "\u4e0d\u7b26\u5408\u6761\u4ef6\uff0c\u5df2\u53d6\u6d88", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * For cash orders it takes the server's order amount. For every type it replaces the used
     * wallets, type and title. The type is checked before it is overwritten.
     */
    private void updatePreOrderSubmit(PreOrderRequest orderSubmit, PreOrder preOrder) {
        PreOrderRequest.OrderBean order = orderSubmit.getOrder();
        if (orderSubmit.getOrder().getType().equals("cash")) {
            order.setOrderAmount(preOrder.getOrder().getOrderAmount());
        }
        orderSubmit.setUsedWallet(preOrder.getUsedWallet());
        order.setType(preOrder.getOrder().getType());
        order.setTitle(preOrder.getOrder().getTitle());
    }

    /**
     * Gathers the usable and used items from all four lists and sends their wallet ids. For
     * example, coupon wallet 7 and balance wallet 12 give [7, 12], in HashSet iteration order.
     */
    private void refreshPreOrder() {
        mTempUserCouponSelected = getSelectId(mPreOrder);
        ArrayList<Integer> used = new ArrayList<>();
        if (!isListEmpty(mTempUserCouponSelected)) {
            for (UseableWalletBean.CouponBean couponBean : mTempUserCouponSelected) {
                used.add(couponBean.getWallet().getId());
            }
        }
        mPreOrderRequest.setUsedWallet(used);
        requestPreOrder(mPreOrderRequest);
    }

    /**
     * Submits the quoted order number with the chosen gateway id, or null for the zero-amount
     * path.
     */
    private void requestSubmitOrder(PreOrder.PaymentGatewayMethodBean item) {
        String orderNo = mPreOrder.getOrder().getOrderNo();
        Long itembId = item != null ? item.getId() : null;
        OrderSubmitRequest orderRequest = new OrderSubmitRequest(itembId, orderNo);
        getMainApi().submitOrder(orderRequest).observe(PreOrderFragment.class.getName(), new LoadingCallback<BasePayParams>(getLoadingStatus()) {

            @Override
            public void onFailure(AwRequestException error) {
                super.onFailure(error);
            }

            @Override
            public void onSuccess(BasePayParams basePayParams) {
                // When the server marks the order as paid, success is reported at once and the
                // base success handling is skipped.
                if (basePayParams.getIsPaid() == 1) {
                    callBackPaySuccess(basePayParams.getOrderNo());
                    return;
                }
                super.onSuccess(basePayParams);

                // Enum.valueOf throws IllegalArgumentException for a name with no PayMethod
                // constant.
                switch (PayMethod.valueOf(basePayParams.getPaymentGatewayMethodName())) {
                    case alipayH5:
                    case alipayApp:
                    case huifubaoWechatH5:
                    case wechatH5:
                        // Passes this fragment's root view id and its child fragment manager to
                        // the platform dispatcher.
                        BasePlatform.dispatchPay(getContext(), getView().getId(), getChildFragmentManager(), basePayParams);
                        break;
                    case wechatApp:
                        ToastUtils.toast("");
                        break;
                }
            }

        });
    }

    /**
     * Treats null and a size of 0 alike.
     */
    public static boolean isListEmpty(Collection<?> list) {
        return list == null || list.size() == 0;
    }

    /**
     * Collects selected items from the coupon, balance, coin and money lists. The set removes
     * equal beans, and a null useable wallet gives an empty set.
     */
    public static Set<UseableWalletBean.CouponBean> getSelectId(PreOrder preOrder) {
        UseableWalletBean useableWallet = preOrder.getUseableWallet();
        HashSet<UseableWalletBean.CouponBean> currentSeletedWalletId = new HashSet<>();
        if (useableWallet != null) {
            getSelectIdImpl(useableWallet.getCoupon(), currentSeletedWalletId);
            getSelectIdImpl(useableWallet.getBalance(), currentSeletedWalletId);
            getSelectIdImpl(useableWallet.getCoin(), currentSeletedWalletId);
            getSelectIdImpl(useableWallet.getMoney(), currentSeletedWalletId);
        }
        return currentSeletedWalletId;
    }

    public static void getSelectIdImpl(List<UseableWalletBean.CouponBean> couponBeans,
                                        Set<UseableWalletBean.CouponBean> used) {
        if (isListEmpty(couponBeans)) {
            return;
        }
        for (UseableWalletBean.CouponBean couponBean : couponBeans) {
            // An item counts only if it is both usable and used, so a used but unusable item is
            // left out.
            if (couponBean.isUseable() && couponBean.isUsed()) {
                used.add(couponBean);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * 点击返回的时候
     */
    public void callBackOnBackPressed() {
        // Reports cancellation with PAY_ERROR_CANCEL and the localized "aw_user_cancel" text, and
        // asks for the page to close.
        final String user_cancel = ResourceUtils.getString(getContext(), "aw_user_cancel");
        callBackPayError(AwPayConstants.PAY_ERROR_CANCEL, user_cancel, true);
    }

    @Override
    public void callBackPaySuccess(String orderId) {
        // Delegates to the host. mParentPay is set in onAttach.
        mParentPay.callBackPaySuccess(orderId);
    }

    @Override
    public boolean callBackPayError(int errorCode, String msg, boolean autoClosePage) {
        return mParentPay.callBackPayError(errorCode, msg, autoClosePage);
    }

    /**
     * A made-up bean that acts as the coupon summary tile. bindView and the tile listener tell it
     * apart with instanceof. The private constructor limits creation to this file.
     */
    public static final class CouponSelectBean extends UseableWalletBean.CouponBean {
        public List<UseableWalletBean.CouponBean> selectedCoupon = new ArrayList<>();
        public int userableCount = 0;

        private CouponSelectBean() {}
    }

    /**
     * Short-lived binder. It is created for each tile in bind and keeps no state after bindView
     * returns.
     */
    public static final class ItemDiscountHolder {
        public ViewGroup root;
        public TextView tvTitle;
        public TextView tvLeftCount;
        public TextView tvCouponSelect;
        public ImageView ivOtherSwitch;
        public ImageView ivIcon;


        public ItemDiscountHolder(ViewGroup root, View.OnClickListener clickListener) {
            this.root = root;
            ivIcon = root.findViewById(ResourceUtils.getResourceId(root.getContext(), "iv_icon"));
            tvTitle = root.findViewById(ResourceUtils.getResourceId(root.getContext(), "tv_title"));
            tvLeftCount = root.findViewById(ResourceUtils.getResourceId(root.getContext(), "tv_left_count"));
            tvCouponSelect = root.findViewById(ResourceUtils.getResourceId(root.getContext(), "tv_coupon_select"));
            ivOtherSwitch = root.findViewById(ResourceUtils.getResourceId(root.getContext(), "iv_other_switch"));
            this.root.setOnClickListener(clickListener);
        }

        public static void bind(ViewGroup itemViewGroup, View.OnClickListener clickListener, PreOrder.UseableWalletBean.CouponBean bean) {
            ItemDiscountHolder holder = new ItemDiscountHolder(itemViewGroup, clickListener);
            holder.bindView(bean);
        }

        public void bindView(UseableWalletBean.CouponBean bean) {
            AWImage.getInstance().show(UrlUtils.getImageUrl(bean.getWallet().getIcon()), ivIcon);
            tvTitle.setText(bean.getWallet().getTitle());
            int enableRes = ResourceUtils.getDrawableId(root.getContext(), "aw_bg_pay_order_confirm_discount");
            int disableRes = ResourceUtils.getDrawableId(root.getContext(), "aw_bg_pay_order_confirm_discount_disable");
            // Usable items get the normal background and unusable ones the disabled background.
            root.setBackgroundResource(bean.isUseable() ? enableRes : disableRes);

            // The summary tile shows the usable count and the sum of the selected coupons. Other
            // items show their reduce amount and an on/off switch.
            if (bean instanceof CouponSelectBean) {
                tvCouponSelect.setVisibility(View.VISIBLE);
                ivOtherSwitch.setVisibility(View.GONE);
                tvLeftCount.setText(String.format(Locale.US, "", ((CouponSelectBean) bean).userableCount));
                if (isListEmpty(((CouponSelectBean) bean).selectedCoupon)) {
                    tvCouponSelect.setText("");
                } else {
                    tvCouponSelect.setText(String.format(Locale.US, "", sumCoupon(((CouponSelectBean) bean).selectedCoupon)));
                }
            } else {
                tvCouponSelect.setVisibility(View.GONE);
                ivOtherSwitch.setVisibility(View.VISIBLE);
                tvLeftCount.setText(String.format(Locale.US, "", AmountUtils.formatMinuteMaybeInteger(bean.getReduceAmount(), false)));
                int resId = ResourceUtils.getDrawableId(root.getContext(),
                        bean.isUsed() ? "aw_sdk_ic_switch_on" : "aw_sdk_ic_switch_off");
                ivOtherSwitch.setImageResource(resId);
            }
            // The tag is what the tile click listener reads to decide what to do.
            root.setTag(bean);
        }

    }

    /**
     * Adds the reduceAmount of each coupon and formats the total. For example, 3 and 5.5 give 8.5,
     * and an empty collection gives 0.
     */
    public static String sumCoupon(Collection<UseableWalletBean.CouponBean> selectedCoupon) {
        BigDecimal sum = new BigDecimal(0);
        for (UseableWalletBean.CouponBean couponBean : selectedCoupon) {
            sum = sum.add(couponBean.getReduceAmount());
        }
        return AmountUtils.formatMinuteMaybeInteger(sum, false);
    }

    /**
     * An inner class, so its click handler can call refreshPreOrder on this fragment.
     */
    public class CouponAdapter extends BaseAdapter {
        public final List<UseableWalletBean.CouponBean> couponList;

        public CouponAdapter(List<UseableWalletBean.CouponBean> couponList) {
            this.couponList = couponList;
        }


        @Override
        public int getCount() {
            return couponList.size();
        }

        @Override
        public Object getItem(int position) {
            return couponList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is reused when available, and every child view is looked up again on
            // each bind.
            final UseableWalletBean.CouponBean coupon = couponList.get(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(ResourceUtils.getLayoutId(getContext(), "aw_item_coupon"), parent, false);
            }
            final FrameLayout layout_coupon = (FrameLayout) findViewByStr(convertView, "layout_amount");
            final TextView tvAmount = (TextView) findViewByStr(convertView, "tv_amount");
            final TextView tvTitle = (TextView) findViewByStr(convertView, "tv_title");
            final TextView tvDes = (TextView) findViewByStr(convertView, "tv_des");
            final TextView tvDate = (TextView) findViewByStr(convertView, "tv_date");
            final TextView btUse = (TextView) findViewByStr(convertView, "bt_use");
            final TextView tvSheep = (TextView) findViewByStr(convertView, "tv_sheep");
            final TextView tvType = (TextView) findViewByStr(convertView, "tv_type");

            ImageView ivFlag = (ImageView) findViewByStr(convertView, "iv_select_flag");

            int resId;
            if (coupon.isUseable()) {
                resId = ResourceUtils.getDrawableId(getContext(), "");
                layout_coupon.setBackgroundResource(resId);
                btUse.setTextColor(0xff14b9c8);
                btUse.setBackgroundResource(ResourceUtils.getDrawableId(getContext(), "aw_bg_coupon_use"));
            } else {
                resId = ResourceUtils.getDrawableId(getContext(), "");
                layout_coupon.setBackgroundResource(resId);
                btUse.setTextColor(0xffcccccc);
                btUse.setBackgroundResource(ResourceUtils.getDrawableId(getContext(), "aw_bg_coupon_disable_use"));
            }
            if (coupon.isUsed()) {
                ivFlag.setVisibility(View.VISIBLE);
            } else {
                ivFlag.setVisibility(View.GONE);
            }

            // The amount set here stays only for coupon types the switch below does not handle.
            // The known types overwrite it.
            tvAmount.setText(AmountUtils.formatMinuteMaybeInteger(coupon.getUseWalletAmount(), false));
            tvTitle.setText(coupon.getWallet().getTitle());
            tvDes.setText(TextUtils.isEmpty(coupon.getWallet().getMemo()) ? "-" : coupon.getWallet().getMemo());
            // Expects getWalletUser() to be non-null for every coupon.
            WalletUser.ExpireTime expireTime = coupon.getWallet().getWalletUser().getExpireTime();
            String date = "";
            // A date range is shown only when a start date exists. Otherwise a fixed message is
            // shown.
            if (expireTime != null && expireTime.getStart() != null) {
                date = getLimitDateFormat(expireTime);
            } else {
                date = "\u6709\u6548\u671f\u89c1\u5177\u4f53\u6d3b\u52a8";
            }
            tvDate.setText(date);

            String couponType = coupon.getWallet().getType();
            String couponTitle = coupon.getWallet().getCouponTitle();
            // A switch on a String throws NullPointerException if the type is null.
            switch (couponType) {
                case "couponOrderDiscount":

                    tvAmount.setText(couponTitle + "");
                    tvSheep.setVisibility(View.GONE);
                    tvType.setText("");
                    break;
                case "couponOrderReduce":
                case "couponOrderExpand":
                    tvAmount.setText(couponTitle);
                    tvSheep.setVisibility(View.VISIBLE);
                    tvType.setText("");
                    break;
            }

            // A new listener is set on each bind because it captures this position's coupon.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (coupon.isUseable()) {
                        // Same toggle rule as the tiles. The flag changes on the quote's bean and
                        // then a new quote is requested.
                        coupon.setUsed(!coupon.isUsed());
                        refreshPreOrder();
                    } else {
                        ToastUtils.toast("\u6b64\u4f18\u60e0\u5238\u4e0d\u80fd\u4f7f\u7528");
                    }
                }
            });
            return convertView;
        }


    }

    /**
     * Formats start and end as year-month-day and joins them with LogHelper.join. A missing end
     * leaves its part empty.
     */
    private String getLimitDateFormat(WalletUser.ExpireTime expireTime) {
        Date start = expireTime.getStart();
        Date end = expireTime.getEnd();
        String startStr = "";
        String endStr = "";
        if (start != null) {
            startStr = mSimpleDateFormat.format(start);
        }
        if (end != null) {
            endStr = mSimpleDateFormat.format(end);
        }
        return LogHelper.join(startStr, "", endStr);
    }
}
