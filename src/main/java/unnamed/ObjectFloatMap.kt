package unnamed

import kotlin.math.max

/**
 * A hash map from objects to floats. Keys and values are stored in two parallel arrays.
 * The key array is an Array<Any?> whereas the value array is a FloatArray.
 */
public class ObjectFloatMap<K>(
    initialCapacity: Int = 6
) : ObjectMapBase<K>() {
    /**
     * Slots that can still be turned from empty to full before the table must grow; reusing a
     * deleted slot does not use one up.
     */
    private var growthLeft: Int = 0

    init {
        require(initialCapacity >= 0) { "Capacity must be a positive value." }
        initialize(initialCapacity = tableCapacity(initialCapacity))
    }

    /**
     * Grows the table to the next capacity when an insertion finds no room left.
     */
    private fun adjustStorage() {
        // Both branches grow the table to the next capacity.
        if (capacity > 8 && size.toULong() * 32UL <= capacity.toULong() * 25UL) {
            rehash(nextCapacity(capacity))
        } else {
            rehash(nextCapacity(capacity))
        }
    }

    /**
     * Removes all mappings from this map.
     */
    public fun clear() {
        size = 0
        if (control !== EmptyGroup) {
            // 0x8080808080808080: every slot of every group is empty
            control.fill(-0x7f7f7f7f7f7f7f80L)
            // The fill above also overwrote the sentinel byte at position capacity, so it is set
            // back to 0xFF here.
            val index = capacity shr 3
            val shift = (capacity and 0x7) shl 3
            control[index] = (control[index] and (0xFFL shl shift).inv()) or (0xFFL shl shift)
        }
        // Keys are nulled so the map holds no references; values are left as they are.
        keys.fill(null, 0, capacity)
        // With size now 0 this restores the full growth limit.
        updateGrowthLeft()
    }

    /**
     * Inserts a new value in the map or replaces the value of an existing key.
     */
    public fun put(key: K, value: Float) {
        var index = findIndex(key)
        if (index < 0) {
            // A negative result is the complement of a newly claimed slot; the key and value are
            // written in both cases.
            index = index.inv()
        }

        keys[index] = key
        values[index] = value
    }

    /**
     * Adds all of the items in [from] to this map, replacing the values of keys that are
     * already present.
     */
    public fun putAll(
        from: ObjectMapBase<K>
    ) {
        val fromKeys = from.keys
        val fromValues = from.values
        val fromControl = from.control
        val to = fromControl.size - 2
        for (i in 0..to) {
            var g = fromControl[i]
            if ((g.inv().shl(7) and g and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // Gives 8 for every group but the last (i == to), which gives 7. Example: to = 2
                // scans 8, 8, then 7 bytes.
                val bitCount = 8 - (i - to).inv().ushr(31)
                for (j in 0 until bitCount) {
                    // A control byte below 0x80 marks a full slot
                    if ((g and 0xFFL) < 0x80L) {
                        // Slot index is group * 8 + byte position.
                        val index = (i shl 3) + j
                        put(fromKeys[index] as K, fromValues[index])
                    }
                    g = g shr 8
                }
                if (bitCount != 8) break
            }
        }
    }

    fun initialize(initialCapacity: Int) {
        val cp = if (initialCapacity > 0) {
            // Any nonzero request yields at least 7 slots.
            max(7, capacityFor(initialCapacity))
        } else 0

        capacity = cp
        allocateControl(cp)

        keys = arrayOfNulls<Any?>(cp)
        values = FloatArray(cp)
    }

    /**
     * Find the index for the specified [key]. If a matching key slot is found, returns
     * the index of that slot. Otherwise, this method claims the first available slot for
     * that key and returns its ones' complement.
     */
    private fun findIndex(key: K): Int {
        // The low 7 bits become the control byte h2, so a full slot's byte always has its high bit
        // clear. The remaining bits, h1, choose where probing starts.
        val hash = (key?.hashCode() ?: 0) * -862048943
        val hash1 = hash xor (hash shl 16)
        val h1 = hash1 ushr 7
        val h2 = hash1 and 0x7f
        val e = capacity
        var index = h1 and e
        var probe = 0

        while (true) {
            val metadata = control
            val groupIndex = index shr 3
            val shift = (index and 0x7) shl 3
            // Reads 8 control bytes from an unaligned index across two longs. When shift is 0 the
            // mask clears the second word, because a Long shifted left by 64 is left unchanged.
            val g = (metadata[groupIndex] ushr shift) or
                    ((metadata[groupIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63))
            val h2Long = h2.toLong()
            // Bytes of the group that are equal to h2
            val x = g xor (h2Long * 0x0101010101010101L)
            // May flag bytes that don't match, so every candidate is confirmed by comparing keys.
            var m = x.inv() and (x - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (m != 0L) {
                val slot = (index + (m.countTrailingZeroBits() shr 3)) and e
                if (keys[slot] == key) {
                    return slot
                }
                m = m and (m - 1L)
            }
            // The group has an empty slot, so the key is absent: claim a slot for it
            if (((g.inv() shl 6) and g and -0x7f7f7f7f7f7f7f80L) != 0L) {
                // Only empty bytes (0x80) end the probe. Deleted (0xFE) and sentinel (0xFF) bytes
                // do not.
                var result = findEmptySlot(h1)
                // A deleted slot can be reused without growth room. Otherwise the table grows
                // first and the slot is searched for again.
                if (growthLeft == 0 &&
                    ((control[result shr 3] shr ((result and 0x7) shl 3)) and 0xFFL) != 0xFEL
                ) {
                    adjustStorage()
                    result = findEmptySlot(h1)
                }

                // Counted here, before put writes the key into the slot.
                size++

                val current = control
                val resultGroup = result shr 3
                val resultBytes = current[resultGroup]
                val resultShift = (result and 0x7) shl 3
                growthLeft -= if (((resultBytes shr resultShift) and 0xFFL) == 0x80L) 1 else 0
                current[resultGroup] = (resultBytes and (0xFFL shl resultShift).inv()) or
                        (h2Long shl resultShift)
                // Mirror the control byte into the cloned group at the end of the table
                val cap = capacity
                // Slots below 7 are copied to capacity + 1 + slot, and the rest map onto
                // themselves. Example: capacity 15, slot 3 gives 19.
                val j = ((result - 7) and cap) + (cap and 0x7)
                val jGroup = j shr 3
                val jShift = (j and 0x7) shl 3
                current[jGroup] = ((0xFFL shl jShift).inv() and current[jGroup]) or (h2Long shl jShift)

                return result.inv()
            }
            // Probe steps grow by 8 each time (8, 16, 24...), wrapping with capacity as the mask.
            probe += 8
            index = (index + probe) and e
        }
    }

    fun updateGrowthLeft() {
        growthLeft = growthLimit(capacity) - size
    }

    fun allocateControl(capacity: Int) {
        control = if (capacity == 0) EmptyGroup else {
            // Slots, one sentinel byte and 8 cloned bytes, rounded to whole longs. Example:
            // capacity 7 needs 16 bytes, which is 2 longs.
            LongArray(((capacity + 15) and 7.inv()) shr 3) { -0x7f7f7f7f7f7f7f80L }
        }
        val index = capacity shr 3
        val shift = (capacity and 0x7) shl 3
        control[index] = (control[index] and (0xFFL shl shift).inv()) or (0xFFL shl shift)
        updateGrowthLeft()
    }

    fun rehash(newCapacity: Int) {
        val oldControl = control
        val oldKeys = keys
        val oldValues = values
        val oldCapacity = capacity

        // Old arrays are held above because this replaces them. Growth left is recomputed from the
        // unchanged size, so reinsertion needs no adjustment.
        initialize(initialCapacity = newCapacity)

        val newKeys = keys
        val newValues = values

        for (i in 0 until oldCapacity) {
            if (((oldControl[i shr 3] shr ((i and 0x7) shl 3)) and 0xFFL) < 0x80L) {
                val item = oldKeys[i]
                val hash = (item?.hashCode() ?: 0) * -862048943
                val hash1 = hash xor (hash shl 16)
                // No key comparison is needed because the old keys are already distinct.
                val slot = findEmptySlot(hash1 ushr 7)
                val h2 = (hash1 and 0x7f).toLong()
                val current = control
                val slotGroup = slot shr 3
                val slotShift = (slot and 0x7) shl 3
                current[slotGroup] = (current[slotGroup] and (0xFFL shl slotShift).inv()) or
                        (h2 shl slotShift)

                val e = capacity
                val j = ((slot - 7) and e) + (e and 0x7)
                val jGroup = j shr 3
                val jShift = (j and 0x7) shl 3
                current[jGroup] = (current[jGroup] and (0xFFL shl jShift).inv()) or
                        (h2 shl jShift)

                newKeys[slot] = item
                newValues[slot] = oldValues[i]
            }
        }
    }

    /**
     * Finds the first empty or deleted slot in the table starting from the [hash1] value.
     * This function does not check for existing entries matching the specified key.
     * This function does not update the control array.
     */
    private fun findEmptySlot(hash1: Int): Int {
        val e = capacity
        var index = hash1 and e

        var i = 0
        while (true) {
            val metadata = control
            val groupIndex = index shr 3
            val shift = (index and 0x7) shl 3
            val g = (metadata[groupIndex] ushr shift) or
                    ((metadata[groupIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63))
            // Matches bytes with the high bit set and the low bit clear, so empty or deleted slots
            // but never the 0xFF sentinel.
            val m = g and (g.inv() shl 7) and -0x7f7f7f7f7f7f7f80L
            if (m != 0L) {
                return (index + (m.countTrailingZeroBits() shr 3)) and e
            }
            i += 8
            index = (index + i) and e
        }
    }
}
