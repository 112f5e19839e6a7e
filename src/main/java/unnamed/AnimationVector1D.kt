/*
 * A one-component AnimationVector holding a single Float. Index 0 reads or writes that value,
 * while any other index reads 0f and ignores writes.
 */
package unnamed

internal class AnimationVector1D(initVal: Float) : AnimationVector() {
    var value: Float = initVal
        private set

    override val size: Int
        get() = 1

    override fun get(index: Int): Float = if (index == 0) value else 0f

    override fun newVector(): AnimationVector1D = AnimationVector1D(0f)

    override fun reset() {
        value = 0f
    }

    override fun set(index: Int, value: Float) {
        if (index == 0) this.value = value
    }

    /**
     * Equality and hashing use only value, so two vectors both holding 1f compare equal.
     */
    override fun equals(other: Any?): Boolean = other is AnimationVector1D && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "AnimationVector1D: value = $value"
}
