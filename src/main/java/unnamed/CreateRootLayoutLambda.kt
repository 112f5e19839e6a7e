/*
 * Composable content for an animated-visibility block that shows RefreshHdhrDialog and wires its
 * scan, cancel and dismiss callbacks to callback objects that act on the fragment's view model and
 * share one MutableState flag. New callback instances are built on every composition. Writing
 * false to the flag from a callback is a Compose state change, so composables that read the flag
 * recompose. The visibility scope parameter is accepted but never read.
 */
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
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") animatedVisibilityScope: AnimatedVisibilityScope) {
        // Every callback except onScanStart sets flagRef to false first. Progress is read from state
        // whenever this composes.
        RefreshHdhrDialog(
            status = stateRef.value.lorbetorHomeRefreshProgress,
            onScanStart = RefreshEpgLambda(outer),
            onScanFinished = CollapseEventsLambda(outer, flagRef),
            onCancel = CloseExpandedLambda(outer, flagRef),
            onDismiss = ClosePanelLambda(outer, flagRef),
        )
    }
}
