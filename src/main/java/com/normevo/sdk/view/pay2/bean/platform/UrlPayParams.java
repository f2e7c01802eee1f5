/*
 * Declares the contract for payment parameters that provide a payment page URL.
 */
package com.normevo.sdk.view.pay2.bean.platform;

public interface UrlPayParams {
    String getUrl();
}
