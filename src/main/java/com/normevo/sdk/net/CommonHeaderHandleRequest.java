package com.normevo.sdk.net;

import static com.normevo.sdk.net.NetConfig.HEAD_REQUEST_ID;
import static com.normevo.sdk.net.NetConfig.HEAD_TIMESTAMP;

import com.normevo.kwhttp.IHandleRequest;
import com.normevo.kwhttp.Request;
import com.normevo.sdk.tools.AWLog;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Puts the common headers on every SDK request: the shared map (session, user, app, device, os,
 * channel, version) plus a fresh request id and the time in seconds, all signed by
 * {@link HeaderHMacSha256} and sent as X-MMM-* headers. Requests marked to ignore common
 * headers (third-party uploads) are left alone.
 */
public class CommonHeaderHandleRequest implements IHandleRequest {

    public final Map<String, Object> mCommonHeaders;

    public CommonHeaderHandleRequest(Map<String, Object> commonHeaders) {
        this.mCommonHeaders = commonHeaders;
    }

    @Override
    public void handleRequest(Request request) {
        if (request.isIgnoreCommonHeader()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, Object> entry : new HashMap<>(mCommonHeaders).entrySet()) {
            if (entry.getValue() != null) {
                params.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        params.put(HEAD_REQUEST_ID, UUID.randomUUID().toString().replace("-", ""));
        params.put(HEAD_TIMESTAMP, String.valueOf(System.currentTimeMillis() / 1000));
        try {
            for (Map.Entry<String, String> header : HeaderHMacSha256.toHMacSha256(params).entrySet()) {
                request.addHeader(header.getKey(), header.getValue());
            }
        } catch (Exception e) {
            AWLog.log(e);
        }
    }
}
