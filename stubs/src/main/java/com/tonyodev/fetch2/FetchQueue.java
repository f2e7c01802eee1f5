// Stand-in for Fetch2's download queue (com.tonyodev.fetch2, not served by any registry): downloads
// run on worker threads (as many at once as the configuration allows) through the configured
// client; every event reaches the listeners on the main thread.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;

import com.tonyodev.fetch2core.DownloadBlock;
import com.tonyodev.fetch2core.Func;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.ResponseBody;

final class FetchQueue implements Fetch {
    static final String QUEUED = "QUEUED";
    static final String DOWNLOADING = "DOWNLOADING";
    static final String COMPLETED = "COMPLETED";
    static final String FAILED = "FAILED";
    static final String REMOVED = "REMOVED";

    private final FetchConfiguration config;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ThreadPoolExecutor workers;
    /**
     * Downloads live only in this in-memory map, unlike Fetch2, which keeps them in a database for
     * its namespace; a new instance or a new process forgets them, and getDownloadsByTag finds
     * only the downloads this instance has seen.
     */
    private final Map<Integer, Task> tasks = new LinkedHashMap<>();
    private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();

    FetchQueue(FetchConfiguration config) {
        this.config = config;
        workers = new ThreadPoolExecutor(config.concurrentLimit, config.concurrentLimit, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), r -> {
                    Thread t = new Thread(r, "fetch-" + config.namespace);
                    t.setDaemon(true);
                    return t;
                });
        workers.allowCoreThreadTimeOut(true);
    }

    @Override
    public Fetch enqueue(Request request, Func<Request> func, Func<Error> func2) {
        if (HttpUrl.parse(request.getUrl()) == null) {
            Error error = new Error("INVALID_URL", new IllegalArgumentException("not an http(s) url: " + request.getUrl()));
            if (func2 != null) mainHandler.post(() -> func2.call(error));
            return this;
        }
        Task task = null;
        synchronized (tasks) {
            Task old = tasks.get(request.getId());
            // a download of the same url to the same file that is still queued or running goes on
            if (old == null || !(QUEUED.equals(old.download.status) || DOWNLOADING.equals(old.download.status))) {
                task = new Task(new Download(request, QUEUED));
                tasks.put(request.getId(), task);
            }
        }
        if (task == null) {
            if (func != null) mainHandler.post(() -> func.call(request));
            return this;
        }
        Download added = task.download.copy();
        mainHandler.post(() -> {
            if (func != null) func.call(request);
            for (FetchListener l : listeners) l.onAdded(added);
            // No network check is made in this stub, so waitingOnNetwork is always false and
            // onWaitingNetwork is never sent, unlike Fetch2, which holds a download back and
            // reports it as waiting while the network it needs is missing.
            for (FetchListener l : listeners) l.onQueued(added, false);
        });
        workers.execute(task);
        return this;
    }

    @Override
    public Fetch getDownloadsByTag(String tag, Func<List<Download>> func) {
        List<Download> found = new ArrayList<>();
        synchronized (tasks) {
            for (Task t : tasks.values()) {
                if (Objects.equals(tag, t.download.getTag())) found.add(t.download.copy());
            }
        }
        mainHandler.post(() -> func.call(found));
        return this;
    }

    @Override
    public Fetch remove(int id) {
        Task task;
        synchronized (tasks) {
            task = tasks.remove(id);
        }
        if (task == null) return this;
        task.removed = true;
        Call call = task.call;
        if (call != null) call.cancel();
        task.download.status = REMOVED;
        Download removed = task.download.copy();
        mainHandler.post(() -> {
            for (FetchListener l : listeners) l.onRemoved(removed);
        });
        return this;
    }

    @Override
    public Fetch addListener(FetchListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
        return this;
    }

    private void reportProgress(Download download, long eta, long bps) {
        Download d = download.copy();
        mainHandler.post(() -> {
            FetchGroup group = null;
            for (FetchListener l : listeners) {
                l.onProgress(d, eta, bps);
                if (l instanceof FetchGroupListener) {
                    if (group == null) group = groupOf(d.getGroup());
                    ((FetchGroupListener) l).onProgress(d.getGroup(), d, eta, bps, group);
                }
            }
        });
    }

    private FetchGroup groupOf(int groupId) {
        List<Download> members = new ArrayList<>();
        synchronized (tasks) {
            for (Task t : tasks.values()) {
                if (t.download.getGroup() == groupId) members.add(t.download.copy());
            }
        }
        return new FetchGroup(groupId, Collections.unmodifiableList(members));
    }

    private final class Task implements Runnable {
        final Download download;
        volatile Call call;
        volatile boolean removed;

        Task(Download download) {
            this.download = download;
        }

        @Override
        public void run() {
            Download d = download;
            File file = new File(d.getFile());
            // a new download starts the file anew; a retry goes on from where the last attempt stopped
            for (int attempt = 0; !removed; attempt++) {
                try {
                    long from = attempt > 0 && file.exists() ? file.length() : 0;
                    d.status = DOWNLOADING;
                    Call c = config.httpDownloader.newCall(d.getUrl(), from);
                    call = c;
                    if (removed) {
                        c.cancel();
                        return;
                    }
                    fetchTo(c, file, from);
                    if (removed) return;
                    if (d.total < 0) d.total = d.downloaded;
                    reportProgress(d, 0, 0);
                    d.status = COMPLETED;
                    Download done = d.copy();
                    mainHandler.post(() -> {
                        for (FetchListener l : listeners) l.onCompleted(done);
                    });
                    return;
                } catch (IOException | RuntimeException e) {
                    if (removed) return;
                    if (attempt < d.getRequest().getAutoRetryMaxAttempts()) continue;
                    Error error = new Error(e instanceof HttpStatusException ? "REQUEST_NOT_SUCCESSFUL" : "CONNECTION_FAILED", e);
                    d.error = error;
                    d.status = FAILED;
                    Download failed = d.copy();
                    mainHandler.post(() -> {
                        for (FetchListener l : listeners) l.onError(failed, error, e);
                    });
                    return;
                }
            }
        }

        private void fetchTo(Call c, File file, long from) throws IOException {
            Download d = download;
            try (Response response = c.execute()) {
                if (!response.isSuccessful()) throw new HttpStatusException(response.code());
                ResponseBody body = response.body();
                // a server that ignores the range sends the whole file again
                boolean append = from > 0 && response.code() == 206;
                long start = append ? from : 0;
                long length = body != null ? body.contentLength() : 0;
                d.downloaded = start;
                d.total = length >= 0 ? start + length : -1;
                File parent = file.getParentFile();
                if (parent != null) parent.mkdirs();
                Download started = d.copy();
                // This stub always fetches a download as one block over a single connection,
                // unlike Fetch2, whose parallel downloader can split a download into several
                // blocks fetched at once.
                List<DownloadBlock> blocks = Collections.singletonList(new DownloadBlock(d.getId(), start, d.total));
                mainHandler.post(() -> {
                    for (FetchListener l : listeners) l.onStarted(started, blocks, 1);
                });
                if (body == null) return;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                    byte[] buffer = new byte[8192];
                    long lastTime = System.nanoTime();
                    long lastBytes = d.downloaded;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (removed) return;
                        out.write(buffer, 0, n);
                        d.downloaded += n;
                        long now = System.nanoTime();
                        long elapsedMs = (now - lastTime) / 1_000_000;
                        if (elapsedMs >= config.progressReportingIntervalMillis) {
                            long bps = (d.downloaded - lastBytes) * 1000 / Math.max(1, elapsedMs);
                            long eta = d.total > 0 && bps > 0 ? (d.total - d.downloaded) * 1000 / bps : -1;
                            reportProgress(d, eta, bps);
                            lastTime = now;
                            lastBytes = d.downloaded;
                        }
                    }
                }
            }
        }
    }

    private static final class HttpStatusException extends IOException {
        HttpStatusException(int code) {
            super("HTTP " + code);
        }
    }
}
