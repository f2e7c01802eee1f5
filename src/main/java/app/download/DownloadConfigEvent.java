/*
 * Immutable pair of a URL and a DownloadConfig with value equality. Two events are equal when each
 * field matches by Intrinsics.areEqual, which also counts two nulls as equal. hashCode mixes the
 * same two fields, so equal events hash alike.
 */
package app.download;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadConfigEvent {
    public final String url;
    public final DownloadConfig downloadConfig;

    public DownloadConfigEvent(String url, DownloadConfig downloadConfig) {
        this.url = url;
        this.downloadConfig = downloadConfig;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DownloadConfigEvent) {
                DownloadConfigEvent downloadConfigEvent = (DownloadConfigEvent) obj;
                if (!Intrinsics.areEqual(this.url, downloadConfigEvent.url) || !Intrinsics.areEqual(this.downloadConfig, downloadConfigEvent.downloadConfig)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        String str = this.url;
        int i = 0;
        // The url hash is multiplied by 31 and the config hash is added, with null fields counting
        // as 0. For example, both fields null gives 0, and a null url gives just the config's
        // hash.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        DownloadConfig downloadConfig = this.downloadConfig;
        if (downloadConfig != null) {
            i = downloadConfig.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // Produces text of the form DownloadConfigEvent(url=..., downloadConfig=...), with null
        // fields printed as "null".
        StringBuilder builder = new StringBuilder("DownloadConfigEvent(url=");
        builder.append(this.url);
        builder.append(", downloadConfig=");
        builder.append(this.downloadConfig);
        builder.append(")");
        return builder.toString();
    }
}
