/*
 * Small device helpers. They read the Android release and model strings from Build, show and hide
 * the soft keyboard through InputMethodManager, and put a plain-text code on the clipboard using
 * the app-wide AppContext.INSTANCE.
 */
package com.normevo.sdk.tools;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class DeviceUtils {

    /**
     * 获取安卓版本号
     *
     * @return 安卓版本号
     */
    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取设备型号名称
     *
     * @return 设备型号名称
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 隐藏键盘
     *
     * @param token   window 中的token
     * @param context 当前context
     */
    public static void hideKeyBoard(IBinder token, Context context) {
        // Does nothing when either argument is null; HIDE_NOT_ALWAYS leaves the keyboard up if the
        // user opened it explicitly.
        if (token != null && context != null) {
            InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null) {
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 显示键盘
     */
    public static void showKeyBoard(View view) {
        if (view != null) {
            InputMethodManager im = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null) {
                // The view takes focus first, because the input method shows the keyboard only for
                // the focused view.
                view.requestFocus();
                im.showSoftInput(view, 0);
            }
        }
    }

    /**
     * 设置礼品码到粘贴板
     *
     * @param code 礼品码
     */
    public static void setClipboardGiftCode(String code) {
        ClipboardManager cm = (ClipboardManager) AppContext.INSTANCE.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // The clip label is the fixed text code; the gift code itself is the clip's content.
            ClipData clipData = ClipData.newPlainText("code", code);
            cm.setPrimaryClip(clipData);
        }
    }
}
