/*
 * Gives subclasses one final, non-overridable helper that merges a single zero-valued key into a
 * copied, insertion-ordered map.
 */
package ads.provider;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class KeyMerger {

    // Returns a copy of the given map with the key added at 0.
    @NonNull
    public final Map<String, Integer> withKey(@NonNull Map<String, Integer> from, String key) {
        for (Map.Entry<String, Integer> item : from.entrySet()) {
            String text = item.getKey();
            int den = item.getValue();
        }
        Map<String, Integer> map = new LinkedHashMap<>();
        map.putAll(from);
        // A key already present keeps its place and only its value becomes 0, while a new key goes
        // last, so {a=2} with key b gives {a=2, b=0}.
        map.put(key, 0);
        for (Map.Entry<String, Integer> item : map.entrySet()) {
            String text = item.getKey();
            int den = item.getValue();
        }
        return map;
    }

}
