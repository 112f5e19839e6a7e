/*
 * Iterates a persistent vector in both directions. Its elements live in a trie followed by a tail
 * array. Positions inside the trie are served by trieIterator, and later positions are read from
 * tail at index minus the trie iterator's offset.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
internal class PersistentVectorIterator<T>(
    root: Array<Any?>,
    tail: Array<T>,
    index: Int,
    size: Int,
    trieHeight: Int
) : BaseListIterator<T>(index, size) {
    private val tail: Array<T>
    private val trieIterator: TrieIterator<T>

    init {
        val trieSize = tailOffset(size)
        // A start index inside the tail places the trie iterator at its end, so next goes straight
        // to the tail.
        val bufferStart = index.coerceAtMost(trieSize)
        this.trieIterator = TrieIterator<T>(root, bufferStart, trieSize, trieHeight)
        this.tail = tail
    }
    override fun next(): T {
        this.checkNext()
        return if (this.trieIterator.hasNext()) {
            val result = this.trieIterator.next()
            this.index++
            result
        } else {
            this.tail[this.index++ - this.trieIterator.offset]
        }
    }
    override fun previous(): T {
        this.checkPrevious()
        // Walking backward, the tail is used up first; only then does the trie iterator step back.
        return if (this.index > this.trieIterator.offset) {
            this.tail[--this.index - this.trieIterator.offset]
        } else {
            --this.index
            this.trieIterator.previous()
        }
    }
}
