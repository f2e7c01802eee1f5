/*
 * Forwards each Observer2 callback to a SerializedObserver that wraps actual, so actual receives
 * the calls one at a time.
 */
package app.observable.wrap;

import app.observable.serialized.SerializedObserver;

public class SerializedSubscriber<T, R> extends ObserverSubscriber<T, R> {
    public final SerializedObserver<T> serializer;

    public SerializedSubscriber(ObserverSubscriber<T, R> actual) {
        // The superclass gets a fresh Producer with no members, not anything taken from actual.
        super(new Producer<R>() {
        });
        this.serializer = new SerializedObserver<>(actual);
    }

    @Override
    public void onCompleted() {
        serializer.onCompleted();
    }

    @Override
    public void onNext(T t) {
        serializer.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        serializer.onError(e);
    }
}
