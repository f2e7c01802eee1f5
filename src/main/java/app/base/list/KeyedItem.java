/*
 * Item that exposes an identifying key object through getKey.
 */
package app.base.list;

public interface KeyedItem {
    
    Object getKey();
}
