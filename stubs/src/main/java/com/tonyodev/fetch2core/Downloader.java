// Stand-in for Fetch2 (com.tonyodev.fetch2core.Downloader, not served by any registry): the HTTP
// client a Fetch instance downloads through.
package com.tonyodev.fetch2core;

import okhttp3.Call;

public interface Downloader {
    /** A GET of url, from byte fromByte on (a Range request when fromByte > 0). */
    Call newCall(String url, long fromByte);
}
