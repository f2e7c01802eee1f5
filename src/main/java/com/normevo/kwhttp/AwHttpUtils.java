/*
 * Helpers for the connection code: url-encoded parameter strings, network state read through the
 * client's application context, and two ways of writing files into a request body. Both body
 * writers close the stream they are given, even when writing fails, so callers must not use it
 * afterwards.
 */
package com.normevo.kwhttp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.Map;

public class AwHttpUtils {

    public static final Charset UTF8 = Charset.forName("UTF-8");
    public static final String LINE_END = "\r\n";

    /**
     * "k1=v1&k2=v2", url-encoded; empty for no params.
     */
    public static String convertParamsToString(Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                // URLEncoder turns a space into "+" and percent-escapes characters such as "&" and
                // "="; a null value leaves "key=". Example: {a: "x y", b: null} gives "a=x+y&b=",
                // in the map's iteration order.
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=');
                if (entry.getValue() != null) {
                    sb.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    private static NetworkInfo getActiveNetworkInfo() {
        // Before init there is no context, and callers treat the network state as unknown.
        Context context = AwHttpClient.newInstance().getContext();
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            return manager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * The APN name of the active mobile connection in lower case ("cmwap", "uniwap", ...), or
     * null on other networks.
     */
    public static String getCurrentAPN() {
        NetworkInfo info = getActiveNetworkInfo();
        if (info == null || info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return null;
        }
        String extra = info.getExtraInfo();
        return TextUtils.isEmpty(extra) ? null : extra.toLowerCase(Locale.US);
    }

    /**
     * False only when a context is known and no network is connected.
     */
    public static boolean checkNetwork() {
        // Before init the network cannot be checked, so requests are let through rather than
        // failed.
        if (AwHttpClient.newInstance().getContext() == null) {
            return true;
        }
        NetworkInfo info = getActiveNetworkInfo();
        // No active network, or one that is not yet connected, counts as offline.
        return info != null && info.isConnected();
    }

    /**
     * Writes the fields and files as multipart/form-data parts separated by the boundary.
     */
    public static void addBodyParams(Map<String, String> params, Map<String, FilePair> fileParams,
                                     OutputStream os, String boundary) throws IOException {
        try {
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    StringBuilder sb = new StringBuilder();
                    // Each text part is "--boundary", a Content-Disposition line, a blank line,
                    // the value and CRLF. Example: boundary "B" with field a=1 writes
                    // "--B\r\nContent-Disposition: form-data; name=\"a\"\r\n\r\n1\r\n".
                    sb.append("--").append(boundary).append(LINE_END);
                    sb.append("Content-Disposition: form-data; name=\"").append(entry.getKey()).append('"').append(LINE_END);
                    sb.append(LINE_END);
                    sb.append(entry.getValue() == null ? "" : entry.getValue()).append(LINE_END);
                    os.write(sb.toString().getBytes(UTF8));
                }
            }
            if (fileParams != null) {
                for (Map.Entry<String, FilePair> entry : fileParams.entrySet()) {
                    FilePair filePair = entry.getValue();
                    StringBuilder sb = new StringBuilder();
                    sb.append("--").append(boundary).append(LINE_END);
                    sb.append("Content-Disposition: form-data; name=\"").append(entry.getKey())
                            .append("\"; filename=\"").append(filePair.getFileName()).append('"').append(LINE_END);
                    // Every file part is declared application/octet-stream whatever its name, and
                    // null data writes an empty part.
                    sb.append("Content-Type: application/octet-stream").append(LINE_END);
                    sb.append(LINE_END);
                    os.write(sb.toString().getBytes(UTF8));
                    if (filePair.getData() != null) {
                        os.write(filePair.getData());
                    }
                    os.write(LINE_END.getBytes(UTF8));
                }
            }
            // The closing delimiter is the boundary followed by "--".
            os.write(("--" + boundary + "--" + LINE_END).getBytes(UTF8));
            os.flush();
        } finally {
            os.close();
        }
    }

    /**
     * Writes the files' bytes as the raw body.
     */
    public static void addPutParams(Map<String, FilePair> fileParams, OutputStream os) throws IOException {
        try {
            // Files are written back to back with no separators or names, in the map's iteration
            // order; null entries and null data are skipped, and fileParams itself must be
            // non-null.
            for (FilePair filePair : fileParams.values()) {
                if (filePair != null && filePair.getData() != null) {
                    os.write(filePair.getData());
                }
            }
            os.flush();
        } finally {
            os.close();
        }
    }
}
