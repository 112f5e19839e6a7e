/*
 * Keeps a set of weakly referenced objects in two parallel arrays sorted by the hash from
 * identityHashCode, with entries[i] holding the reference whose hash is hashes[i]. add
 * binary-searches through indexOf, which returns either a found index or -(insertion point + 1),
 * and findInBucket handles runs of equal hashes by identity comparison. New elements are shifted
 * in at their sorted slot, and both arrays double when full.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class WeakHashSet<T : Any> {
    var size: Int = 0
    var hashes = IntArray(16)
        private set
    var entries = arrayOfNulls<WeakRef<T>>(16)
        private set

    fun add(element: T): Boolean {
        var index = -1
        val size = size
        val hash = identityHashCode(element)
        if (size > 0) {
            index = indexOf(element, hash)
            if (index >= 0) {
                // element already in set
                return false
            }
        }
        // Turns the encoded miss back into the insertion slot: a miss at slot 2 arrives as -3 and
        // gives 2, and an empty set's -1 gives 0.
        index = -(index + 1)

        // sorted position in set
        if (size == entries.size) {
            // grow the entry array
            val n = size * 2
            val tempEntries = arrayOfNulls<WeakRef<T>>(n)
            val tempHashes = IntArray(n)
            // Copies the tail one place right and the head in place, which leaves the slot at
            // index empty in the new array.
            entries.copyInto(tempEntries, index + 1, index, size)
            entries.copyInto(tempEntries, 0, 0, index)
            hashes.copyInto(tempHashes, index + 1, index, size)
            hashes.copyInto(tempHashes, 0, 0, index)
            entries = tempEntries
            hashes = tempHashes
        } else {
            // shift to open a spot for the new entry
            entries.copyInto(entries, index + 1, index, size)
            hashes.copyInto(hashes, index + 1, index, size)
        }
        entries[index] = WeakRef(element)
        hashes[index] = hash
        this.size += 1
        return true
    }

    private fun indexOf(element: T, hash: Int): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            val guess = ((lo + hi) ushr 1)
            val currHash = hashes[guess]
            when {
                currHash < hash -> lo = guess + 1
                currHash > hash -> hi = guess - 1
                // An equal hash with a different or cleared referent falls through to scanning the
                // neighbouring equal-hash run.
                entries[guess]?.get() === element -> return guess
                else -> return findInBucket(guess, element, hash)
            }
        }
        return -(lo + 1)
    }

    private fun findInBucket(guess: Int, element: T, hash: Int): Int {
        var secondGuess = guess
        // for collisions, search preceding entries
        for (i in guess - 1 downTo -1 + 1) {
            if (hashes[i] != hash) {
                break
            }
            val current = entries[i]?.get()
            if (current === element) {
                secondGuess = i
                return secondGuess
            }
        }

        // then search the following entries
        for (i in guess + 1..<size) {
            if (hashes[i] != hash) {
                // The run has ended here, so a new element goes at the end of its equal-hash run.
                return -(i + 1)
            }
            val current = entries[i]?.get()
            if (current === element) {
                return i
            }
        }
        return -(size + 1)
    }
}
