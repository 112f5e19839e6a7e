/*
 * No-argument callback that clears the shared flag, then sends the view model an EpgsChanged event
 * carrying false, so the flag is already false before the event is handled.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.lorbetor.features.epg.presentation.viewmodel.ExpandedEpgEvents

internal class CollapseEventsLambda(
    private val outer: ExpandedEpgFragment,
    private val flagRef: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        flagRef.value = false
        outer.viewModel.onEvent(ExpandedEpgEvents.EpgsChanged(false))
    }
}
