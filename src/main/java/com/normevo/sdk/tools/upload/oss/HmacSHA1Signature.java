/*
 * Signs storage requests with HMAC-SHA1 by handing this class's algorithm name, the shared Mac and
 * the lock to the inherited sign helper, then Base64-encoding the bytes it returns.
 */
package com.normevo.sdk.tools.upload.oss;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Mac;

/**
 * Base64 of HMAC-SHA1(data) under key, the storage service's request signature.
 */
public class HmacSHA1Signature extends ServiceSignature {

    public static final String ALGORITHM = "HmacSHA1";
    public static final String VERSION = "1";
    public static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Static, so every instance shares one Mac slot and one lock object, and both are passed to
     * sign on each call.
     */
    public static final Object LOCK = new Object();
    public static Mac sMac;

    @Override
    public String computeSignature(String key, String data) {
        // Key and data are both encoded as UTF-8 before signing.
        byte[] signature = sign(key.getBytes(UTF8), data.getBytes(UTF8), sMac, LOCK, ALGORITHM);
        // NO_WRAP keeps the result on one line with no trailing newline; a 20-byte SHA1 MAC
        // encodes to 28 characters.
        return Base64.encodeToString(signature, Base64.NO_WRAP);
    }

    @Override
    public String getAlgorithm() {
        return ALGORITHM;
    }

    @Override
    public String getVersion() {
        return VERSION;
    }
}
