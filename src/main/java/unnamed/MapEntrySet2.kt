/*
 * Base for a mutable set of map entries. Its contains and remove accept only Map.Entry objects and
 * hand them to the subclass's containsEntry and removeEntry.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 8)
abstract class MapEntrySet2<E : Map.Entry<K, V>, K, V> :
    AbstractMutableSet<E>() {

    final override operator fun contains(element: E): Boolean {
        // Generic types are erased at runtime, so a non-entry can still arrive here. It gets false
        // instead of reaching the subclass.
        if (element !is Map.Entry<*, *>) return false
        return containsEntry(element)
    }

    final override fun remove(element: E): Boolean {
        if (element !is Map.Entry<*, *>) return false
        return removeEntry(element)
    }

    abstract fun removeEntry(element: Map.Entry<K, V>): Boolean

    abstract fun containsEntry(element: Map.Entry<K, V>): Boolean
}
