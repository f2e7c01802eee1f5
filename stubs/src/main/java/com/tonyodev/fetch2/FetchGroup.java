// Stand-in for Fetch2 (com.tonyodev.fetch2.FetchGroup, not served by any registry): the downloads
// that share a group id.
package com.tonyodev.fetch2;

import java.util.List;

public final class FetchGroup {
    private final int id;
    private final List<Download> downloads;

    FetchGroup(int id, List<Download> downloads) {
        this.id = id;
        this.downloads = downloads;
    }

    public int getId() { return id; }

    public List<Download> getDownloads() { return downloads; }
}
