/*
 * Declares the contract for payment parameters that provide an Alipay order query string.
 */
package com.normevo.sdk.view.pay2.bean.platform;

public interface AlipayParams {
    String getQuery();
}
