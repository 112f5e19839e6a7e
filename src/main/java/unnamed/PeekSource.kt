/*
 * Reads bytes ahead from an upstream buffered source without consuming them, copying from the
 * upstream buffer at a growing offset. It records the buffer's head segment and that segment's
 * position, and it fails once upstream reads have moved either one. close only marks this source
 * closed.
 */
package unnamed

import okio.BufferedSource
import okio.Source

class PeekSource(
    private val upstream: BufferedSource,
) : Source {

    private val buffer: Buffer = upstream.buffer

    private var closed = false
    private var offset = 0L

    private var peekSegment: Segment? = buffer.head
    private var expectedPosition: Int = peekSegment?.pos ?: -1

    override fun close() {
        closed = true
    }

    override fun read(
        sink: Buffer,
        byteCount: Long,
    ): Long {
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }

        val segment = peekSegment
        val head = buffer.head
        // If upstream has consumed bytes, the head or its pos has changed, and this check throws.
        check(segment == null || (segment === head && head != null && expectedPosition == head.pos)) {
            "Peek source is invalid because upstream source was used"
        }

        if (byteCount == 0L) return 0L

        // Source the offset byte first.
        if (!upstream.request(offset + 1)) return -1 // Stream is exhausted.
        // The head is captured only once data exists, so a peek started on an empty buffer can
        // still be checked later.
        if (peekSegment == null) {
            buffer.head
                ?.let {
                    peekSegment = it
                    expectedPosition = it.pos
                }
        }

        // For example, with 8 bytes buffered, offset 5 and byteCount 10, three bytes are copied
        // and offset becomes 8.
        val bytesToCopy = minOf(byteCount, buffer.size - offset)
        buffer.copyTo(sink, offset, bytesToCopy)
        offset += bytesToCopy
        return bytesToCopy
    }

    override fun timeout(): Timeout = upstream.timeout()
}
