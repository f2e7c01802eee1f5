/*
 * Single-method callback that receives one untyped value.
 */
package app.thread.list;

public interface ItemCallback {
    void accept(Object value);
}
