package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
internal fun HorizontalSpacer(width: Dp, modifier: Modifier = Modifier)
{
    SpacerComposable(modifier = androidx.compose.foundation.layout.n.n(modifier, width))
}
