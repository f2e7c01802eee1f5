/*
 * Defers KeyListener.enable for one key. What enable does is left entirely to the listener,
 * because run() only forwards the key.
 */
package app.registry.task;

import app.registry.listener.KeyListener;

public final class EnableTask implements Runnable {

    public final String key;
    public final KeyListener listener;

    public EnableTask(final String key, final KeyListener listener) {
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.enable(key);
    }

}
