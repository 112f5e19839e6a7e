/*
 * Pairs a keyframe's vector value with its easing and arc mode; toString prints all three fields.
 */
package unnamed

import androidx.compose.animation.core.Easing

data class VectorizedKeyframeSpecElementInfo<V : me>(
    val vectorValue: V,
    val easing: Easing,
    val arcMode: dl
) {
    override fun toString(): String {
        return "VectorizedKeyframeSpecElementInfo(vectorValue=$vectorValue, easing=$easing, " +
            "arcMode=$arcMode)"
    }
}
