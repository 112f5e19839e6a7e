/*
 * Composables that insert fixed horizontal or vertical empty space. The caller's modifier is
 * applied before the width or height, so modifiers chained ahead of it act first.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
internal fun HorizontalSpacer(width: Dp, modifier: Modifier = Modifier)
{
    Spacer(modifier = modifier.width(width))
}

@Composable
internal fun VerticalSpacer(height: Dp, modifier: Modifier = Modifier)
{
    Spacer(modifier = modifier.height(height))
}
