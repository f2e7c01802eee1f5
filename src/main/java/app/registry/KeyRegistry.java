package app.registry;

import ads.entity.AdProviderEntity;

import java.util.LinkedHashMap;
import java.util.Map;

public final class KeyRegistry {
    /**
     * Always null, because the field is final and the static block assigns null to it.
     */
    public static final KeyRegistry instance;

    public static final Map<String, Integer> names;

    public static Map<String, AdProviderEntity> entries = new LinkedHashMap<>();

    static {
        instance = null;
        names = new LinkedHashMap();
    }


    // When no names are set, returns a new map giving every registered entry a count of 1.
    public static final Map<String, Integer> getNames() {
        // A non-empty names map is returned as is, so callers' changes write through to it. The
        // fallback map is rebuilt on every call.
        if (!names.isEmpty())
            return names;
        Map<String, Integer> map = new LinkedHashMap<>();
        for(String str : entries.keySet())
            map.put(str, Integer.valueOf(1));
        return map;
    }

}
