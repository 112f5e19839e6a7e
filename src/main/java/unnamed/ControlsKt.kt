/*
 * Draws a stateless row of four TV icon buttons: favorite, volume, captions and settings. Each
 * button reports clicks only through its own callback. Each icon comes from the flags passed in,
 * so the caller must change isFavorite, isMuted or subtitleState and recompose before an icon
 * changes. Only the favorite button is tied to the passed focus requesters, which lets the caller
 * put focus into the row and decide where left navigation goes from it.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.tv.material3.Icon
import androidx.tv.material3.IconButton
import androidx.tv.material3.IconButtonDefaults
import com.lorbetor.watch.R

@Composable
internal fun Controls(
    modifier: Modifier = Modifier,
    isFavorite: Boolean = false,
    isMuted: Boolean = false,
    subtitleState: SubtitleState = SubtitleState.NONE,
    focusRequester: FocusRequester = FocusRequester(),
    leftFocusRequester: FocusRequester = FocusRequester(),
    onFavoriteClick: () -> Unit = {},
    onVolumeClick: () -> Unit = {},
    onCaptionsClick: () -> Unit = {},
    onSettingsClick: () -> Unit = {}
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(
            space = Dimens.controlsSpacing
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // All four buttons share one colour set: a ThemeColors container, swatch17 for content
        // when not focused, and ThemeColors.focusedContentColor when focused. Requesting focus on
        // focusRequester from outside lands here, on the leftmost button.
        IconButton(
            // Moving focus left from this button goes to leftFocusRequester
            modifier = Modifier
                .focusRequester(focusRequester)
                .focusProperties {
                    left = leftFocusRequester
                },
            colors = IconButtonDefaults.colors(
                containerColor = ThemeColors.containerColor,
                contentColor = ColorPalette.swatch17,
                focusedContentColor = ThemeColors.focusedContentColor
            ),
            onClick = { onFavoriteClick() }
        ) {
            // Chooses the filled icon when isFavorite is true and the outline icon otherwise.
            // Clicking does not toggle it here.
            Icon(
                painter = painterResource(
                    if (isFavorite) {
                        R.drawable.ic_favorite_filled
                    } else {
                        R.drawable.ic_favorite
                    }
                ),
                contentDescription = null
            )
        }
        // This button and the two after it have no focus requester, so they are reached by normal
        // focus movement within the row.
        IconButton(
            onClick = { onVolumeClick() },
            colors = IconButtonDefaults.colors(
                containerColor = ThemeColors.containerColor,
                contentColor = ColorPalette.swatch17,
                focusedContentColor = ThemeColors.focusedContentColor
            )
        ) {
            // Shows volume_off while isMuted is true and volume_up otherwise.
            Icon(
                painter = painterResource(
                    if (isMuted) {
                        R.drawable.ic_volume_off
                    } else {
                        R.drawable.ic_volume_up
                    }
                ),
                contentDescription = null
            )
        }
        IconButton(
            onClick = { onCaptionsClick() },
            colors = IconButtonDefaults.colors(
                containerColor = ThemeColors.containerColor,
                contentColor = ColorPalette.swatch17,
                focusedContentColor = ThemeColors.focusedContentColor
            )
        ) {
            Icon(
                painter = painterResource(
                    when (subtitleState) {
                        // Only NONE gets the plain caption icon. The else branch gives every other
                        // SubtitleState the "on" icon.
                        SubtitleState.NONE -> R.drawable.ic_closed_caption
                        else -> R.drawable.ic_closed_caption_on
                    }
                ),
                contentDescription = null
            )
        }
        IconButton(
            onClick = { onSettingsClick() },
            colors = IconButtonDefaults.colors(
                containerColor = ThemeColors.containerColor,
                contentColor = ColorPalette.swatch17,
                focusedContentColor = ThemeColors.focusedContentColor
            )
        ) {
            // The settings icon comes from a helper and never depends on any passed state.
            ComposeHelper.settingsIcon()
        }
    }
}
