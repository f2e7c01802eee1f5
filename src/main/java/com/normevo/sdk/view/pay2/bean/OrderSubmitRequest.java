package com.normevo.sdk.view.pay2.bean;

/**
 * Body of order/pay: the order to pay and the chosen payment gateway method (null when nothing
 * is left to pay).
 */
public class OrderSubmitRequest {

    public Long gatewayMethodId;
    public String orderNo;

    public OrderSubmitRequest(Long gatewayMethodId, String orderNo) {
        this.gatewayMethodId = gatewayMethodId;
        this.orderNo = orderNo;
    }

    public Long getGatewayMethodId() {
        return gatewayMethodId;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
