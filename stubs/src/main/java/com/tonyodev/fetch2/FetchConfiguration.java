// Stand-in for Fetch2 (com.tonyodev.fetch2.FetchConfiguration, not served by any registry): how a
// Fetch instance downloads (how many at once, how often it reports progress, through which client).
package com.tonyodev.fetch2;

import android.content.Context;

import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2okhttp.OkHttpDownloader;

public final class FetchConfiguration {
    final Context appContext;
    final String namespace;
    final int concurrentLimit;
    final long progressReportingIntervalMillis;
    final Downloader httpDownloader;

    private FetchConfiguration(Builder b) {
        appContext = b.context;
        namespace = b.namespace;
        concurrentLimit = Math.max(1, b.concurrentLimit);
        progressReportingIntervalMillis = Math.max(0, b.progressInterval);
        // With no downloader set, this stub downloads through OkHttp, unlike Fetch2, whose own
        // default downloader is built on HttpURLConnection.
        httpDownloader = b.downloader != null ? b.downloader : new OkHttpDownloader(null);
    }

    public String getNamespace() { return namespace; }

    public static final class Builder {
        private final Context context;
        /**
         * This default namespace differs from the one Fetch2 itself uses when none is set.
         */
        private String namespace = "fetch";
        private int concurrentLimit = 1;
        private long progressInterval = 2000;
        private Downloader downloader;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setDownloadConcurrentLimit(int limit) {
            concurrentLimit = limit;
            return this;
        }

        public Builder setProgressReportingInterval(long intervalMillis) {
            progressInterval = intervalMillis;
            return this;
        }

        public Builder setHttpDownloader(Downloader downloader) {
            this.downloader = downloader;
            return this;
        }

        public Builder setNamespace(String namespace) {
            if (namespace != null && !namespace.isEmpty()) this.namespace = namespace;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(this);
        }
    }
}
