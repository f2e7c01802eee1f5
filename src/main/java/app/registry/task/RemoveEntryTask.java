/*
 * Calls remove on a BasicKeyListener when run. Unlike RemoveItemTask and RemoveTask, it needs only
 * that narrower interface.
 */
package app.registry.task;

import app.registry.listener.BasicKeyListener;

public final class RemoveEntryTask implements Runnable {

    public final String key;
    public final BasicKeyListener listener;

    public RemoveEntryTask(final String key, final BasicKeyListener listener) {
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.remove(key);
    }

}
