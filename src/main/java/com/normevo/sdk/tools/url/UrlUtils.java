/*
 * Builds absolute URLs by joining relative paths to hosts read from system properties, with
 * built-in defaults. It also decides the debug flag from the app key's prefix, either given or
 * looked up through SdkUtils.
 */
package com.normevo.sdk.tools.url;

import android.content.Context;

import com.normevo.sdk.tools.SdkUtils;
import com.normevo.sdk.tools.StrUtils;

public class UrlUtils {

    public static String getImageUrl(String path) {
        return getRootUrl(getImageUrlBase(), path);
    }

    public static String getUnionUrl(String path) {
        return getRootUrl(getUnionUrlBase(), path);
    }

    /**
     * Any path starting with "http" (including "https") is returned unchanged. All other paths are
     * joined to rootUrl by SdkUtils.buildPath.
     */
    public static String getRootUrl(String rootUrl, String path) {
        if (path.startsWith("http")) {
            return path;
        } else {
            return SdkUtils.buildPath(rootUrl, path);
        }
    }

    public final static String APPKEY_PREFIX_TEST = "test";
    public final static String APPKEY_PREFIX_RELEASE = "0";


    // the hosts can be pointed elsewhere with the system properties sdk.api.url / sdk.union.url
    public static String getImageUrlBase() {
        // getBaseUrl reads the same property with the same default, so both always resolve to the
        // same host.
        return System.getProperty("sdk.api.url", "https://api.sdk-vendor.example/");
    }

    public static String getUnionUrlBase() {
        return System.getProperty("sdk.union.url", "https://union.sdk-vendor.example/");
    }

    public static String getBaseUrl() {
        return System.getProperty("sdk.api.url", "https://api.sdk-vendor.example/");
    }

    public static boolean getUrlDebug(Context context) {
        String appKey = SdkUtils.getAppKey(context);
        return getUrlDebug(context, appKey);
    }

    /**
     * Empty key → false. "test…" → true. "0…" → false. Any other prefix → true. For example,
     * "test12" gives true, "0abc" gives false and "abc" gives true.
     */
    public static boolean getUrlDebug(Context context, String appKey) {
        if (StrUtils.isEmpty(appKey)) {
            return false;
        }
        if (appKey.startsWith(APPKEY_PREFIX_TEST)) {
            return true;
        } else {
            return !appKey.startsWith(APPKEY_PREFIX_RELEASE);
        }
    }

}
