// Stand-in for Fetch2 (com.tonyodev.fetch2.FetchListener, not served by any registry): download
// events, delivered on the main thread.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.DownloadBlock;

import java.util.List;

public interface FetchListener {
    void onAdded(Download download);

    void onQueued(Download download, boolean waitingOnNetwork);

    void onWaitingNetwork(Download download);

    void onStarted(Download download, List<DownloadBlock> downloadBlocks, int totalBlocks);

    void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond);

    void onPaused(Download download);

    void onCompleted(Download download);

    void onError(Download download, Error error, Throwable throwable);

    void onRemoved(Download download);
}
