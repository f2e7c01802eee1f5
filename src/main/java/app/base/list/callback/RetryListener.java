/*
 * Single callback run when a retry is requested.
 */
package app.base.list.callback;

public interface RetryListener {

    void onRetry();

}
