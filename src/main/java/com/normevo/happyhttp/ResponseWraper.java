package com.normevo.happyhttp;

import com.google.gson.JsonElement;
import com.normevo.kwhttp.data.task.alert.Alert;

/**
 * The envelope of every SDK API answer: status 0 means success, result is the payload.
 */
public class ResponseWraper {
    public int status;
    public String msg;
    public JsonElement result;
    public Alert alert;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public JsonElement getResult() {
        return result;
    }

    public Alert getAlert() {
        return alert;
    }
}
