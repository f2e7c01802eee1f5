// Stand-in for Fetch2 (com.tonyodev.fetch2.AbstractFetchListener, not served by any registry): a
// FetchListener that ignores every event it does not override.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.DownloadBlock;

import java.util.List;

public abstract class AbstractFetchListener implements FetchListener {
    @Override public void onAdded(Download download) {}

    @Override public void onQueued(Download download, boolean waitingOnNetwork) {}

    @Override public void onWaitingNetwork(Download download) {}

    @Override public void onStarted(Download download, List<DownloadBlock> downloadBlocks, int totalBlocks) {}

    @Override public void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {}

    @Override public void onPaused(Download download) {}

    @Override public void onCompleted(Download download) {}

    @Override public void onError(Download download, Error error, Throwable throwable) {}

    @Override public void onRemoved(Download download) {}
}
