/*
 * Holds a shared INSTANCE and an EMPTY Subscription with no behaviour, and gives each instance an
 * AtomicReference to a Subscription that starts out null.
 */
package app.observable.subscription;

import java.util.concurrent.atomic.AtomicReference;

public class Subscriptions {
    public static final Subscriptions INSTANCE = new Subscriptions();
    public static final Subscription EMPTY = new Subscription() {
    };

    public final AtomicReference<Subscription> reference = new AtomicReference<>();


    public Subscriptions() {
        new AtomicReference<>();
        new AtomicReference<>();
        new AtomicReference<>();
        new AtomicReference<>();
    }

}
