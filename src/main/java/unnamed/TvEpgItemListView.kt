/*
 * Draws one program tile of a TV programme guide at a width and height the caller supplies, and
 * the tile never takes focus itself. TvEpgItemListView sets the background from the highlighted
 * flag and the border from focus or recording state. It then stacks the title, the description and
 * an optional time row, with a live icon at the end. The private RecordingLabel draws the status
 * pill inside that time row. Both the recording border and the label use the same test on status,
 * cancellation and partial flags, so they appear together once the time row is present.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.lorbetor.watch.R

/**
 * Draws the status text as an 8sp one-line pill on swatch14, the same color as the recording
 * border, so the two read as one marker.
 */
@Composable
private fun RecordingLabel(status: RecordingStatus) {
    Box(
        modifier = Modifier.background(
            color = ColorPalette.swatch14,
            shape = RoundedCornerShape(AppTheme.dimensions.corners.label)
        )
    ) {
        Text(
            text = status.label,
            modifier = Modifier.padding(
                horizontal = AppTheme.dimensions.spacing.small,
                vertical = AppTheme.dimensions.spacing.small
            ),
            color = Color.White,
            fontSize = 8.sp,
            lineHeight = 10.sp,
            maxLines = 1
        )
    }
}

/**
 * marginStart is used as the tile's width, not as a start offset. The tile's height comes from
 * style.height.
 */
@Composable
fun TvEpgItemListView(
    style: EpgItemStyle = EpgItemStyle.default(),
    marginStart: Dp,
    epgProgram: EpgProgram,
    highlighted: Boolean = false,
    focused: Boolean = false
) {
    // Background color is picked again whenever the highlighted state changes
    val backgroundColor by remember(highlighted) {
        mutableStateOf(
            if (highlighted) {
                // At 0.4 alpha the highlight color lets whatever lies behind the tile show
                // through.
                ColorPalette.swatch20.copy(alpha = 0.4f)
            } else {
                ColorPalette.swatch16
            }
        )
    }

    // Determine border modifier based on state
    val borderModifier = when {
        // Focus takes priority over recording state, because when stops at the first match. A
        // focused tile that is also recorded gets only the 2dp white border, with FocusStyle
        // corners.
        focused -> Modifier.border(
            width = 2.dp,
            color = Color.White,
            shape = RoundedCornerShape(FocusStyle.cornerRadius)
        )
        // A tile gets the 1dp recording border only when its status is not UNKNOWN and it is
        // neither cancelled nor partial. For example, a partial program with a known status falls
        // through to the plain Modifier.
        epgProgram.recordingStatus != RecordingStatus.UNKNOWN && !epgProgram.isCancelled && !epgProgram.isPartial -> {
            Modifier.border(
                width = 1.dp,
                color = ColorPalette.swatch14,
                shape = RoundedCornerShape(AppTheme.dimensions.corners.item)
            )
        }
        else -> Modifier
    }

    // Modifier order matters here. The background is drawn before the border, and clip comes last,
    // so it clips only the Row content drawn inside and not the background or border.
    Box(
        modifier = Modifier
            .focusable(false) // IMPORTANT: Disable focus for all EPG items
            .size(width = marginStart, height = style.height)
            .background(color = backgroundColor, shape = RoundedCornerShape(AppTheme.dimensions.corners.item))
            .then(borderModifier)
            .clip(RoundedCornerShape(AppTheme.dimensions.corners.item)),
        contentAlignment = Alignment.Center
    ) {
        // The text column takes weight 1f, so the trailing icon keeps its own size, and long text
        // is ellipsized instead of pushing the icon out.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Main content column (text content)
            Column(modifier = Modifier.weight(1f).padding(horizontal = AppTheme.dimensions.spacing.medium)) {
                Text(
                    text = epgProgram.title,
                    color = Color.White,
                    fontSize = 12.sp,
                    lineHeight = 10.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                Spacer(modifier = Modifier.height(AppTheme.dimensions.spacing.small))

                Text(
                    text = epgProgram.description,
                    modifier = Modifier.padding(end = EpgDimens.textEndPadding),
                    color = Color.White,
                    fontSize = 10.sp,
                    lineHeight = 10.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                Spacer(modifier = Modifier.height(AppTheme.dimensions.spacing.small))

                // Time and recording status row
                if (epgProgram.startTime.isNotEmpty() && epgProgram.endTime.isNotEmpty()) {
                    // This row appears only when both time strings are non-empty. Because the
                    // recording label sits inside it, an empty start or end time hides the label
                    // too.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A live program shows the uppercased live label instead of a time range.
                        // Otherwise both ISO 8601 times are converted to AM/PM form and placed
                        // into the epg_duration string.
                        val timeText = if (epgProgram.isLive) {
                            stringResource(StringResources.label_live).uppercase()
                        } else {
                            val startTime = epgProgram.startTime.convertDateFormat(DateFormatSpec.ISO_8601, DateFormatSpec.AM_PM)
                            val endTime = epgProgram.endTime.convertDateFormat(DateFormatSpec.ISO_8601, DateFormatSpec.AM_PM)
                            stringResource(StringResources.epg_duration, startTime, endTime)
                        }

                        Text(
                            text = timeText,
                            color = Color.White,
                            fontSize = 10.sp,
                            lineHeight = 10.sp,
                            maxLines = 1
                        )

                        Spacer(modifier = Modifier.width(AppTheme.dimensions.spacing.small))

                        if (epgProgram.recordingStatus != RecordingStatus.UNKNOWN && !epgProgram.isCancelled && !epgProgram.isPartial) {
                            RecordingLabel(epgProgram.recordingStatus)
                        }
                    }
                }
            }
            // Currently playing indicator (trailing)
            if (epgProgram.isLive && !epgProgram.isCancelled) {
                // The icon appears only for live programs that are not cancelled. Its null
                // contentDescription marks it as decorative for accessibility services.
                Icon(
                    painter = painterResource(R.drawable.ic_currently_playing),
                    contentDescription = null,
                    modifier = Modifier.padding(end = EpgDimens.iconEndPadding),
                    tint = Color.White
                )
            }
        }
    }
}
