// Stand-in for Fetch2's OkHttp downloader (com.tonyodev.fetch2okhttp, not served by any registry):
// every download goes through the given client, so its interceptors see each request.
package com.tonyodev.fetch2okhttp;

import com.tonyodev.fetch2core.Downloader;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttpDownloader implements Downloader {
    private final OkHttpClient client;

    public OkHttpDownloader(OkHttpClient client) {
        this.client = client != null ? client : new OkHttpClient();
    }

    @Override
    public Call newCall(String url, long fromByte) {
        Request.Builder builder = new Request.Builder().url(url);
        if (fromByte > 0) builder.header("Range", "bytes=" + fromByte + "-");
        return client.newCall(builder.build());
    }
}
