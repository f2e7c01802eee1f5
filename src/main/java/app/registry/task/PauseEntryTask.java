/*
 * Delays an ExtendedKeyListener.pause call for a fixed key until run() executes, passing the key
 * exactly as it was stored.
 */
package app.registry.task;

import app.registry.listener.ExtendedKeyListener;

public final class PauseEntryTask implements Runnable {

    public final String key;
    public final ExtendedKeyListener listener;

    public PauseEntryTask(final String key, final ExtendedKeyListener listener) {
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.pause(key);
    }

}
