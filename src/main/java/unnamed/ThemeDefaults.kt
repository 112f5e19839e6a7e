/*
 * Holds fixed theme defaults: color tokens, no corner rounding alongside a 4 dp radius, and a 48
 * dp minimum touch target.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ThemeDefaults {
    val primaryColor = ColorToken.Primary
    val cornerShape = CornerSize.CornerNone
    val cornerRadius: Dp = 4.dp
    val tertiaryContainerColor = ColorToken.TertiaryContainer
    /**
     * Holds the same token as primaryColor.
     */
    val primaryAlias: ColorToken = primaryColor
    val tertiaryColor = ColorToken.Tertiary
    val primaryContainerColor = ColorToken.PrimaryContainer
    val minTouchTarget: Dp = 48.dp
}
