/*
 * Runnable that forwards its stored key to ExtendedKeyListener.enable; the key and listener are
 * public final fields set once in the constructor.
 */
package app.registry.task;

import app.registry.listener.ExtendedKeyListener;

public final class EnableEntryTask implements Runnable {

    public final String key;
    public final ExtendedKeyListener listener;

    public EnableEntryTask(final String key, final ExtendedKeyListener listener) {
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.enable(key);
    }

}
