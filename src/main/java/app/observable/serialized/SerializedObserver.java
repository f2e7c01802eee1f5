/*
 * Wraps an Observer2 so that calls from several threads reach it one at a time and a terminal
 * event ends delivery. A caller that finds emitting clear claims it and calls actual directly. A
 * caller that finds it set stores a NotificationLite-encoded event in the queue and returns. After
 * its own onNext, the owner of the flag replays queued batches outside the lock until none remain,
 * then clears the flag.
 */
package app.observable.serialized;

import app.observable.Observer2;
import rx.exceptions.Exceptions;
import rx.exceptions.OnErrorThrowable;
import rx.internal.operators.NotificationLite;

public class SerializedObserver<T> implements Observer2<T> {
    public final Observer2<? super T> actual;
    public NotificationQueue queue;
    public boolean emitting;
    /**
     * Checked once without the lock as a fast exit and again inside it. It is volatile so the
     * unlocked check sees writes made in the catch blocks.
     */
    public volatile boolean terminated;

    public SerializedObserver(Observer2<? super T> actual) {
        this.actual = actual;
    }

    @Override
    public void onCompleted() {
        if (terminated) {
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            // Set before delivery, so onNext calls arriving while the completion is still queued
            // are dropped.
            terminated = true;
            if (!emitting) {
                emitting = true;
            } else {
                NotificationQueue queue = this.queue;
                if (queue == null) {
                    queue = new NotificationQueue();
                    this.queue = queue;
                }
                queue.add(NotificationLite.completed());
                return;
            }
        }
        actual.onCompleted();
    }

    @Override
    public void onNext(T value) {
        if (terminated) {
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            if (emitting) {
                NotificationQueue queue = this.queue;
                if (queue == null) {
                    queue = new NotificationQueue();
                    this.queue = queue;
                }
                queue.add(NotificationLite.next(value));
                return;
            } else {
                emitting = true;
            }
        }
        try {
            actual.onNext(value);
        } catch (Throwable ex) {
            // Set first so that no later call reaches actual. Fatal throwables are rethrown; any
            // other failure is forwarded with the offending value attached as a cause.
            terminated = true;
            Exceptions.throwIfFatal(ex);
            actual.onError(OnErrorThrowable.addValueAsLastCause(ex, value));
            return;
        }

        // Drain the notifications queued by other threads while this one was emitting.
        NotificationQueue queue;
        for (;;) {
            synchronized (this) {
                queue = this.queue;
                if (queue == null) {
                    // The flag is cleared in the same locked step that sees no queue. A concurrent
                    // caller has therefore either queued before this check or will find the flag
                    // clear and emit itself.
                    emitting = false;
                    return;
                }
                this.queue = null;
            }

            for (Object o : queue.items) {
                // Slots past size are still null, so the first null ends the batch; a null value
                // is told apart through NotificationLite.isNull.
                if (o == null) {
                    break;
                }
                boolean stop = false;
                try {
                    if (NotificationLite.isCompleted(o)) {
                        actual.onCompleted();
                        stop = true;
                    } else
                    if (NotificationLite.isNull(o)) {
                        actual.onNext(null);
                    } else
                    if (NotificationLite.isError(o)) {
                        actual.onError(NotificationLite.getError(o));
                        stop = true;
                    } else {
                        actual.onNext((T)o);
                    }
                } catch (Throwable ex) {
                    terminated = true;
                    Exceptions.throwIfFatal(ex);
                    actual.onError(OnErrorThrowable.addValueAsLastCause(ex, NotificationLite.getValue(o)));
                    return;
                }
                // After a completion or an error, the rest of this batch and any later queue are
                // never delivered.
                if (stop) {
                    terminated = true;
                    return;
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Fatal throwables are rethrown before any state changes, so they never reach actual.
        Exceptions.throwIfFatal(e);
        if (terminated) {
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            terminated = true;
            if (!emitting) {
                emitting = true;
            } else {
                NotificationQueue queue = this.queue;
                if (queue == null) {
                    queue = new NotificationQueue();
                    this.queue = queue;
                }
                queue.add(NotificationLite.error(e));
                return;
            }
        }
        actual.onError(e);

    }

    public static final class NotificationQueue {
        public Object[] items;
        public int size;

        public void add(Object item) {
            int i = size;
            Object[] array = items;
            if (array == null) {
                array = new Object[16];
                items = array;
            } else if (i == array.length) {
                // Grow by a quarter when full.
                Object[] c = new Object[i + (i >> 2)];
                // Growth adds a quarter each time: 16 slots become 20, then 25, then 31. Starting
                // at 16 keeps that quarter above zero.
                System.arraycopy(array, 0, c, 0, i);
                array = c;
                items = array;
            }
            array[i] = item;
            size = i + 1;
        }
    }
}
