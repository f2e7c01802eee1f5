// Stand-in for Fetch2 (com.tonyodev.fetch2.Fetch, not served by any registry): a download queue that
// writes each request's url to its file and reports to its listeners on the main thread.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Func;

import java.util.List;

public interface Fetch {
    /** Queues the request; func hears the request once queued, func2 the error if it can't be. */
    Fetch enqueue(Request request, Func<Request> func, Func<Error> func2);

    /** Hands the downloads whose tag equals tag to func, on the main thread. */
    Fetch getDownloadsByTag(String tag, Func<List<Download>> func);

    /** Stops and forgets the download (its file stays where it is) and reports onRemoved. */
    Fetch remove(int id);

    Fetch addListener(FetchListener listener);

    /** A new Fetch instance working with the given configuration. */
    static Fetch getInstance(FetchConfiguration fetchConfiguration) {
        return new FetchQueue(fetchConfiguration);
    }

    /** For Java callers: Fetch.Impl.getInstance(configuration). */
    final class Impl {
        private Impl() {}

        public static Fetch getInstance(FetchConfiguration fetchConfiguration) {
            return Fetch.getInstance(fetchConfiguration);
        }
    }
}
