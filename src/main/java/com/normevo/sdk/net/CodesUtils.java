package com.normevo.sdk.net;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Helpers of the SDK wire protocol: hex of signatures and decryption of encrypted answers.
 */
public class CodesUtils {

    public static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Lower-case hex, two characters per byte.
     */
    public static String bytes2Hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    /**
     * Reverses the server's encryption of an answer: Base64 of AES/CBC/PKCS5Padding, keyed by the
     * UTF-8 bytes of key (32 characters, AES-256) with the first 16 of them as IV.
     */
    public static byte[] base64Decrypt(String data, String key) {
        try {
            byte[] keyBytes = key.getBytes(UTF8);
            byte[] iv = new byte[16];
            System.arraycopy(keyBytes, 0, iv, 0, 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(Base64.decode(data.trim(), Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IllegalStateException("decrypt failed", e);
        }
    }
}
