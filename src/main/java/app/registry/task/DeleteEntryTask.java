/*
 * Packages an ExtendedKeyListener.delete call as a Runnable, passing the captured key unchanged
 * each time run() is invoked.
 */
package app.registry.task;

import app.registry.listener.ExtendedKeyListener;

public final class DeleteEntryTask implements Runnable {

    public final String key;
    public final ExtendedKeyListener listener;

    public DeleteEntryTask(final String key, final ExtendedKeyListener listener) {
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.delete(key);
    }

}
