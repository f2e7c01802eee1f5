/*
 * Wraps the payment SDK's result map, copying three keys into fields and classifying the outcome
 * by resultStatus.
 */
package com.normevo.sdk.view.pay2.bean;

import java.util.Map;

/**
 * The map PayTask.payV2 returns: resultStatus "9000" paid, "6001" cancelled by the user; memo
 * explains other outcomes.
 */
public class AliPayResult {

    public static final String STATUS_SUCCESS = "9000";
    public static final String STATUS_CANCEL = "6001";

    public String resultStatus;
    public String result;
    public String memo;

    public AliPayResult(Map<String, String> rawResult) {
        // A null map leaves every field null, so isSuccess and isCancel both answer false.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public boolean isSuccess() {
        // Putting the constant first handles a null status; any status other than the two
        // constants counts as neither success nor cancel.
        return STATUS_SUCCESS.equals(resultStatus);
    }

    public boolean isCancel() {
        return STATUS_CANCEL.equals(resultStatus);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
