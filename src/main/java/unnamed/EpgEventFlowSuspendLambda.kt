/*
 * Connects a coroutine block to the event flow: when invoked, it collects flow with a new
 * EpgEventCollector built from the references it was given. LifecycleEventSuspendLambda passes it
 * to repeatOnLifecycle as the block, so a new collector is created each time that block restarts.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lorbetor.features.epg.presentation.viewmodel.EpgViewState
import com.lorbetor.features.epg.presentation.viewmodel.ExpandedEpgEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class EpgEventFlowSuspendLambda(
    private val flow: Flow<ExpandedEpgEvents>,
    private val fragment: ExpandedEpgFragment,
    private val eventSink: EpgEventSink,
    private val eventClearable: EventClearable,
    private val launchScope: CoroutineScope,
    private val actionHandler: EpgActionHandler,
    private val flagState: MutableState<Boolean>,
    private val channelListState: LazyListState,
    private val programListState: LazyListState,
    private val viewState: State<EpgViewState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow completes or the calling coroutine is cancelled. The
        // scope argument becomes the collector's collectScope.
        flow.collect(
            EpgEventCollector(
                collectScope = scope,
                fragment = fragment,
                eventSink = eventSink,
                eventClearable = eventClearable,
                launchScope = launchScope,
                actionHandler = actionHandler,
                flagState = flagState,
                channelListState = channelListState,
                programListState = programListState,
                viewState = viewState,
            )
        )
    }
}
