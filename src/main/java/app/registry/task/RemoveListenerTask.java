/*
 * Captures a key and a KeyCallback so that run() performs remove with that key on the callback,
 * once per execution of the task.
 */
package app.registry.task;

import app.registry.listener.KeyCallback;

public final class RemoveListenerTask implements Runnable {

    public final String key;
    public final KeyCallback listener;

    public RemoveListenerTask(final String key, final KeyCallback listener) {
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.remove(key);
    }

}
