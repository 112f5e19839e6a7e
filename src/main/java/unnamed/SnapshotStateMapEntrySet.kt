/*
 * Provides a mutable entry-set view backed by a SnapshotStateMap. Adding entries is rejected
 * through unsupported(), lookups and removals go through the map by key, and iteration wraps the
 * entries of the map's readable record. retainAll works optimistically: it reads the current
 * record and its modification count under stateMapLock and builds a trimmed persistent map. It
 * then writes that map only if the count is unchanged, and retries otherwise.
 */
package unnamed

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentMap

/** A [MutableSet] of [SnapshotStateMap] entries. */
class SnapshotStateMapEntrySet<K, V>(map: SnapshotStateMap<K, V>) :
    MutableEntrySetBase<K, V>(map) {
    override fun add(element: MutableMap.MutableEntry<K, V>): Nothing = unsupported()

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Nothing =
        unsupported()

    /**
     * An entry counts as present only when the map's value for its key equals the entry's value.
     */
    override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean =
        map[element.key] == element.value

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean =
        elements.all { contains(it) }

    /**
     * Removal goes by key alone, and the result is true only when the previous value was non-null.
     */
    override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean =
        map.remove(element.key) != null

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> =
        StateMapEntryIterator(map, map.readable.map.entries.iterator())

    /**
     * Every key is removed even after the first hit, so result stays true once any removal
     * returned a non-null value.
     */
    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        var result = false
        for (element in elements) {
            val removed = map.remove(element.key)
            result = result || (removed != null)
        }
        return result
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        // For example, with the map {a=1, b=2} and the entries [a=1, b=3], b is dropped because
        // its value differs, leaving {a=1}.
        val valueMap = elements.associate { it.key to it.value }
        val stateMap = map
        var modified = false
        // Rebuilds the map from the current record and retries while another writer changed it in between.
        while (true) {
            var oldMap: PersistentMap<K, V>? = null
            var currentModification = 0
            synchronized(stateMapLock) {
                val current = currentRecord(stateMap.firstStateRecord as SnapshotStateMap.StateMapStateRecord<K, V>)
                oldMap = current.map
                currentModification = current.modification
            }
            val builder = oldMap!!.builder()
            for (entry in stateMap.entries) {
                if (!valueMap.containsKey(entry.key) || valueMap[entry.key] != entry.value) {
                    builder.remove(entry.key)
                    modified = true
                }
            }
            val newMap = builder.build()
            // An unchanged map needs no write, and modified may still be true from an earlier
            // attempt, since it is kept across retries.
            if (newMap == oldMap) {
                return modified
            }
            val record = stateMap.firstStateRecord as SnapshotStateMap.StateMapStateRecord<K, V>
            initialSnapshot()
            val snapshot: Snapshot
            var updated = false
            synchronized(snapshotLock) {
                snapshot = Snapshot.current
                val writable = writableRecord(record, stateMap, snapshot)
                synchronized(stateMapLock) {
                    // A differing count means another writer committed after the read, so the new
                    // map is discarded and the loop repeats.
                    if (writable.modification == currentModification) {
                        writable.map = newMap
                        writable.modification = writable.modification + 1
                        updated = true
                    }
                }
            }
            // The write is reported to the snapshot after both locks are released, whether or not
            // the map was replaced.
            notifyWrite(snapshot, stateMap)
            if (updated) {
                return modified
            }
        }
    }
}
