// Stand-in for Fetch2 (com.tonyodev.fetch2.AbstractFetchGroupListener, not served by any
// registry): a FetchGroupListener that ignores every event it does not override.
package com.tonyodev.fetch2;

public abstract class AbstractFetchGroupListener extends AbstractFetchListener implements FetchGroupListener {
    @Override
    public void onProgress(int groupId, Download download, long etaInMilliSeconds, long downloadedBytesPerSecond,
                           FetchGroup fetchGroup) {}
}
