/*
 * Requests focus once, based on the device type in the view state at the moment it runs.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import com.lorbetor.features.epg.presentation.viewmodel.EpgViewState
import kotlinx.coroutines.CoroutineScope

internal class FocusRequestSuspendLambda(
    private val noneFocus: FocusRequester,
    private val regularFocus: FocusRequester,
    private val deviceState: State<EpgViewState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // NONE focuses noneFocus, FCH and REGULAR share regularFocus, and any other type requests
        // no focus.
        when (deviceState.value.deviceType) {
            FocusStateKind.NONE -> noneFocus.requestFocus()
            FocusStateKind.FCH,
            FocusStateKind.REGULAR -> regularFocus.requestFocus()
            else -> Unit
        }
    }
}
