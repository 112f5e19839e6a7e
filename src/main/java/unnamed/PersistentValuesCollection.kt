/*
 * Exposes a PersistentMapBuilder's values as a live mutable collection. Size, membership, clearing
 * and iteration all go straight to the builder, so changes show up both ways. Adding a value alone
 * is unsupported and throws UnsupportedOperationException.
 */
package unnamed

internal class PersistentValuesCollection<K : Any, V : Any>(
    private val builder: PersistentMapBuilder<K, V>
) : AbstractMutableCollection<V>() {
    override val size: Int
        get() = builder.size

    override fun add(element: V): Boolean = throw UnsupportedOperationException()

    override fun clear() {
        builder.clear()
    }

    override fun contains(element: V): Boolean = builder.containsValue(element)

    override fun iterator(): MutableIterator<V> = PersistentValuesCollectionIterator<K, V>(builder)
}
