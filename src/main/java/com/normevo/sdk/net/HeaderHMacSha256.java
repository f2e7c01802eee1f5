/*
 * Builds the signed header set for a request. The parameter map is sorted by key and joined into a
 * URL-encoded query string. That string is signed with HMAC-SHA256 keyed by the request id, and
 * the hex result is added as the sign entry. Every key is then turned into a prefixed uppercase
 * header name, which is the form EncryptHandleResponse reads the sign under.
 */
package com.normevo.sdk.net;

import static com.normevo.sdk.net.NetConfig.HEAD_PREFIX;
import static com.normevo.sdk.net.NetConfig.HEAD_REQUEST_ID;
import static com.normevo.sdk.net.NetConfig.HEAD_SIGN;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HeaderHMacSha256 {

    public static final String CHARSET_UTF8 = "UTF-8";

    public static String getUrlParams(Map<String, String> params, String encode)
            throws UnsupportedEncodingException {
        // A null or empty map yields an empty string, which also keeps the trailing "&" removal
        // below from running on an empty builder.
        if (params == null || params.isEmpty()) {
            return "";
        }

        if (TextUtils.isEmpty(encode)) {
            encode = CHARSET_UTF8;
        }

        StringBuilder sb = null;
        Iterator<Entry<String, String>> it = params.entrySet().iterator();
        sb = new StringBuilder();
        while (it.hasNext()) {
            Entry<String, String> entry = it.next();
            sb.append(URLEncoder.encode(entry.getKey(), encode));
            sb.append('=');
            // Empty or null values still emit the key and "=", so {a=1, b=""} becomes "a=1&b="
            // once the last "&" is cut.
            if (!TextUtils.isEmpty(entry.getValue())) {
                sb.append(URLEncoder.encode(entry.getValue(), encode));
            }
            sb.append('&');
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    public static String sha256Hmac(String input, String key) throws InvalidKeyException,
            NoSuchAlgorithmException {
        // Key and input both use the platform default charset through getBytes(); a null key
        // throws NullPointerException.
        SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(), "HmacSHA256");

        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(signingKey);
        byte[] result = mac.doFinal(input.getBytes());
        return CodesUtils.bytes2Hex(result);
    }


    public static Map<String, String> toHMacSha256(Map<String, String> map)
            throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException {
        List<Entry<String, String>> mappingList = null;
        mappingList = new ArrayList<Entry<String, String>>(map.entrySet());

        // String.compareTo orders keys by character code, so "Z" sorts before "a"; the
        // LinkedHashMap below keeps this order for the signed string.
        Collections.sort(mappingList, new Comparator<Entry<String, String>>() {
            @Override
            public int compare(Entry<String, String> mappingEntry, Entry<String, String> mappingEntry1) {
                return (mappingEntry.getKey()).compareTo(mappingEntry1.getKey());
            }
        });

        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        for (Entry<String, String> mapping : mappingList) {
            params.put(mapping.getKey(), mapping.getValue());
        }
        // sign the sorted parameters with the request id as key
        String originString = getUrlParams(params, null);
        // The raw "request_id" key is looked up before any prefixing; if the map lacks it, the key
        // is null and signing throws NullPointerException.
        String requestId = params.get(HEAD_REQUEST_ID);
        String sign = sha256Hmac(originString, requestId);
        // The sign is added after signing, so it is not part of its own input; an existing "sign"
        // entry would be signed and then overwritten.
        params.put(HEAD_SIGN, sign);

        HashMap<String, String> headers = new HashMap<String, String>();
        for (Entry<String, String> val : params.entrySet()) {
            // Example: "request_id" becomes "X-MMM-REQUEST-ID".
            String headKey = (HEAD_PREFIX + val.getKey()).toUpperCase()
                    .replaceAll("_", "-");
            headers.put(headKey, val.getValue());
        }


        return headers;
    }
}
