/*
 * Holds a download's total and downloaded byte counts, its transfer rate and its estimated time
 * left, and exposes them as a data binding Observable. Listeners are kept in a
 * PropertyChangeRegistry. Adding and removing listeners both lock on the instance, so concurrent
 * calls run one at a time.
 */
package app.download;

import androidx.databinding.CallbackRegistry;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import kotlin.jvm.internal.Intrinsics;

public class DownloadProgress implements Observable {
    public long total;
    public long downloaded;
    /**
     * Because the field is transient, Java serialization leaves it null in a restored object.
     * addOnPropertyChangedCallback recreates it on demand, and removal with no registry does
     * nothing.
     */
    public transient PropertyChangeRegistry propertyChangeRegistry;
    public long downloadedBytesPerSecond;
    public long etaInMilliSeconds;

    public DownloadProgress(long total, long downloaded, long downloadedBytesPerSecond, long etaInMilliSeconds) {
        this.total = total;
        this.downloaded = downloaded;
        this.downloadedBytesPerSecond = downloadedBytesPerSecond;
        this.etaInMilliSeconds = etaInMilliSeconds;
        this.propertyChangeRegistry = new PropertyChangeRegistry();
    }

    @Override // androidx.databinding.Observable
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        synchronized (this) {
            // Creating the registry inside the lock stops two threads from each installing their
            // own registry and losing a listener.
            if (this.propertyChangeRegistry == null) {
                this.propertyChangeRegistry = new PropertyChangeRegistry();
            }
            CallbackRegistry<Observable.OnPropertyChangedCallback, Observable, Void> observableRegistry = this.propertyChangeRegistry;
            if (observableRegistry != null) {
                observableRegistry.add(onPropertyChangedCallback);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    @Override // androidx.databinding.Observable
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        synchronized (this) {
            // With no registry there is nothing to remove, so the call returns without creating
            // one.
            if (this.propertyChangeRegistry != null) {
                CallbackRegistry<Observable.OnPropertyChangedCallback, Observable, Void> observableRegistry = this.propertyChangeRegistry;
                if (observableRegistry != null) {
                    observableRegistry.remove(onPropertyChangedCallback);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }
    }

    @Override
    public String toString() {
        // Prints total, downloaded and the registry; the rate and time fields are not included.
        StringBuilder builder = new StringBuilder("DownloadProgress(total=");
        builder.append(this.total);
        builder.append(", downloaded=");
        builder.append(this.downloaded);
        builder.append(", propertyChangeRegistry=");
        builder.append(this.propertyChangeRegistry);
        builder.append(')');
        return builder.toString();
    }
}
