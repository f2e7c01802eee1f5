/*
 * Runnable carrying a key to ExtendedKeyListener.remove. It cannot take a BasicKeyListener,
 * because the two interfaces are unrelated types.
 */
package app.registry.task;

import app.registry.listener.ExtendedKeyListener;

public final class RemoveItemTask implements Runnable {

    public final String key;
    public final ExtendedKeyListener listener;

    public RemoveItemTask(final String key, final ExtendedKeyListener listener) {
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.remove(key);
    }

}
