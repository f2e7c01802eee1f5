/*
 * Static entry points for the statistics layer: init opens the SQLite store under the app's files
 * directory, starts the event engine's worker thread and installs the crash handler, and the other
 * calls forward to the engine singleton. init must come first, because onEvent and onEventDuration
 * post to a handler that is created only in init.
 */
package com.normevo.sdk.statistics;

import android.content.Context;

public class AwEvent {

    /**
     * 初始化数据库等统计数据
     *
     * @param context
     */
    public static void init(Context context) {
        DatabaseEngine.init(context.getFilesDir().getAbsolutePath());
        EventEngine.getInstance().init();
        // The check stops repeated init calls from chaining one CrashHandle inside another.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandle)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandle());
        }
    }

    /**
     * 埋点
     *
     * @param eventId
     */
    public static void onEvent(Context mContext, String eventId, String label) {
        EventEngine.getInstance().onEvent(mContext, eventId, label);
    }

    /**
     * 以持续时间为参数，
     *
     * @param eventId
     * @param label
     * @param duration
     */
    public static void onEventDuration(Context mContext, String eventId, String label,  long startTime,
                                       long duration) {
        EventEngine.getInstance().onEventDuration(mContext, eventId, label, startTime, duration);
    }

    /**
     * 单独捕获错误，存入数据库
     *
     * @param t
     */
    public static void onError(Throwable t) {
        EventEngine.getInstance().onError(t);
    }
}
