/*
 * Composable helpers for the EPG table. One splits the screen width left after margins, paddings,
 * spacing and the channel column evenly across the columns. The other keeps a table state built
 * from the two list states and a coroutine scope.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun rememberEpgWidth(props: TvEpgTableViewProps): Dp {
    val configuration = LocalConfiguration.current
    // Recomputed only when columns changes. Example: a 1000dp screen with zero margins and
    // paddings, 10dp between channel and EPG, 8dp between EPGs, a 200dp channel and 4 columns
    // gives (1000 - 10 - 8*3 - 200) / 4 = 191.5dp.
    return remember(props.columns) {
        (configuration.screenWidthDp.dp - props.marginLeft - props.marginRight -
                props.externalPaddingStart - props.externalPaddingEnd -
                props.spacingBetweenChannelAndEpg -
                props.spacingBetweenEpgs * (props.columns - 1) - props.channelWidth) / props.columns
    }
}

@Composable
fun rememberTvEpgTableViewState(horizontalListState: LazyListState, verticalListState: LazyListState, dimension: Int): TvEpgTableViewState {
    val scope = rememberCoroutineScope()
    // A new state is created only when dimension changes; passing other list states alone keeps
    // the old one.
    return remember(dimension) {
        TvEpgTableViewState(
            horizontalListState,
            verticalListState,
            scope
        )
    }
}
