package unnamed

import androidx.compose.runtime.State
import com.lorbetor.features.epg.presentation.viewmodel.EpgViewState
import kotlinx.coroutines.CoroutineScope

internal class UpdateScrollSuspendLambda(
    private val channelListState: xv2,
    private val programListState: xv2,
    private val viewState: State<EpgViewState>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reads position once, so both lists scroll from the same snapshot of viewState.
        val position = viewState.unwrapUiStateRaw().position
        channelListState.C(position.channelNumber)
        programListState.C(position.programNumber)
    }
}
