/*
 * Turns a pair of conversion functions into a TwoWayConverter, storing each privately and
 * returning it unchanged through the matching interface property.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter

internal class VectorConverter<T, V : AnimationVector>(
    convertToVector: (T) -> V,
    convertFromVector: (V) -> T
) : TwoWayConverter<T, V> {
    private val toVector = convertToVector
    private val fromVector = convertFromVector

    override val convertFromVector: (V) -> T
        get() = fromVector

    override val convertToVector: (T) -> V
        get() = toVector
}
