/*
 * Views a PersistentHashMap's entries as an immutable set: size comes from the map, membership
 * from key lookups, and iteration from its node.
 */
package unnamed

import androidx.compose.runtime.external.kotlinx.collections.immutable.ImmutableSet

class MapEntrySet<K, V>(@JvmField val map: PersistentHashMap<K, V>) : AbstractSet<Map.Entry<K, V>>(), ImmutableSet<Map.Entry<K, V>> {

	override fun contains(element: Map.Entry<K, V>) : Boolean {
		val value = map.get(element.key)
		if (value != null) {
			// A found non-null value must equal the entry's value.
			return value == element.value
		} else if (element.value == null && map.containsKey(element.key)) {
			// a null value only counts when the key is actually present
			return true
		} else {
			return false
		}
	}

	override val size: Int
		get() = map.size
	override fun iterator(): Iterator<Map.Entry<K, V>> = MapEntriesIterator(map.node)
}
