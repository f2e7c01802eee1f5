package app.registry.listener;

import androidx.annotation.NonNull;

/**
 * Broadest of the key callback contracts. It shares no supertype with BasicKeyListener, so an
 * implementation must declare both interfaces to serve both kinds of task.
 */
public interface ExtendedKeyListener {

    void add(@NonNull String key);

    void clear();

    void delete(@NonNull String key);

    void disable(@NonNull String key);

    void enable(@NonNull String key);

    void pause(@NonNull String key);

    void remove(@NonNull String key);

    void rename(@NonNull String key, String name);

    void resume(@NonNull String key);

    void start(@NonNull String key);

    void stop(@NonNull String key);

}
