/*
 * Shared fields for every pay-params type: order number, gateway method name, paid flag and a body
 * whose type T each subclass picks. Subclasses pass their fixed method name through the
 * constructor and supply their own Parcel code, since this class implements neither Parcelable
 * method.
 */
package com.normevo.sdk.view.pay2.bean.params;

import android.os.Parcelable;

public abstract class BasePayParams<T> implements Parcelable {

    // 订单号
    public String orderNo;
    // 支付方式
    public String paymentGatewayMethodName;
    // 订单是否已经支付
    public int isPaid;

    /**
     * Type-specific payload; stays null until it is set or unparceled.
     */
    public T paymentBody;

    public BasePayParams(String paymentGatewayMethodName) {
        this.paymentGatewayMethodName = paymentGatewayMethodName;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public T getPaymentBody() {
        return paymentBody;
    }

    public String getPaymentGatewayMethodName() {
        return paymentGatewayMethodName;
    }

    public void setIsPaid(int isPaid) {
        this.isPaid = isPaid;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPaymentBody(T paymentBody) {
        this.paymentBody = paymentBody;
    }

    public void setPaymentGatewayMethodName(String paymentGatewayMethodName) {
        this.paymentGatewayMethodName = paymentGatewayMethodName;
    }
}
