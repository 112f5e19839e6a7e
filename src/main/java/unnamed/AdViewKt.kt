/*
 * Draws an ad as a full-size, non-focusable box with padding and a rounded border colored by the
 * caller's focused flag, holding an image loaded with Coil and clipped to the same corner radius.
 */
package unnamed

import coil.compose.AsyncImage
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale

/**
 * Advertisement card: shows the ad's image inside a rounded border
 * whose color depends on whether the card is focused.
 * Nothing is drawn for [AdItem.EMPTY].
 */
@Composable
fun AdView(
    modifier: Modifier = Modifier,
    ad: AdItem,
    focused: Boolean = false
) {
    // Returns before composing anything, so an empty ad leaves its slot blank.
    if (ad == AdItem.EMPTY) return

    val colors = ThemeColors
    // The card itself cannot take focus, so this color follows only the focused argument.
    val borderColor = if (focused) colors.focusedColor else colors.defaultColor
    val palette = PaletteColors

    Box(
        modifier = modifier
            .fillMaxSize()
            .focusable(enabled = false) // Ads don't need focus
            .padding(Spacing.padding)
            .border(Dimens.borderWidth, borderColor, RoundedCornerShape(palette.cornerRadius)),
        contentAlignment = Alignment.Center
    ) {
        val contentModifier = Modifier
            .focusable(enabled = false)
            .fillMaxWidth()
            .clip(RoundedCornerShape(palette.cornerRadius))

        val url = ad.image

        // The image loads from the result of ensureHttps, not from the raw ad.image.
        val optimizedUrl = url.ensureHttps()

        // Crop fills the width and cuts off overflow; a null description keeps the image out of
        // accessibility services.
        AsyncImage(
            modifier = contentModifier,
            model = optimizedUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
    }
}
