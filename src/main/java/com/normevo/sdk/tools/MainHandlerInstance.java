package com.normevo.sdk.tools;

import android.os.Handler;
import android.os.Looper;

/**
 * One Handler on the main thread for the whole SDK.
 */
public enum MainHandlerInstance {
    INSTANCE;

    public final Handler mHandler = new Handler(Looper.getMainLooper());
}
