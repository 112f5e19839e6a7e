/*
 * Keeps a HashMap index from each key to its cache node beside the node structure inherited from
 * BaseCache, so key lookups are served from the map. Inserts add a node made by createNode to the
 * index. Removals pass the key to the superclass and then drop it from the index. Nothing here
 * synchronizes, so concurrent use needs outside locking.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.HashMap;
import java.util.Map;

/**
 * Un-synchronized cache implementation that also indexes its nodes in a HashMap.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class HashMapCache<K, V> extends BaseCache<K, V> {

    public final HashMap<K, BaseCache.Node<K, V>> entries;

    public HashMapCache() {
        this.entries = new HashMap<>();
    }

    @Override
    @Nullable
    public BaseCache.Node<K, V> getEntry(K k) {
        return entries.get(k);
    }

    public boolean contains(K k) {
        return entries.containsKey(k);
    }

    @Override
    public V putIfAbsent(@NonNull K key, @NonNull V value) {
        {
            // An existing key keeps its node, the new value is dropped, and the current value is
            // returned.
            BaseCache.Node<K, V> existingEntry = getEntry(key);
            if (existingEntry != null) {
                return existingEntry.value;
            }
        }

        // The null return tells the caller the key was absent and the new node is now indexed.
        entries.put(key, createNode(key, value));
        return null; //because there was no previous key
    }

    @Override
    public V remove(@NonNull K key) {
        // The superclass result is what the caller gets, and the key also leaves the index.
        final V removedValue = super.remove(key);
        entries.remove(key);
        return removedValue;
    }

    @Nullable
    public Map.Entry<K, V> getMapEntry(K k) {
        // The contains check guards the node dereference, so an absent key yields null rather than
        // an exception.
        return this.contains(k) ? entries.get(k).entry : null;
    }
}
