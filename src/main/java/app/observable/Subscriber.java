/*
 * A Subscriber whose constructor takes a Producer without storing it; Producer declares no
 * members.
 */
package app.observable;

public class Subscriber<T> {

    public Subscriber(Producer<T> observer) {

    }

    public interface Producer<T> {

    }
}
