package com.normevo.sdk.data;

/**
 * Answer of oss.token: where to PUT the file and the headers that authorise it.
 */
public class OssToken {

    public String url;
    public String sign;
    public String gmtTime;
    public String contentType;

    public String getUrl() {
        return url;
    }

    public String getSign() {
        return sign;
    }

    public String getGmtTime() {
        return gmtTime;
    }

    public String getContentType() {
        return contentType;
    }
}
