package com.normevo.sdk.tools;

import android.app.Application;

/**
 * The process's Application, for code that has no Context at hand. Taken from the running
 * ActivityThread the first time the class is used, which is always after the Application object
 * exists (the SDK is first called from the game's Application or an Activity).
 */
public class AppContext {

    public static Application INSTANCE = currentApplication();

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no current application", e);
        }
    }
}
