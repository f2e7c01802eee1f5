/*
 * Binds a key to a KeyCallback's disable method so the call can be handed around as a Runnable and
 * made later.
 */
package app.registry.task;

import app.registry.listener.KeyCallback;

public final class DisableListenerTask implements Runnable {

    public final String key;
    public final KeyCallback listener;

    public DisableListenerTask(final String key, final KeyCallback listener) {
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.disable(key);
    }

}
