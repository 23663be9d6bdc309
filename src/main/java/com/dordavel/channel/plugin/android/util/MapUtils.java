/*
 * Map helpers that treat key presence explicitly and remove keys without mutating the input.
 */
package com.dordavel.channel.plugin.android.util;

import java.util.HashMap;
import java.util.Map;

public class MapUtils {
    /**
     * Presence is decided by containsKey, so a key mapped to null returns null rather than the
     * default. A null map throws.
     */
    public static <K, V> V getOrDefault(Map<K, V> map, K key, V defaultValue) {
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    /**
     * Returns a new HashMap copy without the key and leaves the input unchanged; a null map yields
     * null.
     */
    public static <K, V> Map<K, V> remove(Map<K, V> map, K key) {
        if (map == null) {
            return null;
        }
        Map<K, V> newMap = new HashMap<>(map);
        newMap.remove(key);
        return newMap;
    }
}
