/*
 * Holds a key, a new name and an ExtendedKeyListener, and on run() calls rename with the key first
 * and the value second. The constructor takes the key before the value, matching rename's
 * parameter order.
 */
package app.registry.task;

import app.registry.listener.ExtendedKeyListener;

public final class RenameItemTask implements Runnable {

    public final String key;
    public final String value;
    public final ExtendedKeyListener listener;

    public RenameItemTask(final String key, final String value, final ExtendedKeyListener listener) {
        this.key = key;
        this.value = value;
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.rename(key, value);
    }

}
