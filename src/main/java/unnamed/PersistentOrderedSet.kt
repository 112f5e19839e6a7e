/*
 * Keeps a set in insertion order without altering existing instances. Each element maps, in a
 * persistent hash map, to a node naming its previous and next elements, which forms a chain from
 * firstElement to lastElement. Adding appends at the tail, and removing relinks the neighbours;
 * each returns a new set instead of changing this one's fields. Bulk operations go through a
 * builder.
 */
package unnamed

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet
import androidx.compose.runtime.internal.StabilityInferred

/**
 * A persistent [PersistentSet] that preserves the order in which elements are added to it.
 */
@StabilityInferred(parameters = 0)
internal class PersistentOrderedSet<E>(
    val firstElement: Any?,
    val lastElement: Any?,
    val hashMap: PersistentHashMap<E, LinkedNode>,
) :
    AbstractSet<E>(), PersistentSet<E> {

    /**
     * Each element has exactly one map entry, so the map size is the set size.
     */
    override val size: Int
        get() = hashMap.size

    override fun contains(element: E): Boolean {
        return hashMap.containsKey(element)
    }

    override fun iterator(): Iterator<E> {
        return PersistentSetIterator(firstElement, hashMap)
    }

    override fun add(element: E): PersistentSet<E> {
        // A duplicate returns this same instance, so re-adding an element never moves it to the
        // end.
        if (hashMap.containsKey(element)) {
            return this
        } else if (isEmpty()) {
            val newMap = hashMap.putImmutable(element, LinkedNode())
            return PersistentOrderedSet(element, element, newMap)
        } else {
            // The set is non-empty here, so lastElement holds a real element rather than
            // NullValue.
            val lastElement = lastElement as E
            val lastNode = hashMap[lastElement]!!
            // Adding c to [a, b] sets b's next to c and gives c a node whose previous is b; c then
            // becomes the last element.
            val newMap =
                hashMap
                    .putImmutable(lastElement, lastNode.withNext(element))
                    .putImmutable(element, LinkedNode(lastElement))
            return PersistentOrderedSet(
                firstElement = firstElement,
                lastElement = element,
                hashMap = newMap,
            )
        }
    }

    override fun addAll(elements: Collection<E>): PersistentSet<E> {
        return builder().apply { addAll(elements) }.build()
    }

    override fun builder(): PersistentSet.Builder<E> = PersistentLinkedSetBuilder(this)

    override fun clear(): PersistentSet<E> {
        return empty()
    }

    override fun remove(element: E): PersistentSet<E> {
        // Removing an element that is absent returns this same set.
        val node = hashMap[element] ?: return this
        var newMap = hashMap.removeKeyImmutable(element)
        if (node.hasPrevious()) {
            val previous = node.previous as E
            val previousNode = newMap[previous]!!
            newMap = newMap.putImmutable(previous, previousNode.withNext(node.next))
        }
        if (node.hasNext()) {
            val next = node.next as E
            val nextNode = newMap[next]!!
            newMap = newMap.putImmutable(next, nextNode.withPrevious(node.previous))
        }
        // Removing b from [a, b, c] links a to c and keeps both ends, while removing a makes b the
        // first element.
        val newFirstElement = if (!node.hasPrevious()) node.next else firstElement
        val newLastElement = if (!node.hasNext()) node.previous else lastElement
        return PersistentOrderedSet(
            firstElement = newFirstElement,
            lastElement = newLastElement,
            hashMap = newMap,
        )
    }

    override fun retainAll(elements: Collection<E>): PersistentSet<E> {
        return builder().apply { retainAll(elements) }.build()
    }

    override fun removeAll(elements: Collection<E>): PersistentSet<E> {
        return builder().apply { removeAll(elements) }.build()
    }

    override fun removeAll(predicate: (E) -> Boolean): PersistentSet<E> {
        return builder().apply { removeAll(predicate) }.build()
    }

    internal companion object {
        /**
         * One shared empty instance; empty() casts it to any element type because it holds no
         * elements.
         */
        val EMPTY =
            PersistentOrderedSet<Any?>(NullValue, NullValue, PersistentHashMap.emptyOf())

        fun <E> empty(): PersistentSet<E> = EMPTY as PersistentSet<E>
    }
}
