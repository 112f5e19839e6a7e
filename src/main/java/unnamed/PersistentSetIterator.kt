/*
 * Iterates a set stored as linked map entries. nextElement holds the key to return, and that key's
 * node gives the following key. index stops the walk after map.size elements.
 */
package unnamed

import java.util.ConcurrentModificationException

@Suppress("UNCHECKED_CAST")
open class PersistentSetIterator<E>(
    @JvmField
    var nextElement: Any?,
    @JvmField
    val map: Map<E, LinkedNode>,
) : Iterator<E> {
    var index = 0

    private inline fun ensureHasNext() {
        if (!hasNext()) throw NoSuchElementException()
    }

    override fun hasNext(): Boolean = index < map.size

    override fun next(): E {
        ensureHasNext()
        val currentElement = nextElement
        index++
        val node = map[currentElement] ?: throw ConcurrentModificationException(
            "Hash code of an element ($currentElement) has changed " +
                    "after it was added to the persistent set."
        )
        nextElement = node.next
        return currentElement as E
    }
}
