/*
 * Wraps android.util.Log so that nothing is written unless one of two static switches is on;
 * either switch alone enables every method. The two log overloads send their text through d under
 * the fixed tag KWLog, so d checks the switches a second time.
 */
package com.normevo.sdk.tools;

import android.util.Log;

public class AWLog {
    public static final String PROP_FLAG = "kw.l.common";

    public static boolean enable = false;
    public static boolean enable_tag_common = false;

    /**
     * 设置日志打印状态
     */
    public static void setEnable(boolean enable) {
        AWLog.enable = enable;
    }

    /**
     * 设置是否开启通用标签日志
     */
    public static void setEnable_tag_common(boolean enable) {
        AWLog.enable_tag_common = enable;
    }

    /**
     * 判断是否开启log打印
     */
    public static boolean isEnable() {
        return enable || enable_tag_common;
    }

    /**
     * 打印信息（log）
     */
    public static void log(String msg) {
        if (isEnable())
            d("KWLog", msg);
    }

    /**
     * 打印异常信息（Exception）
     */
    public static void log(final Exception e) {
        // The whole stack trace, causes included, goes out as one debug message.
        if (isEnable())
            d("KWLog", Log.getStackTraceString(e));
    }

    /**
     * 打印错误（e）信息
     * @param tag 标签
     * @param e 错误
     */
    public static void e(String tag, Object e) {
        if (isEnable()) {
            // String.valueOf lets any object, or null, be logged; null prints as the text null.
            Log.e(tag, String.valueOf(e));
        }
    }

    /**
     * 打印调试（d）信息
     * @param tag 标签
     * @param i 提示信息
     */
    public static void d(String tag, Object i) {
        if (isEnable()) {
            Log.d(tag, String.valueOf(i));
        }
    }

}
