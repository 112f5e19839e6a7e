/*
 * Growable float buffer that appends values one at a time and hands back an array of exactly the
 * filled length.
 */
package unnamed

@PublishedApi
internal class FloatListBuilder(bufferWithData: FloatArray) : ArrayBuilder<FloatArray>() {
    @PublishedApi
    internal var buffer: FloatArray = bufferWithData
    override var size = bufferWithData.size
        private set

    init {
        // Gives the buffer at least 10 slots before the first add.
        ensureCapacity(10)
    }

    override fun ensureCapacity(requiredCapacity: Int) {
        if (buffer.size < requiredCapacity) {
            // Growth is at least a doubling, so a buffer of 10 that needs 11 grows to 20.
            buffer = buffer.copyOf(requiredCapacity.coerceAtLeast(buffer.size * 2))
        }
    }

    /**
     * The copy is trimmed to size, so spare slots are left out.
     */
    override fun toArray() = buffer.copyOf(size)
    fun add(value: Float) {
        ensureCapacity()
        buffer[size++] = value
    }
}
