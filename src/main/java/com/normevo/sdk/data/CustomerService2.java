package com.normevo.sdk.data;

/**
 * One contact of the customer service list: type "qq", "weixin" or "phone" and its number.
 */
public class CustomerService2 {

    public String type;
    public String number;

    public String getType() {
        return type;
    }

    public String getNumber() {
        return number;
    }
}
