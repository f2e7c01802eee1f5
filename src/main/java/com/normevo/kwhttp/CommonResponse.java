/*
 * Carries the outcome of parsing a response: a status code, message, typed result, raw content, an
 * optional alert and, for failures, an AwRequestException. The static factories fix the shape:
 * success sets no error, and failure sets no result or content. Only error is final; the other
 * fields can be changed after construction through setters.
 */
package com.normevo.kwhttp;

import com.normevo.kwhttp.data.task.alert.Alert;
import com.normevo.kwhttp.error.AwRequestException;

public class CommonResponse<T> {
    public int code;
    public String msg;
    public T result;
    /**
     * Final with no setter, so whether a response is an error is fixed at construction.
     */
    public final AwRequestException error;
    public Object content;
    public Alert alert;

    public CommonResponse(int code, String msg, T result, AwRequestException error) {
        this.code = code;
        this.msg = msg;
        this.result = result;
        this.error = error;
    }

    public CommonResponse(int code, String msg, T result, AwRequestException error, Object content) {
        this.code = code;
        this.msg = msg;
        this.result = result;
        this.content = content;
        this.error = error;
    }

    /**
     * GsonRequest also uses this for non-zero envelope statuses, so here it only means the body
     * parsed, not that the code signals success.
     */
    public static <T> CommonResponse<T> success(int code, String msg, T result, Object content) {
        return new CommonResponse<>(code, msg, result, null, content);
    }

    public static <T> CommonResponse<T> failure(int code, String msg, AwRequestException errorMessage) {
        return new CommonResponse<>(code, msg, null, errorMessage);
    }

    public Alert getAlert() {
        return alert;
    }

    public void setAlert(Alert alert) {
        this.alert = alert;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public AwRequestException getError() {
        return error;
    }

    @Override
    public String toString() {
        return "CommonResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", result=" + result +
                ", content=" + content +
                ", error=" + error +
                '}';
    }
}
