/*
 * Captures a key and a KeyCallback at construction so delete can be called on the callback later,
 * from whatever thread runs this task.
 */
package app.registry.task;

import app.registry.listener.KeyCallback;

public final class DeleteListenerTask implements Runnable {

    public final String key;
    public final KeyCallback listener;

    public DeleteListenerTask(final String key, final KeyCallback listener) {
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.delete(key);
    }

}
