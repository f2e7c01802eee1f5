/*
 * Callback registered through AwSDKExtend.setGlobalErrorCodeListener; it receives an error code
 * together with its CommonResponse and returns a boolean.
 */
package com.normevo.sdk.extend;

import com.normevo.kwhttp.CommonResponse;

public interface GlobalErrorCodeListener {

    boolean onGlobalErrorEvent(int code, CommonResponse response);

}
