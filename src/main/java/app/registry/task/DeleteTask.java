/*
 * Runnable form of KeyListener.delete. The fields are final, so the key and target cannot change
 * between creating the task and running it.
 */
package app.registry.task;

import app.registry.listener.KeyListener;

public final class DeleteTask implements Runnable {

    public final String key;
    public final KeyListener listener;

    public DeleteTask(final String key, final KeyListener listener) {
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.delete(key);
    }

}
