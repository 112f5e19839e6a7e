/*
 * Tracks a list of keyed items as groups, each holding a key-list position, a node offset and a
 * node count, so that moves, insertions and size changes can be applied to those offsets. The
 * constructor indexes every item by its location, and the lazily built keyMap serves lookups by
 * key, optionally combined with a data key. moveGroups, shiftKeyIndices and resizeGroup rewrite
 * the stored GroupInfo values in place. The map keys therefore stay the original locations while
 * each value's location and keyPosition change, so lookups must use keyInfo.location rather than a
 * current offset.
 */
package unnamed

import androidx.compose.runtime.c

class KeyedSlotTable(
    val keyInfos: List<LazyItemInfo>,
    val startIndex: Int
) {
    var nodeCount = 0
    val pendingKeyInfos: MutableList<LazyItemInfo> = mutableListOf()
    /**
     * Keyed by each item's original location; the mutable GroupInfo values are what the move and
     * resize methods update.
     */
    private val groupIndexMap: ObjectIntMap<GroupInfo>
    private val lazyKeyMap: Lazy<SlotMapHolder<LazyItemInfo>>

    init {
        // A negative start index is rejected through Checks.fail before any table is built.
        if (startIndex < 0) Checks.fail("Invalid start index")
        val objectIntMap = ObjectIntMap<GroupInfo>()
        val size = keyInfos.size
        // i3 accumulates node counts, so each group's location is the total number of nodes before
        // it: items with 2, 1 and 3 nodes get locations 0, 2 and 3.
        var i3 = 0
        for (i4 in 0 until size) {
            val drVar = keyInfos[i4]
            // GroupInfo takes the key-list index, the node offset and the node count, in that
            // order; markInserted relies on the same order.
            objectIntMap.put(
                drVar.location,
                GroupInfo(i4, i3, drVar.nodes)
            )
            i3 += drVar.nodes
        }
        groupIndexMap = objectIntMap
        // Built on the first read of keyMap rather than in the constructor, with one put per item
        // under the key that c.i returns for it.
        lazyKeyMap = lazy {
            val rm = c.l(keyInfos.size)

            val size1 = keyInfos.size
            for (i1 in 0 until size1) {
                val drVar1 = keyInfos[i1]
                rm.put(c.i(drVar1), drVar1)
            }
            rm
        }
    }

    val keyMap: SlotMapHolder<LazyItemInfo>
        get() = lazyKeyMap.value

    fun takeKeyInfo(key: Int, dataKey: Any?): LazyItemInfo? {
        // A non-null dataKey is wrapped with key into a CompositeKey; when dataKey is null, the
        // bare Int key is passed to take.
        val joinedKey: Any = if (dataKey != null) CompositeKey(key, dataKey) else key
        return keyMap.take(joinedKey)
    }

    fun getGroupIndex(keyInfo: LazyItemInfo): Int {
        val ba: GroupInfo? = groupIndexMap.get(keyInfo.location)
        if (ba != null) {
            return ba.location()
        }
        // -1 means this location has no entry in the table.
        return -1
    }

    /**
     * Returns the result of MutableList.add, which is always true for this list.
     */
    fun addPendingKeyInfo(keyInfo: LazyItemInfo): Boolean {
        return pendingKeyInfos.add(keyInfo)
    }

    /**
     * Overwrites any entry for this location with keyPosition -1 and size 0, so getKeyPosition
     * then reports -1 and getGroupSize reports 0 for it.
     */
    fun markInserted(keyInfo: LazyItemInfo, insertIndex: Int) {
        groupIndexMap.put(
            keyInfo.location,
            GroupInfo(-1, insertIndex, 0)
        )
    }

    /**
     * Moves count groups from node offset startIndex to endIndex and shifts the groups in between
     * to make room; this parameter hides the constructor's startIndex. With startIndex 5, endIndex
     * 2 and count 2, locations 5 and 6 become 2 and 3, while 2, 3 and 4 become 4, 5 and 6.
     */
    fun moveGroups(startIndex: Int, endIndex: Int, count: Int) {
        if (startIndex > endIndex) {
            val table = groupIndexMap
            val c1 = table.values
            val a1 = table.controlBytes
            // controlBytes.size - 2 is the index of the last control word walked, so a table with
            // fewer than two words is left untouched.
            val i8 = a1.size - 2
            if (i8 < 0) return
            var i1 = 0
            // Walks the hash table's control words, eight slots each, visiting every occupied slot.
            while (true) {
                var l = a1[i1]
                // Words that fail this mask test are skipped without reading their bytes.
                if ((((l.inv() shl 7) and l) and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // For every word before the last, the shift yields 0, so all 8 bytes are read;
                    // at the last word it yields 1, giving 7, and the return below ends the walk
                    // after that word.
                    val i7 = 8 - ((i1 - i8).inv() ushr 31)
                    for (i9 in 0 until i7) {
                        if ((l and 0xffL) < 128L) {
                            // The slot index is the word index times 8 plus the byte index, which
                            // indexes values directly.
                            val l1 = (i1 shl 3) + i9
                            val ba1 = c1[l1] as GroupInfo
                            val b = ba1.location()
                            if (startIndex <= b && b < startIndex + count) {
                                ba1.setLocation((b - startIndex) + endIndex)
                            } else if (endIndex <= b && b < startIndex) {
                                ba1.setLocation(b + count)
                            }
                        }
                        l = l shr 8
                    }
                    if (i7 != 8) {
                        return
                    }
                }
                if (i1 == i8) {
                    return
                }
                i1++
            }
        }
        // Equal indices move nothing, so only a forward move reaches the walk below.
        if (endIndex <= startIndex) {
            return
        }
        val table2 = groupIndexMap
        val c4 = table2.values
        val a2 = table2.controlBytes
        val i10 = a2.size - 2
        if (i10 >= 0) {
            var i2 = 0
            while (true) {
                var l2 = a2[i2]
                if ((((l2.inv() shl 7) and l2) and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val i13 = 8 - ((i2 - i10).inv() ushr 31)
                    var i14 = 0
                    while (i14 < i13) {
                        if ((l2 and 0xffL) < 128L) {
                            val l3 = (i2 shl 3) + i14
                            val ba3 = c4[l3] as GroupInfo
                            val b1 = ba3.location()
                            // Forward move: with startIndex 2, endIndex 6 and count 2, locations 2
                            // and 3 become 6 and 7, and locations 4 and 5 become 2 and 3.
                            if (startIndex <= b1 && b1 < startIndex + count) {
                                ba3.setLocation((b1 - startIndex) + endIndex)
                            } else if (startIndex + 1 <= b1 && b1 < endIndex) {
                                ba3.setLocation(b1 - count)
                            }
                        }
                        l2 = l2 shr 8
                        i14++
                    }
                    if (i13 != 8) {
                        return
                    }
                }
                if (i2 == i10) {
                    return
                } else {
                    i2++
                }
            }
        }
    }

    /**
     * Applies the same kind of move to key-list positions, one entry at a time: the entry at
     * fromIndex takes toIndex and the entries between shift by one. With fromIndex 4 and toIndex
     * 1, positions 4, 1, 2 and 3 become 1, 2, 3 and 4.
     */
    fun shiftKeyIndices(fromIndex: Int, toIndex: Int) {
        if (fromIndex > toIndex) {
            val table = groupIndexMap
            val c1 = table.values
            val a1 = table.controlBytes
            val i8 = a1.size - 2
            if (i8 < 0) return
            var i1 = 0
            while (true) {
                var j = a1[i1]
                if ((((j.inv() shl 7) and j) and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val i6 = 8 - ((i1 - i8).inv() ushr 31)
                    for (i7 in 0 until i6) {
                        if ((j and 0xffL) < 128L) {
                            val j1 = (i1 shl 3) + i7
                            val ba1 = c1[j1] as GroupInfo
                            val b = ba1.keyPosition()
                            if (b == fromIndex) {
                                ba1.setKeyPosition(toIndex)
                            } else if (toIndex <= b && b < fromIndex) {
                                ba1.setKeyPosition(b + 1)
                            }
                        }
                        j = j shr 8
                    }
                    if (i6 != 8) {
                        return
                    }
                }
                if (i1 == i8) {
                    return
                } else {
                    i1++
                }
            }
        } else {
            // Equal indices change nothing.
            if (toIndex <= fromIndex) {
                return
            }
            val table2 = groupIndexMap
            val c4 = table2.values
            val a2 = table2.controlBytes
            val i9 = a2.size - 2
            if (i9 < 0) return
            var i2 = 0
            while (true) {
                var l2 = a2[i2]
                if ((((l2.inv() shl 7) and l2) and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val i12 = 8 - ((i2 - i9).inv() ushr 31)
                    var i13 = 0
                    while (i13 < i12) {
                        if ((l2 and 0xffL) < 128L) {
                            val l3 = (i2 shl 3) + i13
                            val ba3 = c4[l3] as GroupInfo
                            val b1 = ba3.keyPosition()
                            // Forward: with fromIndex 1 and toIndex 4, position 1 becomes 4 and
                            // positions 2 and 3 become 1 and 2; for non-negative indices, entries
                            // at -1 from markInserted fall outside both tests.
                            if (b1 == fromIndex) {
                                ba3.setKeyPosition(toIndex)
                            } else if (fromIndex + 1 <= b1 && b1 < toIndex) {
                                ba3.setKeyPosition(b1 - 1)
                            }
                        }
                        l2 = l2 shr 8
                        i13++
                    }
                    if (i12 != 8) {
                        return
                    }
                }
                if (i2 == i9) {
                    return
                } else {
                    i2++
                }
            }
        }
    }

    fun getGroupSize(keyInfo: LazyItemInfo): Int {
        val ba: GroupInfo? = groupIndexMap.get(keyInfo.location)
        if (ba != null) {
            return ba.size()
        }
        // Falls back to the item's own node count when its location has no entry.
        return keyInfo.nodes
    }

    fun getKeyPosition(keyInfo: LazyItemInfo): Int {
        val ba: GroupInfo? = groupIndexMap.get(keyInfo.location)
        if (ba != null) {
            return ba.keyPosition()
        }
        return -1
    }


    /**
     * group is a map key, meaning an item's original location. The size delta is added to the
     * location of every other group at or after this one; returns false only when no entry exists.
     * Example: resizing a group at location 3 from 2 to 5 nodes moves a group at location 7 to 10.
     */
    fun resizeGroup(group: Int, size: Int): Boolean {
        val ba: GroupInfo? = groupIndexMap.get(group)
        if (ba != null) {
            val b = ba.location()
            val i1 = size - ba.size()
            ba.setSize(size)
            // A zero delta leaves every location unchanged.
            if (i1 != 0) {
                val table = groupIndexMap
                val c1 = table.values
                val a1 = table.controlBytes
                val i5 = a1.size - 2
                if (i5 >= 0) {
                    var i3 = 0
                    while (true) {
                        var l = a1[i3]
                        if ((((l.inv() shl 7) and l) and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val i8 = 8 - ((i3 - i5).inv() ushr 31)
                            for (i9 in 0 until i8) {
                                if ((l and 0xffL) < 128L) {
                                    val l1 = (i3 shl 3) + i9
                                    val ba1 = c1[l1] as GroupInfo
                                    // The >= test also shifts other groups that share this group's
                                    // location.
                                    if (ba1.location() >= b && ba1 != ba) {
                                        val i10 = ba1.location() + i1
                                        // This matters only when shrinking: a location that would
                                        // fall below 0 keeps its old value.
                                        if (i10 >= 0) {
                                            ba1.setLocation(i10)
                                        }
                                    }
                                }
                                l = l shr 8
                            }
                            if (i8 != 8) {
                                // Reaching the last control word ends the walk with the same true
                                // result.
                                return true
                            }
                        }
                        if (i3 == i5) {
                            break
                        } else {
                            i3++
                        }
                    }
                }
            }
            return true
        }
        return false
    }
}
