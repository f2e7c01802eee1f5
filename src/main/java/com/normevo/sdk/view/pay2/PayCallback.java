package com.normevo.sdk.view.pay2;

public interface PayCallback {
    /**
     * 支付失败
     *
     * @return true 弹框提示错误， false 自己提示错误
     */
    boolean callBackPayError(int code, String msg,boolean hasAlipay);

    void callBackPaySuccess(String orderNo);
}
