/*
 * Pairs a method name with a payload so Gson serializes both into one JSON object; HappyHttp fills
 * in the payload after construction.
 */
package com.normevo.happyhttp;

public class PostBodyWrapper<T> {
    public String method;
    public T body;

    public PostBodyWrapper(String method, T body) {
        this.method = method;
        this.body = body;
    }


    public T getBody() {
        return body;
    }

    public String getMethod() {
        return method;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
