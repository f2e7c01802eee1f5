/*
 * Defers KeyListener.remove for one key, holding an ordinary reference to the listener for as long
 * as the task itself is kept.
 */
package app.registry.task;

import app.registry.listener.KeyListener;

public final class RemoveTask implements Runnable {

    public final String key;
    public final KeyListener listener;

    public RemoveTask(final String key, final KeyListener listener) {
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.remove(key);
    }

}
