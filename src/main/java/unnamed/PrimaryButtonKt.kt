/*
 * Composable button that fills the available width at the theme's button height. Its colors come
 * from a ButtonVariant, and its content is either a standalone IconImage or an optional tinted
 * icon followed by one line of bold text. onFocusChanged copies focus into local state, and that
 * state picks the focused or unfocused text and icon colors. Container colors go to Button, which
 * switches them on focus by itself. The color values are remembered per variant, so they are
 * recomputed only when the variant changes.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Text

@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    config: IconSpec = IconSpec(),
    focusRequester: FocusRequester = remember { FocusRequester() },
    variant: ButtonVariant = ButtonVariant.NORMAL,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    iconOnly: Boolean = false,
    text: String = ""
) {

    // Starts false and stays false until the first focus event, so the first frame always uses the
    // unfocused colors.
    var isButtonFocused by remember { mutableStateOf(false) }
    // The state is never written after creation; a new variant key re-runs the block instead.
    val containerColor by remember(variant) {
        mutableStateOf(
            when (variant) {
                ButtonVariant.NORMAL -> ColorPalette.swatch13
                ButtonVariant.INVERSE -> ColorPalette.swatch10
            }
        )
    }
    val focusedContainerColor by remember(variant) {
        mutableStateOf(
            when (variant) {
                // The NORMAL focused container is the same swatch at 10% alpha.
                ButtonVariant.NORMAL -> ColorPalette.swatch13.copy(alpha = .1f)
                // For INVERSE the focused container is Color.White, the same value used for content.
                // This is why INVERSE's focused content color below switches to Color.Black.
                ButtonVariant.INVERSE -> Color.White
            }
        )
    }
    // Both variants use white for unfocused content.
    val contentColor by remember(variant) {
        mutableStateOf(
            when (variant) {
                ButtonVariant.NORMAL -> Color.White
                ButtonVariant.INVERSE -> Color.White
            }
        )
    }
    val focusedContentColor by remember(variant) {
        mutableStateOf(
            when (variant) {
                ButtonVariant.NORMAL -> Color.White
                ButtonVariant.INVERSE -> Color.Black
            }
        )
    }
    // The caller's modifier comes first, then full width, the themed height, and the focus hooks
    // that keep isButtonFocused current.
    val m = modifier
        .fillMaxWidth()
        .height(AppTheme.dimensions.sizes.buttonHeight)
        .focusRequester(focusRequester = focusRequester)
        .onFocusChanged {
            isButtonFocused = it.isFocused
        }
    // Content colors are not passed to ButtonDefaults.colors; they are applied by hand inside from
    // isButtonFocused.
    Button(
        onClick = onClick,
        modifier = m,
        enabled = enabled,
        shape = ButtonDefaults.shape(shape = RoundedCornerShape(AppTheme.dimensions.corners.button)),
        colors = ButtonDefaults.colors(
            containerColor = containerColor,
            focusedContainerColor = focusedContainerColor
        )
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {

            // In icon-only mode, config and text are ignored and IconImage is tinted with the
            // variant's current content color.
            if (iconOnly) {
                val color =
                    if (isButtonFocused) focusedContentColor else contentColor
                IconImage(
                    padding = 6.dp,
                    iconColor = color,
                )
            } else {
                // With Icon.None, both the icon and its spacer are skipped, so the text sits
                // centered alone.
                if (config.icon != IconSpec.Icon.None) {
                    val iconSize = config.icon.size
                    // The icon uses the tint pair from config, not the variant's content colors.
                    val iconColor = if (isButtonFocused) {
                        config.icon.focusedTint
                    } else {
                        config.icon.tint
                    }
                    Image(
                        painter = painterResource(
                            config.icon.drawableRes
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(iconSize),
                        colorFilter = ColorFilter.tint(iconColor)
                    )
                    HorizontalSpacer(AppTheme.dimensions.sizes.iconSpacing)
                }
                val fontSize = 14.sp
                // Text is limited to one line at 14sp bold, so longer text is cut at the button's
                // width.
                Text(
                    text = text,
                    color = if (isButtonFocused) focusedContentColor else contentColor,
                    fontSize = fontSize,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 8.sp,
                    maxLines = 1,
                )
            }
        }
    }

}
