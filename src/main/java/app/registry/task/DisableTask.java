/*
 * Wraps KeyListener.disable with a fixed key. Running it twice disables the same key twice, since
 * no state records a previous run.
 */
package app.registry.task;

import app.registry.listener.KeyListener;

public final class DisableTask implements Runnable {

    public final String key;
    public final KeyListener listener;

    public DisableTask(final String key, final KeyListener listener) {
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.disable(key);
    }

}
