package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Fixed dimensions of the Compose screens and dialogs. */
object Dimens {
    val Small = 8.dp
    val Medium = 16.dp
    val Large = 24.dp
    val EdgePadding = 48.dp
    val TextStartPadding = 16.dp
    val TitleTopPadding = 24.dp
    val borderWidth = 2.dp
    val buttonSpacing = 16.dp
    val cardCornerRadius = 8.dp
    val cardHeight = 64.dp
    val collapsedCategoriesSpacing = 8.dp
    val contentSpacing = 16.dp
    val controlsSpacing = 16.dp
    val cornerRadius = 8.dp
    val horizontalPadding = 24.dp
    val iconSize = 24.dp
    val iconSmall = 16.dp
    val itemSpacing = 8.dp
    val largeSpacing = 24.dp
    val messageSpacing = 16.dp
    val messageTopPadding = 24.dp
    val noSpacing = 0.dp
    val packageWidth = 160.dp
    val padding = 16.dp
    val paddingLarge = 24.dp
    val paddingSmall = 4.dp
    val sectionSpacing = 24.dp
    val spacerWidth = 8.dp
    val spacing = 8.dp
    val tableTopSpacing = 16.dp
    val trailingSpacing = 16.dp
}

/** Sizes of tiles, placeholders and controls. */
object Spacing {
    val padding = 4.dp
    val categoryWidth = 160.dp
    val controlHeight = 48.dp
    val tileSize = 160.dp
}

/** Corner radii. */
object Corners {
    val small = 4.dp
    val button = 8.dp
    val card = 16.dp
    val image = 8.dp
}

/** Colours of the Compose screens and dialogs. */
object ThemeColors {
    val containerColor = Color.Transparent
    val focusedContentColor = Color.Black
    val dialogText = Color.White
    val foreground = Color.White
    val highlight = ColorPalette.swatch13
    val focusedColor = Color.White
    val defaultColor = Color.Transparent
    val titleColor = Color.White
    val descriptionColor = ColorPalette.swatch2
}

/** Placeholder and ad frame look. */
object PaletteColors {
    val cornerRadius = 8.dp
    val placeholderColor = ColorPalette.swatch17
}

/** Text colours of the dialogs. */
object AppColors {
    val textPrimary = Color.White
    val textSecondary = ColorPalette.swatch2
}

/** Background of the dialogs. */
val DialogBackground = ColorPalette.swatch16

/** Background of a guide row's channel card. */
val TvRowBackgroundColor = ColorPalette.swatch17

/** Focused, unselected category button. */
val FocusedCategoryColor = ColorPalette.swatch19

/** Resting container of the now-playing button. */
val ButtonContainerColor = ColorPalette.swatch17

/** Package and "Recordings & Favorites" buttons. */
val colorOnSurface = ColorPalette.swatch17

/** A highlighted package. */
val colorSelected = ColorPalette.swatch13

/** Content cards. */
val CardContainerColor = ColorPalette.swatch17

/** A nearby device's button. */
val DeviceButtonColor = ColorPalette.swatch17

/** The mark of the connected device. */
val ConnectedIconColor = Color(0xFF43A047)

/** The progress indicator of the device search. */
val IndicatorColor = ColorPalette.swatch13

/** Paddings and gaps of the recordings list. */
object ListDimensions {
    val horizontalPadding = 16.dp
    val itemSpacing = 8.dp
}

/** Loading placeholders of the lists. */
object PlaceholderDimensions {
    val itemHeight = 72.dp
}

/** Gaps and strokes of the package row. */
object SpacingDimensions {
    val divider = 8.dp
    val itemPadding = 8.dp
    val borderWidth = 2.dp
}

/** Size of a package button. */
object ButtonDimensions {
    val width = 160.dp
    val height = 48.dp
}

/** Corners of the package buttons. */
object CornerDimensions {
    val radius = 8.dp
}

/** Colours of the recordings and favorites dialog. */
object ContentAnimation {
    val selectedButtonColor = colorSelected
    val panelBackgroundColor = ColorPalette.swatch17
}
