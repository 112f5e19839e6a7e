/*
 * Walks the range beginIndex until endIndex of a CharSequence as a java.text.CharacterIterator,
 * using one mutable cursor. Every move clamps the cursor to that range, and the position endIndex
 * stands for "past the end", where DONE is returned.
 */
package unnamed

import java.text.CharacterIterator

class CharSequenceIterator(
    private val text: CharSequence,
    private val beginIndex: Int,
    private val endIndex: Int
) : CharacterIterator {

    /**
     * The cursor stays between beginIndex and endIndex, inclusive.
     */
    private var currentIndex = beginIndex

    override fun clone(): Any {
        return try {
            super.clone()
        } catch (e: CloneNotSupportedException) {
            throw InternalError()
        }
    }

    override fun current(): Char {
        return if (currentIndex == endIndex) {
            CharacterIterator.DONE
        } else {
            text[currentIndex]
        }
    }

    override fun first(): Char {
        currentIndex = beginIndex
        return current()
    }

    override fun getBeginIndex(): Int = beginIndex

    override fun getEndIndex(): Int = endIndex

    override fun getIndex(): Int = currentIndex

    /**
     * On an empty range, such as begin = end = 3, the cursor parks at endIndex and DONE is
     * returned.
     */
    override fun last(): Char {
        return if (beginIndex == endIndex) {
            currentIndex = endIndex
            CharacterIterator.DONE
        } else {
            currentIndex = endIndex - 1
            text[currentIndex]
        }
    }

    override fun next(): Char {
        // The cursor is advanced before the check, so a call from endIndex - 1 lands on endIndex
        // and returns DONE. Later calls keep it there.
        currentIndex++
        return if (currentIndex >= endIndex) {
            currentIndex = endIndex
            CharacterIterator.DONE
        } else {
            text[currentIndex]
        }
    }

    override fun previous(): Char {
        // At beginIndex the cursor does not move.
        return if (currentIndex <= beginIndex) {
            CharacterIterator.DONE
        } else {
            currentIndex--
            text[currentIndex]
        }
    }

    override fun setIndex(position: Int): Char {
        // endIndex itself is accepted, so setIndex(endIndex) returns DONE.
        require(position <= endIndex && beginIndex <= position) { "invalid position" }
        currentIndex = position
        return current()
    }
}
