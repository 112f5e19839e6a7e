package unnamed

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Composable that renders a single channel row including:
 * - Leading channel metadata panel
 * - Horizontally scrollable EPG items
 *
 * @param channel Channel entity containing EPG data
 * @param theme Theme props supplying item dimensions and paddings
 * @param spacing Spacing value passed on to each EPG program cell
 * @param listState LazyListState of the horizontal program list
 * @param focusedPosition Currently focused program/channel pair for highlight logic
 * @param channelIndex Index of this channel, compared with the focused channel number
 * @param isFocused Whether this row currently owns focus context
 */
@Composable fun TvEpgRowItemList(
  channel: Channel2,
  theme: TvEpgTableViewProps = TvEpgTableViewProps.getDefault(),
  spacing: Dp,
  listState: LazyListState,
  focusedPosition: Position,
  channelIndex: Int,
  isFocused: Boolean,
) {
  Row(
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The channel panel sits outside the LazyRow, so it stays put while the programs scroll.
    ChannelItemList(channel = channel, props = theme)

    // The row itself takes no focus, so focus lands on the program cells.
    LazyRow(
      modifier = Modifier
        .focusable(false)
        .padding(start = theme.spacingBetweenChannelAndEpg),
      state = listState,
      horizontalArrangement = Arrangement.spacedBy(theme.spacingBetweenEpgs),
      reverseLayout = false,
    ) {
      // Keys are list positions, so cell state follows the index rather than the program when the
      // list changes.
      items(
        count = channel.epgPrograms.size,
        key = { index -> index },
      ) { index ->
        val program = channel.epgPrograms[index]
        // Highlight needs all three checks to hold. A row without focus never highlights a cell,
        // even when the program and channel indices match the focused position.
        val isCurrentPositionFocused =
          index == focusedPosition.program && channelIndex == focusedPosition.channel && isFocused
        // A cell asks for focus only when both its channel and its program are selected, and never
        // when the program is a placeholder.
        val shouldRequestFocus =  channel.isSelected && program.isSelected && !program.isPlaceholder
        TvEpgItemListView(EpgItemStyle(theme.channelHeight), spacing, program, shouldRequestFocus, isCurrentPositionFocused)
      }
    }
  }
}
