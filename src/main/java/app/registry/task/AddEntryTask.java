/*
 * Defers one ExtendedKeyListener.add call: the key and listener are fixed at construction, and
 * each run() repeats the same call with them.
 */
package app.registry.task;

import app.registry.listener.ExtendedKeyListener;

public final class AddEntryTask implements Runnable {

    public final String key;
    public final ExtendedKeyListener listener;

    public AddEntryTask(final String key, final ExtendedKeyListener listener) {
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.add(key);
    }

}
