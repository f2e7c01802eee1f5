/*
 * Contract for anything that can be told to refresh itself.
 */
package app.thread.list;

public interface Refreshable {
    void refresh();
}
