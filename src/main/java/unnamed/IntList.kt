/*
 * A growable-style list of primitive ints: an IntArray whose first size slots hold the elements.
 * Reads, search, equality, hashing and text output all look only at indices below size, so spare
 * capacity beyond size is ignored.
 */
package unnamed

import androidx.annotation.IntRange

sealed class IntList(initialCapacity: Int) {

    @JvmField
    public var elements: IntArray =
        if (initialCapacity == 0) EmptyIntArrays.empty() else IntArray(initialCapacity)

    @JvmField
    public var size: Int = 0

    fun get(@IntRange(from = 0) index: Int): Int {
        // The check uses size, not the array length, so spare capacity slots can never be read.
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("Index $index must be in 0..${size - 1}")
        }
        return elements[index]
    }

    @IntRange(from = 0)
    fun getSize(): Int = size

    fun indexOf(element: Int): Int {
        val elements = elements
        repeat(size) { index -> if (element == elements[index]) return index }
        return -1
    }

    @JvmOverloads
    fun joinToString(
        separator: CharSequence = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        limit: Int = -1,
        truncated: CharSequence = "..."
    ): String = buildString {
        append(prefix)
        val elements = elements
        // A limit of -1 never matches an index, so no truncation happens. With [1, 2, 3] and limit
        // 2, the output is "1, 2..." and no separator comes before the truncation text.
        for (index in 0 until size) {
            val element = elements[index]
            // When the limit is reached the postfix is not appended.
            if (index == limit) {
                append(truncated)
                return@buildString
            }
            if (index != 0) append(separator)
            append(element)
        }
        append(postfix)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is IntList) return false
        // Two lists with different capacities but the same first size elements compare equal.
        if (size != other.size) return false
        val elements = elements
        val otherElements = other.elements
        for (index in 0 until size) {
            if (elements[index] != otherElements[index]) return false
        }
        return true
    }

    override fun hashCode(): Int {
        var hashCode = 0
        val elements = elements
        for (index in 0 until size) {
            // Each element is multiplied by 31 and summed, so [1, 2] hashes to 31 + 62 = 93.
            hashCode += elements[index].hashCode() * 31
        }
        return hashCode
    }

    override fun toString(): String = joinToString(prefix = "[", postfix = "]")
}
