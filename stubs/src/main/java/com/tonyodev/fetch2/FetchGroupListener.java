// Stand-in for Fetch2 (com.tonyodev.fetch2.FetchGroupListener, not served by any registry): a
// listener that also hears each download's progress with its group.
package com.tonyodev.fetch2;

public interface FetchGroupListener extends FetchListener {
    void onProgress(int groupId, Download download, long etaInMilliSeconds, long downloadedBytesPerSecond,
                    FetchGroup fetchGroup);
}
