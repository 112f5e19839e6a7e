/*
 * Holds fixed shapes: uniform rounded corners at 4, 8, 12, 16 and 28 dp, variants rounding only
 * some corners, a circle, a rectangle, and a path shape whose builder only closes the path.
 */
package unnamed

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object ComponentShapes {
    val genericShape = GenericShape { _, _ ->
        close()
    }
    val extraLarge: RoundedCornerShape = RoundedCornerShape(Dp(28f))
    val extraLargeTop: RoundedCornerShape = RoundedCornerShape(
        Dp(28f),
        Dp(28f),
        Dp(0f),
        Dp(0f)
    )
    val small: RoundedCornerShape = RoundedCornerShape(Dp(4f))
    val smallTop: RoundedCornerShape = RoundedCornerShape(
        Dp(4f),
        Dp(4f),
        Dp(0f),
        Dp(0f)
    )
    val pill = CircleShape

    val medium: RoundedCornerShape = RoundedCornerShape(Dp(16f))
    /**
     * Only the second and third corner sizes are 16 dp; mediumStartCorners below mirrors it with
     * the first and fourth.
     */
    val mediumEndCorners = RoundedCornerShape(
        Dp(0f),
        Dp(16f),
        Dp(16f),
        Dp(0f)
    )
    val mediumStartCorners = RoundedCornerShape(
        Dp(16f),
        Dp(0f),
        Dp(0f),
        Dp(16f)
    )
    val mediumSmall: RoundedCornerShape = RoundedCornerShape(Dp(12f))
    val rectangle: Shape = RectangleShape
    val extraSmall: RoundedCornerShape = RoundedCornerShape(Dp(8f))
  }
