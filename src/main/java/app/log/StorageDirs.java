/*
 * Resolves six storage locations by integer key and caches each absolute path in static fields
 * shared by every caller for the life of the process. Keys 0 to 5 are the external storage root, a
 * "shellColrApp" folder under that root, the app's external files and cache dirs, and its internal
 * files and cache dirs. getDir looks up and caches each path, getDirPath turns the result into a
 * path and creates any requested subfolder on disk, and joinPath joins the pieces.
 */
package app.log;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public final class StorageDirs {
    public static String rootDir;
    public static String shellDir;
    public static String externalFilesDir;
    public static String externalCacheDir;
    public static String filesDir;
    public static String cacheDir;
    public static final StorageDirs INSTANCE = new StorageDirs();

    public final String getDirPath(int key, String append, boolean toExternal, Context context) {
        String perfDir = null;
        switch (key) {
            case 0:
                if (rootDir != null) {
                    perfDir = rootDir;
                }
                break;
            case 1:
                if (shellDir != null) {
                    perfDir = shellDir;
                }
                break;
            case 2:
                if (externalFilesDir != null) {
                    perfDir = externalFilesDir;
                }
                break;
            case 3:
                if (externalCacheDir != null) {
                    perfDir = externalCacheDir;
                }
                break;
            case 4:
                if (filesDir != null) {
                    perfDir = filesDir;
                }
                break;
            case 5:
                if (cacheDir != null) {
                    perfDir = cacheDir;
                }
        }

        File parent = this.getDir(key, toExternal, context);
        if (parent != null) {
            perfDir = parent.getAbsolutePath();
        }
        // Joining with append creates every missing directory along the way; a failed mkdirs is
        // not reported, and the path is returned anyway.
        if (append != null) {
            perfDir = this.joinPath(perfDir, append);
            File appendFile = new File(perfDir);
            if (!appendFile.exists()) {
                appendFile.mkdirs();
            }
        }
        return perfDir;
    }

    /**
     * An unknown key or a null platform answer yields null. With toExternal it yields the internal
     * files dir instead, fetched with toExternal false so the fallback cannot recurse again.
     */
    public final File getDir(int key, boolean toExternal, Context context) {
        File ret = null;
        // Each case returns the cached path when it is set; otherwise it asks the platform and
        // caches a non-null answer, so later calls skip the lookup.
        switch (key) {
            case 0:
                if (rootDir != null) {
                    return new File(rootDir);
                }
                ret = Environment.getExternalStorageDirectory();
                if (ret != null) {
                    rootDir = ret.getAbsolutePath();
                }
                break;
            case 1:
                if (shellDir != null) {
                    return new File(shellDir);
                }
                // Builds the folder under key 0 through getDirPath, which also creates it; because
                // toExternal is true, a missing root puts it under the internal files dir instead.
                shellDir = this.getDirPath(0, "shellColrApp", true, context);
                ret = new File(shellDir);
                ret.mkdir();
                break;
            case 2:
                if (externalFilesDir != null) {
                    return new File(externalFilesDir);
                }
                ret = context.getExternalFilesDir(null);
                if (ret != null) {
                    externalFilesDir = ret.getAbsolutePath();
                }
                break;
            case 3:
                if (externalCacheDir != null) {
                    return new File(externalCacheDir);
                }
                ret = context.getExternalCacheDir();
                if (ret != null) {
                    externalCacheDir = ret.getAbsolutePath();
                }
                break;
            case 4:
                if (filesDir != null) {
                    return new File(filesDir);
                }
                ret = context.getFilesDir();
                if (ret != null) {
                    filesDir = ret.getAbsolutePath();
                }
                break;
            case 5:
                if (cacheDir != null) {
                    return new File(cacheDir);
                }
                ret = context.getCacheDir();
                if (ret != null) {
                    cacheDir = ret.getAbsolutePath();
                }
        }

        // fall back to the app's internal files dir
        return ret == null && toExternal ? this.getDir(4, false, context) : ret;
    }

    /**
     * Returns null when either part is null, and path unchanged for an empty append. Otherwise
     * exactly one separator sits between the parts: "/a/" with "/b", "/a" with "b" and "/a/" with
     * "b" all give "/a/b".
     */
    public final String joinPath(String path, String append) {
        if (path != null && append != null) {
            if (!TextUtils.isEmpty(append)) {
                boolean pathEndsWithSeparator = (path.charAt(path.length() - 1) == File.separatorChar);
                boolean appendStartsWithSeparator = (append.charAt(0) == File.separatorChar);
                return pathEndsWithSeparator ? (new StringBuilder())
                        .append(appendStartsWithSeparator ? path.substring(0, path.length() - 1) : path).append(append).toString() : (new StringBuilder())
                        .append(path).append(appendStartsWithSeparator ? "" : File.separator).append(append).toString();
            } else {
                return path;
            }
        } else {
            return null;
        }
    }
}
