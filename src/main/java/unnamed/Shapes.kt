package unnamed

import androidx.compose.runtime.Immutable

/**
 * Shape definitions for different UI contexts
 */
@Immutable
data class Shapes(
    val extraSmall: Shape = AppTextStyles.bodyStyle,
    val small: Shape = AppTextStyles.headerStyle,
    val medium: Shape = AppTextStyles.labelStyle,
    val large: Shape = AppTextStyles.captionStyle,
    val extraLarge: Shape = AppTextStyles.buttonStyle
)
