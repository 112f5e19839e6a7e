/*
 * Iterates a MapBuilder with a trie iterator seeded with eight ValueIterator instances.
 */
package unnamed

class PartitionedMapBuilder<K, V>(builder: MapBuilder<K, V>) :
    PersistentMapTrieIterator<K, V, V>(builder, Array<TrieNodeIterator<K, V, V>>(8) { ValueIterator<K, V>() })
