/*
 * Iterates map values: checks the mod count, advances two slots, and returns the preceding table
 * slot.
 */
package unnamed

internal class ValueIterator<K : Any, V : Any> : MapBaseIterator<K, V, V>() {
    @Suppress("UNCHECKED_CAST")
    override operator fun next(): V {
        checkModCount(expectedModCount)
        setIndex(currentIndex + 2)
        return table[currentIndex - 1] as V
    }
}
