/*
 * Defers a BasicKeyListener.rename call: the key and the new name are captured at construction and
 * passed in that order on run(). Only the key's parameter on rename carries @NonNull.
 */
package app.registry.task;

import app.registry.listener.BasicKeyListener;

public final class RenameEntryTask implements Runnable {

    public final String key;
    public final String value;
    public final BasicKeyListener listener;

    public RenameEntryTask(final String key, final String value, final BasicKeyListener listener) {
        this.key = key;
        this.value = value;
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.rename(key, value);
    }

}
