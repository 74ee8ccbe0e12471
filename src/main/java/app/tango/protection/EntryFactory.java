package app.tango.protection;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

final class EntryFactory {
    static <K, V> Map.Entry<K, V> entry(K key, V value) {
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    @SafeVarargs
    static <K, V> Map<K, V> toMap(Map.Entry<K, V>... entries) {
        return toMap(Arrays.asList(entries));
    }

    // Keeps the order of first appearance; a later entry with the same key replaces the value.
    static <K, V> Map<K, V> toMap(Iterable<? extends Map.Entry<K, V>> entries) {
        Map<K, V> map = new LinkedHashMap<>();
        for (Map.Entry<K, V> entry : entries) {
            map.put(entry.getKey(), entry.getValue());
        }
        return map;
    }
}
