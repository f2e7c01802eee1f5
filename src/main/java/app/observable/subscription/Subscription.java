/*
 * An abstract type with no members; Subscriptions.EMPTY is an anonymous subclass of it.
 */
package app.observable.subscription;

public abstract class Subscription {
}
