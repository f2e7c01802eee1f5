/*
 * A lazily created single instance passes download requests to a new AwHttpClient, and APK file
 * names are built under the SDK's download root.
 */
package com.normevo.sdk.tools;

import android.content.Context;

import com.normevo.kwhttp.AwHttpClient;
import com.normevo.kwhttp.download.DownloadRequest;

import java.io.File;

/**
 * Downloads of APKs into the SDK's download folder.
 */
public class DynamicSourceDownload {

    public static DynamicSourceDownload sInstance;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized DynamicSourceDownload getInstance() {
        if (sInstance == null) {
            sInstance = new DynamicSourceDownload();
        }
        return sInstance;
    }

    /**
     * The file an APK named name is kept in.
     */
    public static File getDownloadUploadApkPath(Context context, String name) {
        // For example, the name game maps to game.apk in the download root.
        return new File(SdkUtils.getDownloadRoot(context), name + ".apk");
    }

    public DownloadRequest download(String url, String path, DownloadRequest.OnDownloadListener listener) {
        DownloadRequest request = DownloadRequest.getDownload(url, path, listener);
        AwHttpClient.newInstance().call(request);
        return request;
    }
}
