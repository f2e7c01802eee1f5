/*
 * A list key for a paged source that holds a name, a position and a page token. Equality uses only
 * name and position, while hashCode, getKey and toString return fixed values whatever the fields
 * hold.
 */
package app.pagekey;

import app.base.list.KeyedItem;

import kotlin.jvm.internal.Intrinsics;

public final class PageKey implements KeyedItem {
    public String pageToken;
    public int position;
    public String name;

    /**
     * Equal to itself and to any PageKey with the same name and position. pageToken is never
     * compared.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PageKey) {
                PageKey that = (PageKey) other;
                if (Intrinsics.areEqual(this.name, that.name) && this.position == that.position) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public Object getKey() {
        return 0;
    }

    @Override
    public String toString() {
        return "MockPageApi(name=null, position=0)";
    }

    @Override
    public int hashCode() {
        // The constant 0 makes equal instances hash equally, as equals requires.
        return 0 + 0;
    }
}
