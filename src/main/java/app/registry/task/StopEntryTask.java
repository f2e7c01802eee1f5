/*
 * Runnable wrapping ExtendedKeyListener.stop for a fixed key. Like the other tasks, it adds no
 * checks of its own and returns nothing from run().
 */
package app.registry.task;

import app.registry.listener.ExtendedKeyListener;

public final class StopEntryTask implements Runnable {

    public final String key;
    public final ExtendedKeyListener listener;

    public StopEntryTask(final String key, final ExtendedKeyListener listener) {
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.stop(key);
    }

}
