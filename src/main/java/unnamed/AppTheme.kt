package unnamed

import androidx.compose.ui.unit.dp

/**
 * One shared line style: a 1 dp stroke in the OutlineVariant colour.
 */
object AppTheme {
    val color = ColorToken.OutlineVariant
    val width = 1.dp
}
