/*
 * An abstract Subscriber that also implements Observer2, handing its Producer straight to the
 * Subscriber constructor.
 */
package app.observable.wrap;

import app.observable.Observer2;
import app.observable.Subscriber;

public abstract class ObserverSubscriber<T, R> extends Subscriber<R> implements Observer2<T> {

    public ObserverSubscriber(Subscriber.Producer<R> actual) {
        super(actual);
    }
}
