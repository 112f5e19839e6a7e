/*
 * Implements an immutable hash map as a TrieNode root plus a cached entry count. Lookups and
 * mutations hash the key and start the trie walk at shift 0. Each mutation returns a new map
 * around the new root, or this same instance when the trie reports no change. Bulk insertion goes
 * through MapBuilder, and a removal that empties the trie returns the shared empty map.
 */
package unnamed

import androidx.compose.runtime.external.kotlinx.collections.immutable.ImmutableCollection
import androidx.compose.runtime.external.kotlinx.collections.immutable.ImmutableSet
import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentMap
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
internal open class PersistentHashMap<K, V>(
  internal val node: TrieNode<K, V>,
  override val size: Int,
) : PersistentMap<K, V>, AbstractMap<K, V>() {
  @Suppress("UNCHECKED_CAST")
  override fun builder(): MapBuilder<K, V> = MapBuilder(this)

  override val entries: ImmutableSet<Map.Entry<K, V>>
    get() = entrySetView

  @PublishedApi internal val entrySetAsSet: Set<Map.Entry<K, V>> get() = entrySetView
  /**
   * Returns kotlin [Set] view on map elements
   */
  val entrySetView: ImmutableSet<Map.Entry<K, V>> get() = MapEntrySet(this)

  override val keys: ImmutableSet<K>
    get() = PersistentKeySet(this)

  override val values: ImmutableCollection<V>
    get() = PersistentValueCollection(this)

  override fun containsKey(key: K): Boolean =
    node.containsKey(key.hashCode(), key, 0)

  override fun get(key: K): V? =
    node.get(key.hashCode(), key, 0)

  //region mutations
  override fun clear(): PersistentMap<K, V> = emptyOf()

  override fun put(key: K, value: V): PersistentMap<K, V> {
    return putImmutable(key, value)
  }

  internal open fun putImmutable(key: K, value: V): PersistentHashMap<K, V> {
    // A null result from the trie means nothing changed, so this map is returned; otherwise the
    // size moves by the reported sizeDelta.
    val newNode = node.put(key.hashCode(), key, value, 0) ?: return this
    return PersistentHashMap(newNode.node, size+newNode.sizeDelta)
  }

  override fun remove(key: K): PersistentMap<K, V> {
    return removeKeyImmutable(key)
  }

  internal open fun removeKeyImmutable(key: K): PersistentHashMap<K, V> {
    val newNode = node.remove(key.hashCode(), key, 0)
    return when {
      // The same root coming back means the key was not found, so no new map is built.
      node === newNode -> this
      // A null root means the last entry went, so the shared empty map is reused instead of
      // wrapping an empty trie.
      newNode == null -> emptyOf()
      else -> PersistentHashMap(newNode, size-1)
    }
  }

  override fun putAll(m: Map<out K, V>): PersistentMap<K, V> {
    // Applies all entries through one builder and then builds a single immutable map, rather than
    // creating a map per entry.
    return builder().apply { putAll(m) }.build()
  }

  /**
   * Removes only when the key maps to this value; identical and null results are handled as in
   * removeKeyImmutable.
   */
  override fun remove(key: K, value: V): PersistentHashMap<K, V> {
    val newNode = node.removeEntry(key.hashCode(), key, value, 0)
    return when {
      node === newNode -> this
      newNode == null -> emptyOf()
      else -> PersistentHashMap(newNode, size-1)
    }
  }
  //endregion


  //region companion
  companion object {
    @Suppress("UNCHECKED_CAST")
    fun <K : Any?, V : Any?> emptyOf(): PersistentHashMap<K, V> =
      EMPTY as PersistentHashMap<K, V>

    /**
     * One instance reused for every K and V; emptyOf casts it to the requested types.
     */
    private val EMPTY = PersistentHashMap<Any?, Any?>(TrieNode.emptyNode(), 0)
  }
  //endregion
}
