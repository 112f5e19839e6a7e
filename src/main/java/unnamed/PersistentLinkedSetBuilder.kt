/*
 * Mutable builder for an insertion-ordered persistent set. Each element is a key in a hash-map
 * builder whose value is a LinkedNode holding the previous and next element, which forms a doubly
 * linked list. The first and last elements are tracked in separate fields. Adding appends at the
 * tail and removing relinks the neighbours. build() freezes the map into a new
 * PersistentOrderedSet, or returns the source set when the map builder produced the same map.
 * Iteration is handed to PersistentLinkedSetIterator, which receives this builder.
 */
package unnamed

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet

internal class PersistentLinkedSetBuilder<E>(
    set: PersistentOrderedSet<E>
) : AbstractMutableSet<E>(),
    PersistentSet.Builder<E> {
    /**
     * Holds the last built set, or the source set; build compares against it so an unchanged
     * builder returns the same set.
     */
    private var currentSet = set
    var firstElement = set.firstElement
        private set
    private var lastElement = currentSet.lastElement
    val mutableMap = currentSet.hashMap.builder()

    override val size: Int
        get() = mutableMap.size

    override fun iterator(): MutableIterator<E> {
        return PersistentLinkedSetIterator(this)
    }

    override fun add(element: E): Boolean {
        // A duplicate leaves the order unchanged and reports false.
        if (mutableMap.containsKey(element)) {
            return false
        } else if (isEmpty()) {
            firstElement = element
            lastElement = element
            mutableMap[element] = LinkedNode()
        } else {
            // The old tail's node is replaced with its withNext copy pointing to the new element,
            // and the new node points back to the old tail. The !! relies on lastElement being a
            // key whenever the set is not empty.
            val lastValueNode = mutableMap[lastElement]!!
            @Suppress("UNCHECKED_CAST")
            mutableMap[lastElement as E] = lastValueNode.withNext(element)
            mutableMap[element] = LinkedNode(previous = lastElement)
            lastElement = element
        }
        return true
    }

    override fun clear() {
        mutableMap.clear()
        // EmptyMarker.EMPTY marks that there is no first or last element after clearing.
        firstElement = EmptyMarker.EMPTY
        lastElement = EmptyMarker.EMPTY
    }

    override fun remove(element: E): Boolean {
        // Example: removing b from a -> b -> c gives a the next link c and gives c the previous
        // link a. Removing the first or last element moves firstElement or lastElement to the
        // removed node's neighbour instead.
        val node = mutableMap.remove(element)
        if (node == null) return false
        if (node.hasPrevious) {
            // a -> b (remove) -> c
            //   or with updated lastElement
            // a -> b (remove)
            val previousNode = mutableMap[node.previous]!!
            @Suppress("UNCHECKED_CAST")
            mutableMap[node.previous as E] = previousNode.withNext(node.next)
        } else {
            // 1st -> a -> b (1st == element to remove)
            firstElement = node.next
        }

        if (node.hasNext) {
            // a (remove) -> b
            //   or with updated firstElement.
            // (lastElement / n-th) a (remove) -> b -> .. -> n-th
            val nextNode = mutableMap[node.next]!!
            @Suppress("UNCHECKED_CAST")
            mutableMap[node.next as E] = nextNode.withPrevious(node.previous)
        } else {
            // a -> 2nd-to-last -> b (remove)
            lastElement = node.previous
        }
        return true
    }

    override fun contains(element: E): Boolean = mutableMap.containsKey(element)

    override fun build(): PersistentSet<E> {
        val result =
            mutableMap.build().let {
                // If the built map is the very same object as the source map, the ends must match
                // too, and the source set is reused.
                if (it === currentSet.hashMap) {
                    checkPrecondition(firstElement === currentSet.firstElement)
                    checkPrecondition(lastElement === currentSet.lastElement)
                    currentSet
                } else {
                    PersistentOrderedSet(firstElement, lastElement, it)
                }
            }
        // Remembering the result lets a later build with no changes in between return it again.
        currentSet = result
        return result
    }
}
