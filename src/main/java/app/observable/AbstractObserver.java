/*
 * An abstract Observer2 that leaves all three callbacks to its subclasses.
 */
package app.observable;

public abstract class AbstractObserver<T> implements Observer2<T> {

}
