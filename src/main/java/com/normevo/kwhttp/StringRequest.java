/*
 * Builds requests whose response body is decoded to text rather than parsed into an object, plus
 * two factories for uploads: a PUT of one file's raw bytes and a multipart POST of form fields and
 * files. Both factories only choose the method, the file map and the content type, and the Request
 * base does the sending. parseCommonResponse turns every answer into a success that carries the
 * decoded text.
 */
package com.normevo.kwhttp;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * A request whose answer is handed over as text (third-party upload services).
 */
public class StringRequest extends Request<String> {

    public StringRequest(RequestMethodType requestMethodType, String url, Map<String, String> params,
                         Map<String, FilePair> fileParams, RequestCallback callback, String contentType,
                         String postBody) {
        super(requestMethodType, url, params, fileParams, callback, contentType, postBody);
    }

    @Override
    public CommonResponse<String> parseCommonResponse(BasicResponse response) {
        String text;
        try {
            // The charset named in the response headers is found through HttpHeaderParser; if the
            // runtime does not support that charset name, the catch decodes the bytes with the
            // platform default charset instead.
            text = new String(response.getContent(), HttpHeaderParser.parseCharset(response.getHeaders()));
        } catch (UnsupportedEncodingException e) {
            text = new String(response.getContent());
        }
        // No status check happens here, so every answer that reaches this method is reported
        // through CommonResponse.success with the decoded text in both of its last two arguments.
        return CommonResponse.success(response.getStatusCode(), "success", text, text);
    }

    /**
     * PUT of the file's bytes as the body.
     */
    public static Request putMultiPart(String url, FilePair filePair, RequestCallback callback) {
        Map<String, FilePair> files = new HashMap<>();
        // The map is keyed by the file's name and holds this one entry, which the octet-stream
        // content type sends as the whole body.
        files.put(filePair.getFileName(), filePair);
        return new StringRequest(RequestMethodType.PUT, url, null, files, callback,
                "application/octet-stream", null);
    }

    public static Request postMultiPart(String url, Map<String, String> params, Map<String, FilePair> fileParams,
                                        RequestCallback callback) {
        // The multipart boundary is fixed inside the content type string.
        return new StringRequest(RequestMethodType.POST, url, params, fileParams, callback,
                "multipart/form-data;charset=utf-8;boundary=kwboundary", null);
    }
}
