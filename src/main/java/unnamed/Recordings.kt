/*
 * Shows a vertical list of recordings as focusable TV cards, or a fixed set of grey placeholder
 * rows while data is loading. Recordings chooses between RecordingsPlaceholder and a LazyColumn of
 * RecordingItemList cards. Each card shows the channel logo, the channel name, the recording title
 * and a status label built by RecordingLabel. Clicks travel back up through a per-item lambda, so
 * the caller receives the Recording that was picked.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Border
import androidx.tv.material3.Card
import androidx.tv.material3.CardDefaults
import androidx.tv.material3.Text
import coil.compose.AsyncImage
import com.lorbetor.watch.R

/**
 * While isLoading is true, the recordings argument is ignored. When isLoading is false and the
 * list is empty, only an empty padded LazyColumn is composed, with no empty-state message.
 */
@Composable
fun Recordings(
    recordings: List<Recording> = emptyList(),
    isLoading: Boolean = false,
    onItemClick: (Recording) -> Unit = {}
) {
    // 1. Loading State
    if (isLoading) {
        RecordingsPlaceholder(
        )
        // Returning here keeps the placeholder and the real list from being composed together in
        // the same frame.
        return
    }

    // 2. List Container
    Box {
        LazyColumn(
            contentPadding = PaddingValues(
                horizontal = ListDimensions.horizontalPadding,
                vertical = ListDimensions.itemSpacing
            ),
            verticalArrangement = Arrangement.spacedBy(ListDimensions.itemSpacing)
        ) {
            // Each row gets its own lambda that captures its recording, so onItemClick receives
            // the item that was clicked rather than a shared value.
            items(recordings) { recording ->
                RecordingItemList(
                    recording = recording,
                    onClick = { onItemClick(recording) }
                )
            }
        }
    }
}

@Composable
fun RecordingItemList(
    recording: Recording,
    onClick: () -> Unit = {}
) {
    // The 1.05 scale and the border appear only when the card has focus; unfocused cards keep the
    // library's defaults, apart from the container colour.
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.colors(
            containerColor = ColorPalette.swatch17,
        ),
        scale = CardDefaults.scale(
            focusedScale = 1.05f,
        ),
        border = CardDefaults.border(
            focusedBorder = Border(
                border = BorderStroke(
                    2.dp,
                    color = ColorPalette.swatch2
                ),
                shape = RoundedCornerShape(ThemeDimensions.dimensions.cornerRadius.primary)
            )
        ),
    ) {
        // Logo, info and status label
        Row(
            modifier = Modifier.padding(ThemeDimensions.dimensions.spacing.medium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The logo string goes through ensureHttps before AsyncImage loads it. The image is
            // decorative, so it has no content description for accessibility.
            AsyncImage(
                model = recording.channel.logo.ensureHttps(),
                contentDescription = null,
                modifier = Modifier
                    .size(ThemeDimensions.dimensions.spacing.extraLarge)
                    .clip(RoundedCornerShape(ThemeDimensions.dimensions.cornerRadius.primary))
            )

            HorizontalSpacer(ThemeDimensions.dimensions.spacing.small)

            // A weight of 1f gives this column all width left after the logo, label and spacers,
            // which pushes the status label to the right edge.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = recording.channel.name,
                    color = ColorPalette.swatch2,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
                VerticalSpacer(ThemeDimensions.dimensions.spacing.medium)
                // The title is cut to one line with an ellipsis, so long names cannot change the
                // card height. The channel name above has no such limit.
                Text(
                    text = recording.name,
                    color = ColorPalette.swatch2,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

            // Recording Status Label
            RecordingLabel(recording)

            HorizontalSpacer(ThemeDimensions.dimensions.spacing.large)
        }
    }
}


@Composable
private fun RecordingLabel(recording: Recording) {
    // For UNKNOWN status, nothing is drawn: no icon, no text and no spacer.
    if (recording.status == RecordingStatus.UNKNOWN) return

    val isUpcoming = recording.status == RecordingStatus.PENDING || recording.status == RecordingStatus.SCHEDULED
    val isOngoing = recording.status == RecordingStatus.RECORDING
    val isExpired = recording.status == RecordingStatus.RECORDED

    // PENDING, SCHEDULED and RECORDING all show the same "recording" text and icon. RECORDED shows
    // an expiry message instead.
    val labelText = when {
        isUpcoming || isOngoing -> stringResource(R.string.recording)
        // expiresAt is read as ISO_8601_UTC and rewritten as ISO_LOCAL_DATE_SLASH before it is
        // placed into the expires_on string.
        isExpired -> stringResource(R.string.expires_on, recording.expiresAt.convertDateFormat(DateFormatSpec.ISO_8601_UTC, DateFormatSpec.ISO_LOCAL_DATE_SLASH))
        else -> ""
    }

    val iconRes = when {
        isUpcoming || isOngoing -> R.drawable.ic_recording_library
        isExpired -> R.drawable.ic_recorded_library
        else -> -1
    }

    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(ThemeDimensions.dimensions.spacing.large)
        )
        HorizontalSpacer(ThemeDimensions.dimensions.spacing.small)

        Text(
            text = labelText,
            color = ColorPalette.labelText,
            fontSize = 12.sp,
        )
    }
}

@Composable
fun RecordingsPlaceholder() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(ListDimensions.itemSpacing)
    ) {
        // Exactly ten rows are drawn, whatever number of recordings later arrives. This is a plain
        // Column, so rows that do not fit on screen are still composed.
        for (index in 0 until 10) {
            RecordingItemListPlaceholder(
            )
        }
    }
}

@Composable
fun RecordingItemListPlaceholder() {
    // Each row matches only the card's width; its height comes from
    // PlaceholderDimensions.itemHeight, and its corners use the secondary radius rather than the
    // card's primary one.
    PlaceholderBlock(
        modifier = Modifier
            .fillMaxWidth()
            .height(PlaceholderDimensions.itemHeight)
            .clip(RoundedCornerShape(ThemeDimensions.dimensions.cornerRadius.secondary))
    )
}
