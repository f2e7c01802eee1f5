/*
 * Shows short toasts with the application context AppContext.INSTANCE, building them directly on
 * the main thread and otherwise posting the same work to MainHandlerInstance's handler.
 */
package com.normevo.sdk.tools;

import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {

    /**
     * A short toast from any thread; empty texts are not shown.
     */
    public static void toast(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Toast.makeText throws on a thread without a Looper, so only calls already on the main
        // looper build the toast in place.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppContext.INSTANCE, msg, Toast.LENGTH_SHORT).show();
        } else {
            MainHandlerInstance.INSTANCE.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(AppContext.INSTANCE, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
