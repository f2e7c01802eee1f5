// Stand-in for Fetch2 (com.tonyodev.fetch2core.DownloadBlock, not served by any registry): the byte
// range one download is fetched in (this stand-in fetches each download as a single block).
package com.tonyodev.fetch2core;

public final class DownloadBlock {
    private final int downloadId;
    private final long startByte;
    private final long endByte;

    public DownloadBlock(int downloadId, long startByte, long endByte) {
        this.downloadId = downloadId;
        this.startByte = startByte;
        this.endByte = endByte;
    }

    public int getDownloadId() { return downloadId; }

    public long getStartByte() { return startByte; }

    /** -1 when the length is unknown. */
    public long getEndByte() { return endByte; }
}
