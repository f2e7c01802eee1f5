/*
 * Declares the same seven key operations as KeyListener but is a distinct type, so an
 * implementation of one isn't accepted where the other is required.
 */
package app.registry.listener;

import androidx.annotation.NonNull;

public interface KeyCallback {

    void add(@NonNull String key);

    void clear();

    void delete(@NonNull String key);

    void disable(@NonNull String key);

    void enable(@NonNull String key);

    void remove(@NonNull String key);

    void rename(@NonNull String key, String name);

}
