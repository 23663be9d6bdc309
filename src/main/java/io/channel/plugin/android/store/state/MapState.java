/*
 * A store value that is a map: get() gives the whole map (never null), get(key) one entry, and
 * each change replaces the map with a new one, so that attached actions see every change and a map
 * once handed out never changes under its holder. upsert (and remove) key a value by the key function
 * given.
 */
package io.channel.plugin.android.store.state;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public class MapState<K, V> extends BaseState<Map<K, V>> {

    private final Function1<V, K> keyOf;

    public MapState(Function1<V, K> keyOf) {
        super(Collections.emptyMap());
        this.keyOf = keyOf;
    }

    public V get(K key) {
        return get().get(key);
    }

    public boolean isEmpty() {
        return get().isEmpty();
    }

    public synchronized void upsert(V value) {
        put(keyOf.invoke(value), value);
    }

    public synchronized void upsert(Collection<V> values) {
        Map<K, V> map = new LinkedHashMap<>(get());
        for (V value : values) {
            map.put(keyOf.invoke(value), value);
        }
        set(Collections.unmodifiableMap(map));
    }

    public synchronized void put(K key, V value) {
        Map<K, V> map = new LinkedHashMap<>(get());
        map.put(key, value);
        set(Collections.unmodifiableMap(map));
    }

    public synchronized void removeByKey(K key) {
        if (get().containsKey(key)) {
            Map<K, V> map = new LinkedHashMap<>(get());
            map.remove(key);
            set(Collections.unmodifiableMap(map));
        }
    }

    public synchronized void remove(V value) {
        removeByKey(keyOf.invoke(value));
    }

    public synchronized void clear() {
        set(Collections.emptyMap());
    }
}
