/*
 * Value holder the connection builds for one answer: status code, one header string per name,
 * declared length and body stream. The short constructor gives no body and zero length, so readers
 * must check getContent for null.
 */
package com.normevo.kwhttp;

import java.io.InputStream;
import java.util.Map;

/**
 * Raw answer of one connection: the body stream stays open until it is read and closed.
 */
public class HttpResponse {
    public final int mStatusCode;
    public final Map<String, String> mHeaders;
    /**
     * Zero with the short constructor, otherwise whatever the connection passed in.
     */
    public final int mContentLength;
    public final InputStream mContent;

    public HttpResponse(int statusCode, Map<String, String> headers) {
        this(statusCode, headers, 0, null);
    }

    public HttpResponse(int statusCode, Map<String, String> headers, int contentLength, InputStream content) {
        this.mStatusCode = statusCode;
        this.mHeaders = headers;
        this.mContentLength = contentLength;
        this.mContent = content;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public int getContentLength() {
        return mContentLength;
    }

    public InputStream getContent() {
        return mContent;
    }
}
