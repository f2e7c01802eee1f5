/*
 * Callback contract for clearing, removing or renaming entries addressed by a string key.
 */
package app.registry.listener;

import androidx.annotation.NonNull;

public interface BasicKeyListener {

    void clear();

    void remove(@NonNull String key);

    void rename(@NonNull String key, String name);

}
