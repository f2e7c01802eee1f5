package com.normevo.sdk.net;

import com.normevo.kwhttp.CommonResponse;
import com.normevo.kwhttp.RequestCallback;
import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.extend.AwSDKExtend;
import com.normevo.sdk.extend.GlobalErrorCodeListener;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.ToastUtils;

/**
 * Splits an SDK API answer: status 0 goes to onSuccess with the payload, any other status to
 * onError (the global error-code listener first, else the server's message as a toast); a failed
 * request goes to onFailure. Task alerts riding on any answer are handed to the task manager.
 */
public abstract class BaseCallback<T> implements RequestCallback<T> {

    @Override
    public void onStart() {
    }

    @Override
    public void onNext(CommonResponse<T> response) {
        if (response.getAlert() != null) {
            AwSDKExtend.onNewMissionTaskData(response.getAlert());
        }
        if (response.getCode() == 0) {
            onSuccess(response.getResult());
        } else {
            onError(response);
        }
    }

    public abstract void onSuccess(T t);

    public void onError(CommonResponse<T> response) {
        AWLog.d("BaseCallback", "onError " + response);
        GlobalErrorCodeListener listener = SDKData.getGlobalErrorCodeListener();
        if (listener != null && listener.onGlobalErrorEvent(response.getCode(), response)) {
            return;
        }
        ToastUtils.toast(response.getMsg());
    }

    @Override
    public void onFailure(AwRequestException e) {
        AWLog.log(e);
        ToastUtils.toast(ResourceUtils.getString(AppContext.INSTANCE, "aw_net_error"));
    }
}
