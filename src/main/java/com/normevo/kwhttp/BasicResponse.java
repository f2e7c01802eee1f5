/*
 * Holds a status code, header map and body bytes in final fields; the array and map are stored as
 * given, so changing them later changes this response.
 */
package com.normevo.kwhttp;

import java.util.Map;

public class BasicResponse {
    public final byte[] mContent;
    public final Map<String, String> mHeaders;

    public final int mStatusCode;

    public BasicResponse(int mStatusCode, Map<String, String> mHeaders, byte[] mContent) {
        this.mStatusCode = mStatusCode;
        this.mHeaders = mHeaders;
        this.mContent = mContent;
    }

    public byte[] getContent() {
        return mContent;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

}
