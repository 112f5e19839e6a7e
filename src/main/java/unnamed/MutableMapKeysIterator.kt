/*
 * Yields map keys: next returns the current entry's key after advancing past it, throwing
 * IllegalStateException when currentEntry is null.
 */
package unnamed

internal class MutableMapKeysIterator<K, V>(
    map: SnapshotStateMap<K, V>,
    iterator: Iterator<Map.Entry<K, V>>
) : MapIteratorBase<K, V>(map, iterator), MutableIterator<K> {
    override fun next(): K {
        currentEntry?.let { entry ->
            advance()
            return entry.key
        }
        throw IllegalStateException()
    }
}
