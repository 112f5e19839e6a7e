/*
 * Ties event collection to the lifecycle of owner. When invoked in a coroutine, it calls
 * repeatOnLifecycle so that EpgEventFlowSuspendLambda collects the event flow while owner is at
 * least in lifecycleState. Under repeatOnLifecycle's contract, collection is cancelled when the
 * lifecycle drops below that state. It starts again, with a new collector, when the lifecycle
 * returns to that state, and the call itself suspends until the lifecycle is destroyed.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.lorbetor.features.epg.presentation.viewmodel.EpgViewState
import com.lorbetor.features.epg.presentation.viewmodel.ExpandedEpgEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class LifecycleEventSuspendLambda(
    private val owner: LifecycleOwner,
    private val lifecycleState: Lifecycle.State,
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
        // Every other constructor argument is passed through unchanged.
        owner.repeatOnLifecycle(lifecycleState, EpgEventFlowSuspendLambda(
            flow = flow,
            fragment = fragment,
            eventSink = eventSink,
            eventClearable = eventClearable,
            launchScope = launchScope,
            actionHandler = actionHandler,
            flagState = flagState,
            channelListState = channelListState,
            programListState = programListState,
            viewState = viewState,
        ))
    }
}
