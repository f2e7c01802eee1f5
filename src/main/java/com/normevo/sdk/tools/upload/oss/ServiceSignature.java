/*
 * Base for signature schemes: subclasses name the algorithm and version and sign string data. sign
 * computes a raw MAC over bytes with a given algorithm. create returns the HMAC-SHA1
 * implementation.
 */
package com.normevo.sdk.tools.upload.oss;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public abstract class ServiceSignature {

    public abstract String computeSignature(String key, String data);

    public abstract String getAlgorithm();

    public abstract String getVersion();

    /**
     * If no Mac is passed, one is obtained for the algorithm inside the given lock. The lock must
     * therefore be non-null whenever mac is null.
     */
    public byte[] sign(byte[] key, byte[] data, Mac mac, Object lock, String algorithm) {
        Mac mac2;
        try {
            if (mac == null) {
                synchronized (lock) {
                    if (mac == null) mac = Mac.getInstance(algorithm);
                }
            }

            try {
                // Works on a clone so init and doFinal never change the Mac passed in. If cloning
                // is unsupported, a fresh instance is made.
                mac2 = (Mac) mac.clone();
            } catch (CloneNotSupportedException e) {
                mac2 = Mac.getInstance(algorithm);
            }
            mac2.init(new SecretKeySpec(key, algorithm));
            return mac2.doFinal(data);
        } catch (NoSuchAlgorithmException e) {
            // Checked crypto exceptions are rethrown unchecked, so callers need no try/catch.
            throw new RuntimeException("Unsupported algorithm: " + algorithm, e);
        } catch (InvalidKeyException e) {
            throw new RuntimeException("Invalid key: " + key, e);
        }
    }

    public static ServiceSignature create() {
        return new HmacSHA1Signature();
    }
}
