/*
 * Header name constants; HeaderHMacSha256 and EncryptHandleResponse join lowercase names such as
 * these to HEAD_PREFIX and normalize the result.
 */
package com.normevo.sdk.net;

public class NetConfig {
    /**
     * Example: HEAD_PREFIX plus "timestamp", uppercased with "_" turned to "-", gives
     * "X-MMM-TIMESTAMP".
     */
    public final static String HEAD_PREFIX = "x-mmm-";
    public final static String HEAD_REQUEST_ID = "request_id";
    public final static String HEAD_TIMESTAMP = "timestamp";
    public final static String HEAD_USER_ID = "user";
    public final static String HEAD_SIGN = "sign";
    public static final String HEAD_APP = "app";
    public static final String HEAD_OS = "os";
    public static final String HEAD_CHANNEL = "channel";
    public static final String HEAD_PACKAGE = "package";
    public static final String HEAD_VERSION = "version";
    public static final String HEAD_DEVICE_ID = "device";
    public static final String HEAD_SESSION = "session";
    /**
     * Unlike the names above, these two are already complete standard header names.
     */
    public static final String HEAD_CONTENT_TYPE = "Content-Type";
    public static final String HEAD_ENCRYPT = "encrypt";
    public static final String HEAD_AUTHORIZATION = "Authorization";
}
