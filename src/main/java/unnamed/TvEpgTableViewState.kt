/*
 * Tracks the focused cell of a two-axis grid (channel row, program column) as Compose observable
 * state and keeps two lazy lists scrolled so that cell stays visible. Each move method stores the
 * new position first, then compares it with the visible item range and, when it reaches an edge,
 * launches an animated scroll in the supplied coroutine scope. Item counts are captured on first
 * access, so the lists should be laid out before any move.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

data class TvEpgTableViewState(
    val horizontalListState: LazyListState,
    val verticalListState: LazyListState,
    val coroutineScope: CoroutineScope
) {
    private val position = mutableStateOf(Position.UNSET)

    /**
     * Computed once by lazy, so later changes to the item count are ignored; an empty list yields
     * -1.
     */
    val horizontalLastIndex by lazy { horizontalListState.layoutInfo.totalItemsCount - 1 }
    val verticalLastIndex by lazy { verticalListState.layoutInfo.totalItemsCount - 1 }

    fun getPosition() = position.value

    fun setPosition(value: Position) {
        position.value = value
    }

    fun moveRight(): Boolean {
        val newPosition =
            (position.value.program + 1).coerceAtMost(horizontalLastIndex)

        val lastIndex =
            horizontalListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1

        setPosition(
            position.value.copy(program = newPosition)
        )

        // Example: last visible index 5, program 5 gives newPosition 6; 5 >= 5, so item 4 scrolls
        // to the start, leaving the focus in view.
        if (newPosition - 1 >= lastIndex) {
            coroutineScope.launch {
                horizontalListState.animateScrollToItem((newPosition - 2).coerceAtLeast(0))
            }
        }

        return true
    }

    fun moveLeft(): Boolean {
        val newPosition = (position.value.program - 1).coerceAtLeast(0)
        // One less than the first visible index, so scrolling happens only once focus moves before
        // the first visible item, e.g. first visible 3 and newPosition 2.
        val firstIndex =
            horizontalListState.layoutInfo.visibleItemsInfo.firstOrNull()?.index?.minus(1)
                ?: -1

        setPosition(
            position.value.copy(program = newPosition),
        )

        if (newPosition <= firstIndex) {
            coroutineScope.launch {
                horizontalListState.animateScrollToItem(newPosition)
            }
        }

        return true
    }

    fun moveDown(): Boolean {
        val newPosition =
            (position.value.channel + 1).coerceAtMost(verticalLastIndex)

        val lastIndex =
            verticalListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1

        setPosition(
            position.value.copy(channel = newPosition),
        )

        if (newPosition >= lastIndex) {
            coroutineScope.launch {
                verticalListState.animateScrollToItem((newPosition - 2).coerceAtLeast(0))
            }
        }

        return true
    }

    fun moveUp(): Boolean {
        // Only this move reports failure at its edge; the others clamp and always return true.
        if (position.value.channel - 1 < 0) return false

        val newPosition = (position.value.channel - 1).coerceAtLeast(0)
        val firstIndex =
            verticalListState.layoutInfo.visibleItemsInfo.firstOrNull()?.index?.minus(1)
                ?: -1

        setPosition(
            position.value.copy(channel = newPosition)
        )

        if (newPosition <= firstIndex) {
            coroutineScope.launch {
                verticalListState.animateScrollToItem(newPosition)
            }
        }

        return true
    }

    fun scrollToPosition(target: Position) {
        setPosition(target)

        coroutineScope.launch {
            // Both scrolls share one coroutine, so the horizontal animation starts after the
            // vertical one finishes.
            verticalListState.animateScrollToItem(target.channel.coerceAtLeast(0))
            horizontalListState.animateScrollToItem(target.program.coerceAtLeast(0))
        }
    }
}
