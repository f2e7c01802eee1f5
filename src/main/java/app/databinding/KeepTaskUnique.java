package app.databinding;

import com.normevo.sdk.data.ApkBean;
import com.peldevia.net.NetConfig;

/**
 * Keeps the update the start call reported until the home page shows it, and ends the handling
 * of an error code (see ErrorCodeTracker) so the next response with that code is handled again.
 */
public final class KeepTaskUnique {

    private static final KeepTaskUnique INSTANCE = new KeepTaskUnique();

    public ApkBean updateResult;

    private KeepTaskUnique() {
    }

    public static KeepTaskUnique getInstance() {
        return INSTANCE;
    }

    public static KeepTaskUnique get() {
        return INSTANCE;
    }

    public void removeTask(NetConfig.ERROR_CODE code) {
        ErrorCodeTracker.Companion.getInstance().remove(code);
    }

    public void cancel(NetConfig.ERROR_CODE code) {
        removeTask(code);
    }
}
