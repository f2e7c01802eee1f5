/*
 * Delays an ExtendedKeyListener.disable call until run(). Nothing is checked at construction, so a
 * null listener throws only when the task runs.
 */
package app.registry.task;

import app.registry.listener.ExtendedKeyListener;

public final class DisableEntryTask implements Runnable {

    public final String key;
    public final ExtendedKeyListener listener;

    public DisableEntryTask(final String key, final ExtendedKeyListener listener) {
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.disable(key);
    }

}
