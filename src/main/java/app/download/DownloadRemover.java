package app.download;

import com.peldevia.apk.ApkEngine;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2core.Func;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

/**
 * Delivered results are the downloads with the tag; a null result throws a NullPointerException.
 */
public final class DownloadRemover implements Func<List<Download>> {
    public final ApkEngine apkEngine;
    public final String tag;

    public DownloadRemover(ApkEngine apkEngine, String tag) {
        this.apkEngine = apkEngine;
        this.tag = tag;
    }

    @Override
    public void call(List<Download> result) {
        // Each download is removed by its ID. An empty list removes nothing, but the follow-up
        // below still launches.
        for (Download download : result) {
            ApkEngine apkEngine = this.apkEngine;
            apkEngine.getFetch().remove(download.getId());
        }
        // Launch the follow-up work once the matching downloads are removed
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (scope, continuation) -> apkEngine.removeDownloadIf(this, continuation));
    }
}
