/*
 * A Runnable that, by a type fixed at construction, reports an outcome to callbacks on a
 * _enqueueRequest$$inlined$synchronized$lambda$1 target. Type 0 converts a list of pairs and hands
 * the new list to $func$inlined, unless that callback is null. Type 1 hands the value as a fetch2
 * Error to $func2$inlined.
 */
package unnamed;

import com.tonyodev.fetch2.Download;

import e.p.a.d.b.n.w;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class FetchSuccessTask implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        int type = this.type;
        if (type == 0) {
            e.t.b.i callback = ((_enqueueRequest$$inlined$synchronized$lambda$1) this.first).$func$inlined;
            if (callback != null) {
                Iterable<Pair> iterable = (List) this.second;
                ArrayList arrayList = new ArrayList(w.a(iterable, 10));
                for (Pair pair : iterable) {
                    // Each pair is rebuilt with its Download replaced by that Download's o()
                    // result, keeping the second element unchanged.
                    arrayList.add(new Pair(((Download) pair.getFirst()).o(), pair.getSecond()));
                }
                callback.a(arrayList);
            }
        } else if (type == 1) {
            ((_enqueueRequest$$inlined$synchronized$lambda$1) this.first).$func2$inlined.a((com.tonyodev.fetch2.Error) this.second);
        } else {
            // Other types throw a NullPointerException.
            throw null;
        }
    }

    public FetchSuccessTask(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }
}
