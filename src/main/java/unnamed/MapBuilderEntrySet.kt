/*
 * A live set view of a MapBuilder's entries: reads, removals and clear all go straight to the
 * builder, size and iteration come from it, and adding entries is rejected.
 */
package unnamed

internal class MapBuilderEntrySet<K : Any, V : Any>(val builder: MapBuilder<K, V>) : MapEntrySet2<Map.Entry<K, V>, K, V>() {

    /**
     * The stored value is compared with the entry's value; when the lookup gives null, the entry
     * counts only if its value is null and the key is present.
     */
    override fun containsEntry(element: Map.Entry<K, V>): Boolean =
        builder[element.key]?.let { it == element.value } ?: (element.value == null && builder.containsKey(element.key))

    override fun add(element: Map.Entry<K, V>): Boolean = throw UnsupportedOperationException()

    override fun removeEntry(element: Map.Entry<K, V>): Boolean = builder.remove(element.key, element.value)

    override fun clear(): Unit = builder.clear()

    override val size: Int get() = builder.size

    override fun iterator(): Iterator<Map.Entry<K, V>> = MapEntryIterator(builder)
}
