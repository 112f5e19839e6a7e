/*
 * Renders a TV button that grows slightly on focus and whose icon and label tint flips while
 * pressed. The composable creates an interaction source, hands it to Button, reads the pressed
 * state back from it, and uses that state to pick one tint for both icon and label. Icon content
 * adds a drawable before the label; Text content shows only the label.
 */
package com.lorbetor.uiLogic.ui.theme.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonColors
import androidx.tv.material3.ButtonDefaults
import unnamed.ColorPalette
import unnamed.Dimens
import unnamed.HorizontalSpacer
import androidx.tv.material3.Icon
import unnamed.PaletteColors
import androidx.tv.material3.Text
import unnamed.ThemeColors

/**
 * Draws an optional icon and a one-line label inside Button. Default colors come from the
 * file-level values at the bottom.
 */
@Composable
fun SimpleButton(
    modifier: Modifier = Modifier,
    content: ButtonContent,
    onClick: () -> Unit = {},
    colors: ButtonColors = ButtonDefaults.colors(
        contentColor = disabledContentColor,
        containerColor = borderStroke,
    ),
) {

    // The same source is passed to Button, so the press state read here reflects that button's
    // presses.
    val interactionSource = remember { MutableInteractionSource() }
    // Held as State, so the button content recomposes when a press starts or ends.
    val isPressed = interactionSource.collectIsPressedAsState()

    Button(
        onClick = onClick,
        modifier = modifier
            .height(IntrinsicSize.Min)
            .padding(Dimens.contentSpacing),
        // Slightly enlarge the button while it is focused
        scale = ButtonDefaults.scale(focusedScale = 1.05f),
        shape = ButtonDefaults.shape(
            shape = RoundedCornerShape(PaletteColors.cornerRadius),
            focusedShape = RoundedCornerShape(PaletteColors.cornerRadius),
        ),
        colors = colors,
        interactionSource = interactionSource
    ) {

        // Pressed uses the highlight color, otherwise the foreground color. The tint comes from
        // the file-level values and not from the colors parameter, so passing other colors changes
        // the container but not the icon or label.
        val iconColor = if (isPressed.value) containerColor else contentColor

        Row(
            modifier = Modifier.fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Text content skips this branch and draws no icon; the icon has a null
            // contentDescription.
            if (content is ButtonContent.Icon) {
                Icon(
                    painter = painterResource(id = content.iconRes),
                    tint = iconColor,
                    contentDescription = null
                )
            }
            // An Icon with the default empty text gets no gap, giving an icon-only button. Any
            // non-empty text gets contentSpacing, including Text content, where the gap sits
            // before the label with no icon to its left.
            HorizontalSpacer(if (content.text.isEmpty()) Dimens.noSpacing else Dimens.contentSpacing)
            Text(
                content.text,
                color = iconColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 10.sp,
                maxLines = 1
            )
        }
    }
}

/**
 * Default container color; the default content color, disabledContentColor, equals contentColor.
 */
private val borderStroke = ColorPalette.buttonBackground
private val containerColor = ThemeColors.highlight
private val contentColor = ThemeColors.foreground
private val disabledContentColor = ThemeColors.foreground
