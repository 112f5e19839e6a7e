/*
 * Presents a MapBuilder's keys as a mutable set: size, contains, remove and clear go straight to
 * the builder, and add throws because a key alone carries no value.
 */
package unnamed

class BuilderKeySet<K, V>(private val builder: MapBuilder<K, V>) : AbstractMutableSet<K>() {
    override fun add(element: K): Boolean = throw UnsupportedOperationException()
    override val size: Int
        get() = builder.size

    override fun iterator(): MutableIterator<K> = BuilderKeyIterator(builder)
    /**
     * Checking contains first makes remove return true only when the key was actually present.
     */
    override fun remove(element: K): Boolean {
        if (contains(element)) {
            builder.remove(element)
            return true
        }
        return false
    }
    override fun clear() = builder.clear()
    override fun contains(element: K): Boolean = builder.containsKey(element)
}
