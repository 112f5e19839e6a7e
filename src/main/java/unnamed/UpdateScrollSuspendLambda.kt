/*
 * Scrolls the channel list and the program list to the position held in the view state; it is
 * launched for ScrollToCurrentProgram.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.lorbetor.features.epg.presentation.viewmodel.EpgViewState
import kotlinx.coroutines.CoroutineScope

internal class UpdateScrollSuspendLambda(
    private val channelListState: LazyListState,
    private val programListState: LazyListState,
    private val viewState: State<EpgViewState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val position = viewState.value.position
        // Negative indices are clamped to 0, so a channel of -1 scrolls to the top. The program
        // scroll starts only after the channel scroll has finished.
        channelListState.scrollToItem(position.channel.coerceAtLeast(0))
        programListState.scrollToItem(position.program.coerceAtLeast(0))
    }
}
