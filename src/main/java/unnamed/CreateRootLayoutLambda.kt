package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lorbetor.features.epg.presentation.viewmodel.EpgViewState

internal class CreateRootLayoutLambda(
    private val stateRef: State<EpgViewState>,
    private val outer: ExpandedEpgFragment,
    private val flagRef: MutableState<Boolean>
) {
    /**
     * The animation scope is not used.
     */
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") animatedVisibilityScope: AnimatedVisibilityScope) {
        // Every callback except onRefresh sets flagRef to false first. Progress is read from state
        // whenever this composes.
        RefreshHdhrDialog(
            progress   = stateRef.value.homeRefreshProgress,
            onRefresh  = RefreshEpgLambda(outer),
            onCollapse = CollapseEventsLambda(outer, flagRef),
            closeExpanded = CloseExpandedLambda(outer, flagRef),
            closePanel = ClosePanelLambda(outer, flagRef),
        )
    }
}
