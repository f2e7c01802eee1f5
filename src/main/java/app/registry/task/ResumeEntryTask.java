/*
 * Runnable for ExtendedKeyListener.resume on one stored key. It keeps no state, so it calls resume
 * whether or not a pause ran before.
 */
package app.registry.task;

import app.registry.listener.ExtendedKeyListener;

public final class ResumeEntryTask implements Runnable {

    public final String key;
    public final ExtendedKeyListener listener;

    public ResumeEntryTask(final String key, final ExtendedKeyListener listener) {
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.resume(key);
    }

}
