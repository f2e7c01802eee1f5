/*
 * Reads facts about the host app and device for the rest of the SDK; the only shared state is the
 * IS_DEBUG flag. The manifest getters all go through getMetaData, then turn its raw Bundle value
 * into a long, int or String, falling back to 0, null or the SDK's build values when the value is
 * missing or does not parse. getMetaData, getAppVersionCode and isInstall catch
 * NameNotFoundException and answer null, 0 or false instead of throwing. installApp serves an APK
 * path to the installer through a FileProvider authority made of the package name plus
 * ".download".
 */
package com.normevo.sdk.tools;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.normevo.sdk.BuildConfig;

import java.io.File;
import java.util.List;

/**
 * Facts about the host app and device: manifest meta-data, package state, orientation.
 */
public class SdkUtils {

    /**
     * Public and not final, so it starts at the build's SDK_DEBUG value but any code may switch it
     * at runtime.
     */
    public static boolean IS_DEBUG = BuildConfig.SDK_DEBUG;

    /**
     * Returns the raw value the platform parsed from the manifest, so its type varies: a numeric
     * android:value arrives as an Integer or Float, not a String. Null when the package info can't
     * be read, when the app declares no meta-data at all (info.metaData is then null), or when the
     * key is absent.
     */
    private static Object getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? null : metaData.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Manifest meta-data com.normevo.appid; 0 when missing.
     */
    public static long getAppId(Context context) {
        Object value = getMetaData(context, BuildConfig.AW_APP_ID_IDENTIFICATION);
        if (value == null) {
            return 0;
        }
        try {
            // String.valueOf covers a value stored as an Integer, and trim drops stray spaces. For
            // example, Integer 10086 becomes "10086" and then 10086L, while "12ab" throws and
            // gives 0.
            return Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Manifest meta-data com.normevo.appkey; null when missing.
     */
    public static String getAppKey(Context context) {
        Object value = getMetaData(context, BuildConfig.AW_APP_KEY_IDENTIFICATION);
        return value == null ? null : String.valueOf(value);
    }

    /**
     * Manifest meta-data com.normevo.sdk.versioncode, else the SDK's own version code.
     */
    public static int getSdkVersionCode(Context context) {
        Object value = getMetaData(context, BuildConfig.AW_APP_VERSION_CODE_IDENTIFICATION);
        if (value != null) {
            try {
                // A value that does not parse, such as "1.2" from a Float, falls back to the SDK's
                // own VERSION_CODE rather than 0.
                return Integer.parseInt(String.valueOf(value).trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return BuildConfig.VERSION_CODE;
    }

    /**
     * Manifest meta-data com.normevo.sdk.versionname, else the SDK's own version name.
     */
    public static String getSdkVersionName(Context context) {
        Object value = getMetaData(context, BuildConfig.AW_APP_VERSION_NAME_IDENTIFICATION);
        // Any non-null value is used as text, so a numeric meta-data value comes back in its
        // String form, e.g. Integer 3 as "3".
        return value == null ? BuildConfig.VERSION_NAME : String.valueOf(value);
    }

    /**
     * The host app's own versionCode from its package info; 0 only when the platform cannot find
     * this package.
     */
    public static int getAppVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * String.valueOf turns the label CharSequence into a String; passing the ApplicationInfo
     * directly means no NameNotFoundException can arise here.
     */
    public static String getAppLabel(Context context) {
        PackageManager pm = context.getPackageManager();
        return String.valueOf(pm.getApplicationLabel(context.getApplicationInfo()));
    }

    public static Drawable getAppIcon(Context context) {
        PackageManager pm = context.getPackageManager();
        return pm.getApplicationIcon(context.getApplicationInfo());
    }

    /**
     * True exactly when the package manager returns package info for the name; an empty or null
     * name is refused before any lookup.
     */
    public static boolean isInstall(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Hands the APK at path to the system installer through the SDK's file provider.
     */
    public static void installApp(Context context, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".download", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets this start from a non-Activity context such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Where downloaded APKs are kept: the "download" folder StartBoxActivity clears after an install.
     */
    public static File getDownloadRoot(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable; the folder then
        // moves to internal storage under the same name.
        File root = context.getExternalFilesDir("download");
        if (root == null) {
            root = new File(context.getFilesDir(), "download");
        }
        // Created on first use, so callers can write into it directly.
        if (!root.exists()) {
            root.mkdirs();
        }
        return root;
    }

    /**
     * root and path joined by exactly one "/".
     */
    public static String buildPath(String root, String path) {
        // Empty sides short-circuit: a null or empty root returns path as given, and an empty path
        // returns root.
        if (TextUtils.isEmpty(root)) {
            return path;
        }
        if (TextUtils.isEmpty(path)) {
            return root;
        }
        // Traced: ("a/", "/b") drops one slash to give "a/b"; ("a/", "b") and ("a", "/b") join as
        // they are; ("a", "b") gains one slash, giving "a/b".
        boolean rootSlash = root.endsWith("/");
        boolean pathSlash = path.startsWith("/");
        if (rootSlash && pathSlash) {
            return root + path.substring(1);
        }
        if (rootSlash || pathSlash) {
            return root + path;
        }
        return root + "/" + path;
    }

    /**
     * Whether a process of that package is running (as far as this app may see).
     */
    public static boolean isAppAlive(String packageName) {
        // Uses the shared AppContext.INSTANCE, so the caller passes no context.
        ActivityManager am = (ActivityManager) AppContext.INSTANCE.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        // Matches the main process by its exact name and the package's other processes by their
        // "package:suffix" names, e.g. "com.foo:push". A bare prefix test would also match a
        // different package such as "com.foo2".
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.processName != null && (info.processName.equals(packageName)
                    || info.processName.startsWith(packageName + ":"))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMainProcess(Application application) {
        String processName = null;
        // Below API 28 Application.getProcessName does not exist, so the running processes are
        // scanned for this pid instead. If no name is found either way, the method answers true.
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            ActivityManager am = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == Process.myPid()) {
                        processName = info.processName;
                    }
                }
            }
        }
        // Main means the process name equals the package name; a ":"-suffixed process answers
        // false.
        return processName == null || processName.equals(application.getPackageName());
    }

    /**
     * The fixed orientation matching how the activity is shown now.
     */
    public static int getOrientation(Activity activity) {
        // Any configuration value other than landscape, including undefined, maps to
        // SCREEN_ORIENTATION_PORTRAIT.
        int orientation = activity.getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * Keeps the activity in the orientation it starts in (the game's).
     */
    public static void lockOrientation(Activity activity) {
        activity.setRequestedOrientation(getOrientation(activity));
    }

    /**
     * Xiaomi Mi 8 devices, which get their own login activity.
     */
    public static boolean isBadXiaomi8() {
        // The manufacturer is compared ignoring case and the model is upper-cased first, so any
        // casing of a model starting with "MI 8" matches, including longer model names that begin
        // with it.
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)
                && Build.MODEL != null && Build.MODEL.toUpperCase().startsWith("MI 8");
    }
}
