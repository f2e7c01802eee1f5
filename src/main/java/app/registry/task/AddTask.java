/*
 * Holds a key and a KeyListener so the listener's add can be invoked later; a null listener fails
 * only when run() executes.
 */
package app.registry.task;

import app.registry.listener.KeyListener;

public final class AddTask implements Runnable {

    public final String key;
    public final KeyListener listener;

    public AddTask(final String key, final KeyListener listener) {
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.add(key);
    }

}
