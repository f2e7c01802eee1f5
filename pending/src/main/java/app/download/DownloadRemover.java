package app.download;

import app.callback.Callback;

import com.peldevia.apk.ApkEngine;
import com.peldevia.apk.ApkEngine$removeDownloadIf$1$2;
import com.tonyodev.fetch2.Download;

import java.util.List;

import o.a.r0;

/**
 * Delivered results must be a List of Download; any other type fails the cast with a
 * ClassCastException, and a null result throws a NullPointerException.
 */
public final class DownloadRemover<R> implements Callback {
    public final ApkEngine apkEngine;
    public final String key;

    public DownloadRemover(ApkEngine apkEngine, String key) {
        this.apkEngine = apkEngine;
        this.key = key;
    }

    @Override
    public void onResult(Object result) {
        // Each download is removed by its ID. An empty list removes nothing, but the follow-up
        // below still launches.
        for (Download download : (List<Download>) result) {
            ApkEngine apkEngine = this.apkEngine;
            apkEngine.getFetch().remove(download.getId());
        }
        // Launch the follow-up work once the matching downloads are removed
        n.n.r.a.q.m.z0.a.b(r0.a, null, null, new ApkEngine$removeDownloadIf$1$2(this, null), 3, null);
    }
}
