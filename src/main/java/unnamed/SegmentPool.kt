package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * A collection of unused segments.
 * This pool is a thread-safe free list of segments.
 */
object SegmentPool {
    /** The maximum number of bytes to pool. */
    const val SEGMENT_SIZE = 64 * 1024

    // Marker placed into a pool while it is locked.
    private val EMPTY_SEGMENT = Segment(ByteArray(0), 0, 0, false, false)

    /**
     * This is a power of two, so masking a thread id selects a pool. With 4 processors,
     * highestOneBit(7) = 4; with 6, highestOneBit(11) = 8.
     */
    private val POOL_COUNT = Integer.highestOneBit(
        java.lang.Runtime.getRuntime().availableProcessors() * 2 - 1
    )

    private val pools: Array<AtomicReference<Segment>> =
        Array(POOL_COUNT) { AtomicReference<Segment>() }

    private fun currentPool(): AtomicReference<Segment> {
        // Threads whose ids share the low bits share a pool.
        val poolIndex = Thread.currentThread().id and (POOL_COUNT - 1).toLong()
        return pools[poolIndex.toInt()]
    }

    @JvmStatic
    fun recycle(segment: Segment) {
        // A segment still linked into a list throws IllegalArgumentException.
        require(segment.next == null && segment.prev == null)
        if (segment.shared) return // This segment cannot be recycled.
        val pool = currentPool()
        val next = pool.getAndSet(EMPTY_SEGMENT) // Lock the pool.

        // Under contention the segment is dropped, not queued, so callers never wait.
        if (next === EMPTY_SEGMENT) return  // The pool is locked by another call.
        // In the pool, the head's limit holds the pooled byte total, not a data end.
        val byteCount = if (next != null) next.limit else 0
        if (byteCount >= SEGMENT_SIZE) {
            // Putting the old head back releases the lock.
            pool.set(next)
            return // Pool is full.
        }

        segment.next = next
        segment.pos = 0
        // Each pooled segment adds 8192, so the pool fills at eight segments, when the total
        // reaches 65536.
        segment.limit = byteCount + 8192
        pool.set(segment)
    }

    /**
     * Removes a free segment from the pool and returns it. If no segments are available, this
     * returns a new segment.
     */
    @JvmStatic
    fun take(): Segment {
        val pool = currentPool()
        var result = pool.getAndSet(EMPTY_SEGMENT) // Lock the pool.
        return when {
            result === EMPTY_SEGMENT -> {
                // We didn't acquire the lock. Don't take a pooled segment.
                Segment()
            }
            result == null -> {
                // We acquired the lock but the pool was empty. Unlock the pool.
                pool.set(null)
                Segment()
            }
            else -> {
                // We acquired the lock and the pool was not empty. Pop the head of the pool
                // and clear its next reference.
                pool.set(result.next)
                result.next = null
                // The pooled byte total was stored here, so limit must be cleared before reuse.
                result.limit = 0
                result
            }
        }
    }
}
