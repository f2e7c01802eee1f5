/*
 * Runnable that captures a key and a KeyCallback at construction and calls add on that callback
 * with the key whenever run() executes.
 */
package app.registry.task;

import app.registry.listener.KeyCallback;

public final class AddListenerTask implements Runnable {

    public final String key;
    public final KeyCallback listener;

    public AddListenerTask(final String key, final KeyCallback listener) {
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.add(key);
    }

}
