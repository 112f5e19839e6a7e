/*
 * Gathers colour roles, sizes and the corner shape in one object. The active entries chain down to
 * ColorRole.Primary, and the variant entries chain down to ColorRole.OnSurfaceVariant.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object DesignTokens {
    
    val primaryColor = ColorRole.Primary
    val onSurfaceColor = ColorRole.OnSurface
    val variantColor = ColorRole.OnSurfaceVariant
    
    val buttonSize: Dp = 40.0.dp
    val iconSize: Dp = 24.0.dp
    
    /**
     * Each alias reads the entry above it, so changing primaryColor moves all three.
     */
    val activeColor = primaryColor
    val activeContentColor = activeColor
    val activeIconColor = activeContentColor
    
    val variantContentColor = variantColor
    val variantIconColor = variantContentColor
    val variantLabelColor = variantIconColor
    
    val cornerShape = CornerSize.CornerFull
}
