/*
 * A Runnable that, by a type fixed at construction, delivers its value to one of two callbacks on
 * a _executeRemoveAction$$inlined$synchronized$lambda$1 target. Type 0 passes the value as a List
 * to $func$inlined, skipping a null callback. Type 1 passes it as a fetch2 Error to
 * $func2$inlined, with no null check.
 */
package unnamed;

import java.util.List;

public final class FetchRemoveTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object value;

    @Override
    public final void run() {
        int type = this.type;
        if (type == 0) {
            e.t.b.i callback = ((_executeRemoveAction$$inlined$synchronized$lambda$1) this.target).$func$inlined;
            if (callback != null) {
                callback.a((List) this.value);
            }
        } else if (type == 1) {
            ((_executeRemoveAction$$inlined$synchronized$lambda$1) this.target).$func2$inlined.a((com.tonyodev.fetch2.Error) this.value);
        } else {
            // Other types throw a NullPointerException.
            throw null;
        }
    }

    public FetchRemoveTask(int type, Object target, Object value) {
        this.type = type;
        this.target = target;
        this.value = value;
    }
}
