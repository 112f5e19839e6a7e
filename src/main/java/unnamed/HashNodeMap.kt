/*
 * Iterates a trie's values, handing the base class eight ValueIterator slots.
 */
package unnamed

internal class HashNodeMap<K, V> internal constructor(
    node: TrieNode<K, V>
) : MapBaseIterator<K, V, V>(node, Array(8) { ValueIterator<K, V>() })
