package com.normevo.sdk.data;

/**
 * Answer of qiniu.token: the upload token and the object key to store under.
 */
public class QiniuToken {

    public String token;
    public String key;

    public String getToken() {
        return token;
    }

    public String getKey() {
        return key;
    }
}
