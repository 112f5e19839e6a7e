/*
 * Collects name and value pairs in insertion order and exposes them as a sequence that can be
 * iterated more than once.
 */
package unnamed

import kotlin.sequences.Sequence

class AttributeSequence : Sequence<AttributePair> {
    val entries = mutableListOf<AttributePair>()

    fun addEntry(name: String, value: Any?) {
        entries += AttributePair(name, value)
    }

    override fun iterator(): Iterator<AttributePair> = entries.iterator()
}
