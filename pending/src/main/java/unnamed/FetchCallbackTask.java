/*
 * A Runnable that, by a type fixed at construction, hands one half of a kotlin Pair to a callback
 * held on a FetchImpl$c target. Type 0 passes the pair's second element to val$b, and type 1
 * passes its first element to val$c. Either call is skipped when that field is null.
 */
package unnamed;

import com.tonyodev.fetch2.fetch.FetchImpl$c;

import kotlin.Pair;

public final class FetchCallbackTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object pair;

    @Override
    public final void run() {
        int type = this.type;
        if (type == 0) {
            e.t.b.i callback = ((FetchImpl$c) this.target).val$b;
            if (callback != null) {
                callback.a(((Pair) this.pair).getSecond());
            }
        } else if (type == 1) {
            e.t.b.i errorCallback = ((FetchImpl$c) this.target).val$c;
            if (errorCallback != null) {
                errorCallback.a(((Pair) this.pair).getFirst());
            }
        } else {
            // Any type other than 0 or 1 throws a NullPointerException, because throwing null does
            // so.
            throw null;
        }
    }

    public FetchCallbackTask(int type, Object target, Object pair) {
        this.type = type;
        this.target = target;
        this.pair = pair;
    }
}
