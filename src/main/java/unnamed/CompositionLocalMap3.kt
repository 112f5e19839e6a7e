/*
 * A persistent map from composition locals to value holders, built on a hash trie. putValue
 * returns a new map instead of changing this one. The nested builder gathers edits and turns them
 * back into a map. get hands the lookup to a runtime helper.
 */
package unnamed

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.ValueHolder
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
internal class CompositionLocalMap3 internal constructor(
    node: TrieNode<CompositionLocal<Any?>, ValueHolder<Any?>>,
    size: Int
) : PersistentCompositionLocalMap,
    PersistentHashMap<CompositionLocal<Any?>, ValueHolder<Any?>>(node, size) {

    companion object {
        val EMPTY = CompositionLocalMap3(
            TrieNode.emptyNode() as TrieNode<CompositionLocal<Any?>, ValueHolder<Any?>>,
            0
        )
    }

    override fun builder(): CompositionLocalMapBuilder =
        CompositionLocalMapBuilder(this)

    override fun putValue(key: CompositionLocal<Any?>, value: ValueHolder<Any?>):
            PersistentCompositionLocalMap {
        // When Q yields null the same instance is returned with no copy. Otherwise the new map
        // takes r.a() as its node and adds r.b() to size, so 3 plus 1 gives 4.
        val r = node.Q(key.hashCode(), key, value, 0) ?: return this
        return CompositionLocalMap3(r.a(), size + r.b())
    }

    override fun <T> get(key: CompositionLocal<T>): T =
        androidx.compose.runtime.b(this, key)

    internal class CompositionLocalMapBuilder(map: CompositionLocalMap3) :
        MapBuilder<CompositionLocal<Any?>, ValueHolder<Any?>>(map),
        PersistentCompositionLocalMap.Builder {
        private var map: CompositionLocalMap3 = map

        override fun build(): CompositionLocalMap3 {
            // An unchanged node means no edit happened, so the last built map is reused. Otherwise
            // a fresh MutabilityOwnership is set so later builder edits don't alter the returned
            // map's nodes. The result is kept for the next comparison.
            val map = if (node === map.node) {
                map
            } else {
                setOwnership(MutabilityOwnership())
                CompositionLocalMap3(node, size)
            }
            this.map = map
            return map
        }
    }
}
