/*
 * Compiles regex strings into Pattern objects and keeps at most maxSize of them in a
 * least-recently-used map. getPattern reads the map, compiles on a miss and stores the result.
 */
package app.regex;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/** Holds cache of compiled regex patterns. */
public class PatternCache {
    private LruMap<String, Pattern> lruMap;

    public PatternCache(int maxSize) {
        lruMap = new LruMap<>(maxSize);
    }

    /** Gets the cached pattern, if present, or compiles the given regular expression into a pattern. */
    public Pattern getPattern(String regex) {
        Pattern result = lruMap.get(regex);
        // get and put lock separately, so two threads missing on the same regex both compile it,
        // and the later put replaces the earlier one. An invalid regex throws from compile and
        // nothing is cached.
        if (result == null) {
            result = Pattern.compile(regex);
            lruMap.put(regex, result);
        }
        return result;
    }

    private static class LruMap<K, V> {
        private int capacity;
        private LinkedHashMap<K, V> map;

        public LruMap(int capacity) {
            this.capacity = capacity;
            // Access order (true) moves each read entry to the end. The eldest entry is dropped
            // once size exceeds capacity. Initial size 100*4/3+1 = 134 holds 100 entries at load
            // 0.75 without a resize.
            this.map = new LinkedHashMap<K, V>((capacity * 4 / 3) + 1, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                    return size() > LruMap.this.capacity;
                }
            };
        }

        public synchronized V get(K key) { return map.get(key); }

        public synchronized void put(K key, V value) { map.put(key, value); }
    }
}
