/*
 * Stores a key and a KeyCallback, then on run() calls enable with that key; any exception from the
 * callback propagates to whoever runs the task.
 */
package app.registry.task;

import app.registry.listener.KeyCallback;

public final class EnableListenerTask implements Runnable {

    public final String key;
    public final KeyCallback listener;

    public EnableListenerTask(final String key, final KeyCallback listener) {
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.enable(key);
    }

}
