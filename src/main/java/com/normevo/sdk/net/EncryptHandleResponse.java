/*
 * Replaces a response body with decrypted bytes when the request is a GsonRequest whose encrypt
 * header is "1". The body is decoded with the response charset and then decrypted with a key taken
 * from the request's sign header. Header names are looked up in the same prefixed uppercase form
 * that HeaderHMacSha256 builds.
 */
package com.normevo.sdk.net;

import static com.normevo.sdk.net.NetConfig.HEAD_ENCRYPT;
import static com.normevo.sdk.net.NetConfig.HEAD_PREFIX;
import static com.normevo.sdk.net.NetConfig.HEAD_SIGN;

import com.normevo.kwhttp.BasicResponse;
import com.normevo.kwhttp.GsonRequest;
import com.normevo.kwhttp.HttpHeaderParser;
import com.normevo.kwhttp.IHandleResponse;
import com.normevo.kwhttp.Request;

import java.io.UnsupportedEncodingException;
import java.security.InvalidParameterException;

public class EncryptHandleResponse implements IHandleResponse {
    @Override
    public BasicResponse handleResponse(Request request, BasicResponse response) {
        byte[] data = response.getContent();
        // Other requests keep their body bytes unchanged, and so do requests without the encrypt
        // header.
        if (request instanceof GsonRequest
                && "1".equals(request.getHeaders().get(getRealHeaderKey(HEAD_ENCRYPT)))) {
            String rawData = null;
            try {
                rawData = new String(response.getContent(),
                        HttpHeaderParser.parseCharset(response.getHeaders()));
            } catch (UnsupportedEncodingException e) {
                // Falls back to the platform default charset if the named charset is not
                // supported.
                rawData = new String(response.getContent());
            }
            data = decrypt(request, rawData);
        }
        return new BasicResponse(response.getStatusCode(), response.getHeaders(), data);
    }

    private byte[] decrypt(Request request, String encryptData) {
        Object signObj = request.getHeaders().get(getRealHeaderKey(HEAD_SIGN));
        // With no sign header there is no key, so this throws rather than returning undecrypted
        // data.
        if (null == signObj) {
            throw new InvalidParameterException("处理安全错误101");
        } else {
            // the first 32 characters of the request sign are the key
            byte[] finalData = CodesUtils.base64Decrypt(encryptData,
                    (signObj.toString()).substring(0, 32));
            return finalData;
        }
    }

    /**
     * Example: "encrypt" gives "X-MMM-ENCRYPT".
     */
    private String getRealHeaderKey(String rawKey) {
        return (HEAD_PREFIX + rawKey).toUpperCase().replaceAll("_", "-");
    }
}
