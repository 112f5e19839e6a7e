/*
 * Holds immutable groups of Compose dimensions in dp, split by use into spacing, sizes, corners,
 * list, row and placeholder table, plus a surface colour. Every field has a default, so
 * AppDimensions() is a complete set. A theme can supply other values by copying these data classes
 * and providing the copy through LocalAppDimensions.
 */
package unnamed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's Compose dimensions, read through [ThemeDimensions.dimensions] and [AppTheme.dimensions].
 */
@Immutable
data class AppDimensions(
    val spacing: SpacingDimens = SpacingDimens(),
    val sizes: SizeDimens = SizeDimens(),
    val corners: CornerDimens = CornerDimens(),
    val cornerRadius: CornerRadiusDimens = CornerRadiusDimens(),
    val shapes: ShapeDimens = ShapeDimens(),
    val list: ListDimens = ListDimens(),
    val row: RowDimens = RowDimens(),
    val colors: SurfaceColors = SurfaceColors(),
    val tableSizes: TableSizes = TableSizes(),
    val paddingMedium: Dp = 16.dp,
    val paddingLarge: Dp = 24.dp,
    val paddingXLarge: Dp = 32.dp,
    val paddingXXLarge: Dp = 40.dp,
)

/**
 * Several names share one value; for example item, itemSpacing, rowSpacing, smallSpacing and gap
 * are all 8.dp. Changing one of them leaves the others unchanged, so check each place that reads
 * the field.
 */
@Immutable
data class SpacingDimens(
    val extraSmall: Dp = 4.dp,
    val small: Dp = 8.dp,
    val medium: Dp = 16.dp,
    val large: Dp = 24.dp,
    val extraLarge: Dp = 32.dp,
    val item: Dp = 8.dp,
    val itemSpacing: Dp = 8.dp,
    val rowSpacing: Dp = 8.dp,
    val smallSpacing: Dp = 8.dp,
    val verticalSpacing: Dp = 16.dp,
    val horizontalPadding: Dp = 24.dp,
    val buttonHeight: Dp = 40.dp,
    val buttonSpacing: Dp = 16.dp,
    val contentPadding: Dp = 24.dp,
    val contentPaddingStart: Dp = 24.dp,
    val contentPaddingEnd: Dp = 24.dp,
    val contentStartPadding: Dp = 48.dp,
    val iconSize: Dp = 24.dp,
    val listBottomPadding: Dp = 48.dp,
    val listItemSpacing: Dp = 16.dp,
    val listStartPadding: Dp = 48.dp,
    val logoSize: Dp = 64.dp,
    val messageGap: Dp = 16.dp,
    val titleGap: Dp = 24.dp,
    val dialogPadding: Dp = 32.dp,
    val titleSpacing: Dp = 16.dp,
    val descriptionSpacing: Dp = 24.dp,
    val buttonPadding: Dp = 0.dp,
    val padding: Dp = 12.dp,
    val gap: Dp = 8.dp,
)

/**
 * The channel card here is 208 by 64, the same as the TableSizes cell defaults, but the two sets
 * are separate fields.
 */
@Immutable
data class SizeDimens(
    val buttonHeight: Dp = 40.dp,
    val carouselHeight: Dp = 200.dp,
    val channelCardWidth: Dp = 208.dp,
    val channelCardHeight: Dp = 64.dp,
    val contentPadding: Dp = 24.dp,
    val horizontalPadding: Dp = 24.dp,
    val verticalPadding: Dp = 12.dp,
    val iconSize: Dp = 24.dp,
    val iconSpacing: Dp = 8.dp,
    val logoSize: Dp = 64.dp,
    val medium: Dp = 48.dp,
    val qrCode: Dp = 160.dp,
)

/**
 * Radii for each element; dialogRadius is the largest at 16.dp.
 */
@Immutable
data class CornerDimens(
    val small: Dp = 4.dp,
    val label: Dp = 4.dp,
    val item: Dp = 8.dp,
    val regular: Dp = 8.dp,
    val button: Dp = 8.dp,
    val card: Dp = 8.dp,
    val logo: Dp = 8.dp,
    val dialogRadius: Dp = 16.dp,
    val badge: Dp = 8.dp,
)

/**
 * A second set of radii beside CornerDimens. primary at 8.dp equals CornerDimens.regular, but the
 * two are read separately.
 */
@Immutable
data class CornerRadiusDimens(val small: Dp = 4.dp, val primary: Dp = 8.dp, val secondary: Dp = 4.dp)

@Immutable
data class ShapeDimens(val cornerRadius: Dp = 8.dp)

@Immutable
data class ListDimens(val spacing: Dp = 16.dp)

@Immutable
data class RowDimens(val height: Dp = 64.dp)

/** The colour of the loading placeholders. */
@Immutable
data class SurfaceColors(val surface: Color = Color(0xFF2A2D35))

/** The cells of the guide's loading placeholder. */
@Immutable
data class TableSizes(val cellWidth: Dp = 208.dp, val cellHeight: Dp = 64.dp)

/**
 * Because this is a static local, changing the provided value recomposes the whole subtree below
 * the provider rather than only the composables that read it. Reads with no provider get the
 * all-default AppDimensions().
 */
val LocalAppDimensions = staticCompositionLocalOf { AppDimensions() }
