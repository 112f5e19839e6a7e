/*
 * Wraps an IntArray so that index 0 addresses the start of its second half; with size 10, getAt(2)
 * reads data[7].
 */
package unnamed

import kotlin.jvm.JvmInline

@JvmInline
public value class HalfIndexedIntArray(public val data: IntArray) {
    public val halfSize: Int
        get() = data.size / 2

    public fun getAt(index: Int): Int = data[index + halfSize]

    public fun setAt(index: Int, value: Int) {
        data[index + halfSize] = value
    }
}
