/*
 * Stores a key and an ExtendedKeyListener and calls start with that key when run; its order
 * relative to StopEntryTask depends only on how the tasks are scheduled.
 */
package app.registry.task;

import app.registry.listener.ExtendedKeyListener;

public final class StartEntryTask implements Runnable {

    public final String key;
    public final ExtendedKeyListener listener;

    public StartEntryTask(final String key, final ExtendedKeyListener listener) {
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.start(key);
    }

}
