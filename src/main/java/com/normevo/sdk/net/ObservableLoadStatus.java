/*
 * Holds one load status and notifies every registered notifier when setLoading changes it.
 * LoadingCallback moves it through a request's lifecycle.
 */
package com.normevo.sdk.net;

import java.util.HashSet;
import java.util.Set;

public class ObservableLoadStatus {
    public LoadStatus loading;
    public final Object lock = new Object();

    public enum LoadStatus {
        LOADING_STATUS_LOADING, LOADING_STATUS_LOADED, LOADING_STATUS_LOAD_EMPTY, LOADING_STATUS_LOAD_ERROR
    }

    public interface Notifier {
        void OnChanged(LoadStatus loadStatus);
    }

    /**
     * This is a HashSet, so a notifier added twice is called once per change, in no fixed order.
     */
    public Set<Notifier> notifierList ;
    public ObservableLoadStatus(){
        notifierList = new HashSet<>();
    }
    public void addNotifier(Notifier notifier) {
        notifierList.add(notifier);
    }

    private void invokeAllNotifier() {
        for (Notifier notifier : notifierList) {
            if (notifier != null) {
                notifier.OnChanged(loading);
            }
        }
    }

    public LoadStatus getLoading() {
        return loading;
    }

    public void setLoading(LoadStatus loading) {
        synchronized (lock) {
            // Setting the current status again notifies nobody. Notifiers run on the calling
            // thread while the lock is held.
            if (this.loading == null || !this.loading.equals(loading)) {
                this.loading = loading;
                invokeAllNotifier();
            }
        }
    }
}
