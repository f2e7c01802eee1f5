/*
 * Declares the three callbacks an observer receives: a value, completion, or an error.
 */
package app.observable;

public interface Observer2<T> {
    void onCompleted();

    void onNext(T value);

    void onError(Throwable e);
}
