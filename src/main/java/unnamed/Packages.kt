package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Border
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Text
import com.lorbetor.watch.R

/**
 * A column with the "channels" label and a horizontal row of [Package] buttons,
 * followed by the "Recordings & Favorites" button.
 *
 * @param modifier optional [Modifier] for the row of packages.
 * @param packages [List] of [Package] to be populated within this row.
 * @param isSelected shows a loading indicator on the active [Package] instead of its logo.
 * @param focusRequester focus requester attached to the row.
 * @param onFocusProperties applies [FocusProperties] to each [Package] button.
 * @param onPackage handle a click on a [Package] in the row.
 * @param onClick handle a click event for the "Recordings & Favorites" button.
 */
@Composable
fun Packages(
    modifier: Modifier = Modifier,
    packages: List<Package>,
    isSelected: Boolean = false,
    focusRequester: FocusRequester = FocusRequester(),
    onFocusProperties: FocusProperties.() -> Unit = {},
    onPackage: (Package) -> Unit = {},
    onClick: () -> Unit = {},
) {
    // The Column is built from a fresh Modifier, so the caller's modifier reaches only the package
    // row below, not this column. The column is itself focusable.
    Column(
        modifier = Modifier
            .focusable(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The label comes from resources, so it follows the current locale.
        val label = stringResource(R.string.channels)

        Text(
            text = label,
            color = Color.White,
            fontWeight = FontWeight.Bold,
            lineHeight = 10.sp,
        )

        Divider(SpacingDimensions.divider)

        // The caller's modifier and the focus requester go on the LazyRow, so requesting focus
        // targets the row rather than the label. The row height comes from the theme, so taller
        // buttons get clipped or leave a gap.
        val packagesRowModifier = modifier
            .focusRequester(focusRequester)
            .fillMaxWidth()
            .height(ThemeDimensions.dimensions.row.height)

        // Evenly space the items of the row.
        val packagesRowArrangement = Arrangement.spacedBy(ThemeDimensions.dimensions.spacing.item)

        // A button is used to represent each package. Packages
        // are shown horizontally in a row.
        LazyRow(
            modifier = packagesRowModifier,
            horizontalArrangement = packagesRowArrangement,
            verticalAlignment = Alignment.CenterVertically,
            content = {
                itemsIndexed(packages) { _, pkg ->
                    PackageItem(
                        pkg = pkg,
                        isSelected = isSelected && pkg.isActive,
                        onPackage = onPackage,
                        onFocusProperties = onFocusProperties,
                    )
                }

                // Recordings & Favorites - last item of the row
                item {
                    // This button always follows the packages, even when the list is empty. It
                    // gets no modifier here, so only its own start padding and height apply.
                    RecordingsAndFavorites(onClick = onClick)
                }
            },
        )
    }
}

/** The "Recordings & Favorites" button shown at the end of [Packages]. */
@Composable
fun RecordingsAndFavorites(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Recordings & Favorites - button
    Button(
        onClick = onClick,
        modifier = modifier
            .padding(start = SpacingDimensions.itemPadding)
            .height(ButtonDimensions.height),
        shape = ButtonDefaults.shape(
            shape = RoundedCornerShape(CornerDimensions.radius),
            focusedShape = RoundedCornerShape(CornerDimensions.radius),
        ),
        colors = ButtonDefaults.colors(
            containerColor = colorOnSurface,
            focusedContainerColor = colorOnSurface,
        ),
        border = ButtonDefaults.border(
            focusedBorder = Border(BorderStroke(SpacingDimensions.borderWidth, Color.White)),
        ),
        scale = ButtonDefaults.scale(focusedScale = 1.05f),
        content = {
            Text(
                modifier = modifier.padding(top = SpacingDimensions.itemPadding),
                text = stringResource(R.string.recordings_favorites),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
            )
        },
    )
}

/** A single package button of [Packages]. */
@Composable
fun PackageItem(
    pkg: Package,
    isSelected: Boolean = false,
    onPackage: (Package) -> Unit = {},
    onFocusProperties: FocusProperties.() -> Unit = {},
) {
    // Highlighted packages get a translucent selection color.
    val containerColor = if (pkg.isSelected) {
        // At 40% alpha the selection color is blended over whatever lies behind the button. The
        // same color is used focused and unfocused, so focus shows only through the white border
        // and the 1.05 scale.
        colorSelected.copy(alpha = 0.4f)
    } else {
        // Buttons that are not highlighted use the plain surface color for both states, the same
        // as the Recordings & Favorites button.
        colorOnSurface
    }

    // Package - button
    Button(
        onClick = { onPackage(pkg) },
        modifier = Modifier
            .width(ButtonDimensions.width)
            .height(ButtonDimensions.height)
            .padding(start = SpacingDimensions.itemPadding)
            .wrapContentSize(Alignment.Center)
            .focusProperties { onFocusProperties() },
        shape = ButtonDefaults.shape(
            shape = RoundedCornerShape(CornerDimensions.radius),
            focusedShape = RoundedCornerShape(CornerDimensions.radius),
        ),
        colors = ButtonDefaults.colors(
            containerColor = containerColor,
            focusedContainerColor = containerColor,
        ),
        border = ButtonDefaults.border(
            focusedBorder = Border(BorderStroke(SpacingDimensions.borderWidth, Color.White)),
        ),
        scale = ButtonDefaults.scale(focusedScale = 1.05f),
        content = {
            when {
                // A loading indicator takes the place of the logo.
                isSelected -> Box(
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    // This shows only when the row-level isSelected is true and this package is
                    // active. If several packages are active, each of them shows an indicator.
                    LoadingIndicator()
                }

                else -> ImageView(
                    model = ImageUrls.build(pkg.logo),
                    contentDescription = null,
                )
            }
        },
    )
}
