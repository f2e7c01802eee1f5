/*
 * Key-operation contract mirroring KeyCallback. The two are unrelated types, so one object must
 * implement both to serve both task families.
 */
package app.registry.listener;

import androidx.annotation.NonNull;

public interface KeyListener {

    void add(@NonNull String key);

    void clear();

    void delete(@NonNull String key);

    void disable(@NonNull String key);

    void enable(@NonNull String key);

    void remove(@NonNull String key);

    void rename(@NonNull String key, String name);

}
