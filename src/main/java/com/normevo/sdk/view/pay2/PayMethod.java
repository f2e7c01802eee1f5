/*
 * Payment channels, as web and app variants, plus zero.
 */
package com.normevo.sdk.view.pay2;

public enum PayMethod {

    alipayH5,
    alipayApp,
    huifubaoWechatH5,
    wechatH5,
    wechatApp,
    zero
}
