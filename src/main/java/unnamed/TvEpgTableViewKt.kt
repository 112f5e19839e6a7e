/*
 * Draws a TV programme guide as a vertical list. Each row holds either a channel's programmes or
 * an ad, and the D-pad moves around it. The focused cell is kept in a TvEpgTableViewState that
 * wraps the horizontal and vertical LazyListStates. Key handlers move that position, and each row
 * reads it back to mark its focused cell. A position passed in from outside is scrolled to each
 * time it changes, and regaining focus re-syncs the state from the lists' first visible indices.
 */
package unnamed

import android.view.KeyEvent
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.onKeyEvent

@Composable
fun TvEpgTableView(
    modifier: Modifier = Modifier,
    style: TvEpgTableViewProps = TvEpgTableViewProps.getDefault(),
    items: List<ListItem> = emptyList(),
    position: Position = Position.UNSET,
    horizontalScrollState: LazyListState,
    verticalScrollState: LazyListState,
    onBackPressed: () -> Unit = {},
    onProgramClick: (Channel2, EpgProgram) -> Unit = { _, _ -> },
    onBoundaryReached: () -> Unit = {},
    onChannelClick: (AdItem) -> Unit = {}
) {
    val columnsCount = items.countSubItems()
    // If the items count exactly one sub-item, the width style is forced to a single column; any
    // other count keeps the configured number of columns.
    val widthStyle = style.copy(columns = if (columnsCount == 1) 1 else style.columns)

    val epgWidth = rememberEpgWidth(widthStyle)

    val itemCount = items.size

    val tvEpgTableViewState = rememberTvEpgTableViewState(
        horizontalListState = horizontalScrollState,
        verticalListState = verticalScrollState,
        dimension = itemCount
    )

    // Fallback program index for when a caller gives a channel but program -1. It is half of the
    // first channel row's programme count, rounded down: 7 programmes gives 3. It is 0 when there
    // is no channel row, and it is recomputed only when items changes.
    val centerProgramPosition = remember(items) {
        items.filterIsInstance<ListItem.ChannelItem>().firstOrNull()
            ?.channel?.epgPrograms?.size?.div(2) ?: 0
    }

    // Whether the table or one of its children currently has focus
    var hasFocus by remember { mutableStateOf(false) }

    // Runs again on every new position; a channel of -1 means there is no target, so nothing
    // scrolls.
    LaunchedEffect(position) {
        if (position.channel != -1) {
            tvEpgTableViewState.scrollToPosition(
                Position(
                    channel = position.channel,
                    program = if (position.program == -1) {
                        centerProgramPosition
                    } else {
                        position.program
                    }
                )
            )
        }
    }

    val tvEpgModifier = modifier
        .padding(start = style.marginLeft, end = style.marginRight)
        .onFocusChanged { focusState ->
            hasFocus = focusState.hasFocus || focusState.isFocused || focusState.isCaptured
            // On any focus change that leaves the table focused and non-empty, the state is reset
            // from the first visible indices of both lists.
            if (hasFocus && items.isNotEmpty()) {
                tvEpgTableViewState.scrollToPosition(
                    Position(
                        horizontalScrollState.firstVisibleItemIndex,
                        verticalScrollState.firstVisibleItemIndex
                    )
                )
            }
        }
        // Key handling is only attached while there are items
        .thenIfElse(
            items.isNotEmpty(),
            Modifier.onKeyEvent {
                // Only key-down events are handled; all other actions return false so they pass on
                // unconsumed.
                if (it.nativeKeyEvent.action != KeyEvent.ACTION_DOWN) false else when (it.nativeKeyEvent.keyCode) {
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        // Up is always consumed; when the state cannot move further up,
                        // onBoundaryReached is called instead.
                        if (tvEpgTableViewState.moveUp().not()) onBoundaryReached()
                        true
                    }
                    // The other directions return the move result, so a failed move leaves the
                    // event unconsumed.
                    KeyEvent.KEYCODE_DPAD_DOWN -> tvEpgTableViewState.moveDown()
                    KeyEvent.KEYCODE_DPAD_LEFT -> tvEpgTableViewState.moveLeft()
                    KeyEvent.KEYCODE_DPAD_RIGHT -> tvEpgTableViewState.moveRight()
                    KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                        // Looks up the row at the focused channel index. A channel row reports its
                        // programme at the focused program index, and a category row reports its
                        // ad.
                        when (val item = items[tvEpgTableViewState.getPosition().channel]) {
                            is ListItem.ChannelItem -> {
                                onProgramClick(
                                    item.channel,
                                    item.channel.epgPrograms[tvEpgTableViewState.getPosition().program]
                                )
                                true
                            }
                            is ListItem.CategoryItem -> {
                                onChannelClick(item.category.ad)
                                true
                            }
                            else -> false
                        }
                    }
                    // Back is consumed after the callback, so it does not propagate further.
                    KeyEvent.KEYCODE_BACK -> {
                        onBackPressed()
                        true
                    }
                    else -> false
                }
            },
            Modifier
        )
        .focusable()
        .focusGroup()

    // User scrolling is off, so the list moves only through the state's scroll calls.
    LazyColumn(
        modifier = tvEpgModifier,
        state = verticalScrollState,
        userScrollEnabled = false,
        verticalArrangement = Arrangement.spacedBy(style.verticalSpacing)
    ) {
        items.forEachIndexed { index, item ->
            when (item) {
                is ListItem.ChannelItem -> {
                    // Rows are keyed by list index, and contentType lets rows with equal content
                    // share compositions.
                    item(
                        contentType = item.channel,
                        key = index
                    ) {
                        TvEpgRowItemList(
                            channel = item.channel,
                            theme = style,
                            spacing = epgWidth,
                            listState = horizontalScrollState,
                            focusedPosition = tvEpgTableViewState.getPosition(),
                            channelIndex = index,
                            isFocused = hasFocus
                        )
                    }
                }
                is ListItem.CategoryItem -> {
                    item(
                        contentType = item.category,
                        key = index
                    ) {
                        // The ad is drawn focused only when its row is the focused channel and the
                        // table itself has focus.
                        AdView(
                            ad = item.category.ad,
                            focused = index == tvEpgTableViewState.getPosition().channel &&
                                    hasFocus
                        )
                    }
                }
            }
        }
    }
}
