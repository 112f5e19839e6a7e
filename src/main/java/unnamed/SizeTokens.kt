/*
 * Fixed Dp2 bounds: MinSize built from 0, MaxSize from 9.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
public object SizeTokens {
    public val MinSize: Dp2 = Dp2(0)

    public val MaxSize: Dp2 = Dp2(9)
}
