/*
 * Debug logging behind a process-wide switch that is off by default; d logs under the given tag
 * and turns a null message into "null".
 */
package com.normevo.kwhttp;

import android.util.Log;

public class AwHttpLog {

    public static boolean sEnable = false;

    public static void setEnable(boolean enable) {
        sEnable = enable;
    }

    public static boolean isEnable() {
        return sEnable;
    }

    public static void d(String tag, String msg) {
        if (sEnable) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
