/*
 * Throttles a download stream to a byte budget per one-second window, reading the budget from the
 * shared DownloadResponseBody through getSpeedLimit. That body's speedLimitHit flag, when set,
 * makes the next read discard the current window and start counting afresh.
 */
package app.download;

import android.os.SystemClock;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;
import timber.log.Timber;

public final class SpeedLimitingSource extends ForwardingSource {
    /**
     * Bytes counted since windowStartMillis; set back to 0 whenever a window ends.
     */
    public long bytesInWindow;
    public final DownloadResponseBody config;
    /**
     * The uptimeMillis at which the current window opened. A value of 0 means no window is open,
     * and the next read starts one.
     */
    public long windowStartMillis;

    public SpeedLimitingSource(DownloadResponseBody downloadResponseBody, Source originalSource, Source delegate) {
        super(delegate);
        this.config = downloadResponseBody;
    }

    // Reads in 1024-byte chunks and sleeps out the rest of a one-second window
    // once the configured byte budget for that window is reached.
    @Override
    public long read(Buffer sink, long byteCount) throws java.io.IOException {
        boolean windowNotStarted = true;
        // The flag is cleared here, before the window check, so this same read opens a fresh
        // window.
        if (this.config.getSpeedLimitHit()) {
            this.windowStartMillis = 0;
            this.bytesInWindow = 0;
            this.config.setSpeedLimitHit(false);
        }
        if (this.windowStartMillis != 0) {
            windowNotStarted = false;
        }
        if (windowNotStarted) {
            this.windowStartMillis = SystemClock.uptimeMillis();
        }
        if (sink != null) {
            // Asks for 1024 bytes whatever byteCount is, so each call moves at most 1024 bytes and
            // the budget is checked at that step size.
            long read = super.read(sink, 1024);
            // End of stream returns -1 and leaves the window counters unchanged.
            if (read == -1) {
                return read;
            }
            this.bytesInWindow += read;
            long uptimeMillis = SystemClock.uptimeMillis() - this.windowStartMillis;
            // Example: with a limit of 4096, four 1024-byte reads done by 300 ms elapsed reach
            // 4096, so the thread sleeps 700 ms and the next read opens a new window. The chunk
            // that crosses the limit is still returned, so a window can exceed the limit by up to
            // 1023 bytes.
            if (uptimeMillis <= 1000 && this.bytesInWindow >= this.config.getSpeedLimit()) {
                long sleepMillis = 1000 - uptimeMillis;
                String message = "sleep sleep:" + sleepMillis + " costTime:" + uptimeMillis + ' ';
                Object[] args = new Object[0];
                Timber.d(message, args);
                // SystemClock.sleep does not end early on interrupt, so this read blocks for the
                // full remaining time.
                SystemClock.sleep(sleepMillis);
                this.windowStartMillis = 0;
                this.bytesInWindow = 0;
            } else if (uptimeMillis > 1000) {
                this.windowStartMillis = 0;
                this.bytesInWindow = 0;
            }
            return read;
        }
        // Reached only with a null sink, and it throws a NullPointerException.
        throw null;
    }
}
