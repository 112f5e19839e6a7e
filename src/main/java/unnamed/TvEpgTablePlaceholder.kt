/*
 * Builds a fixed loading skeleton for the TV EPG screen: blank surfaces standing in for packages,
 * categories, a now-playing card and five schedule rows. TvEpgTablePlaceholder stacks the private
 * section builders top to bottom in that order, with spacers between them. Each builder draws only
 * PlaceholderSurface boxes with empty content, filled with the surface color that ThemeDimensions
 * reads from the current composition. Nothing is remembered between recompositions; the category
 * argument is the only input, and it only sets the packages section's alpha.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Loading placeholder for the TV EPG table.
 *
 * @param modifier Modifier for the placeholder container
 * @param category The packages placeholder is fully visible only for
 *   PACKAGES; for any other value it is drawn fully transparent.
 */
@Composable
fun TvEpgTablePlaceholder(
    modifier: Modifier = Modifier,
    category: PlaceholderCategory = PlaceholderCategory.NONE
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The packages section is composed for every category, so the category value changes only
        // the alpha passed to withAlpha, not which sections appear: PACKAGES gives 1.0f and every
        // other value, including the default NONE, gives 0.0f.
        PackagesPlaceholder(
            modifier = Modifier.withAlpha(
                when (category) {
                    PlaceholderCategory.PACKAGES -> 1.0f
                    else -> 0.0f
                },
            )
        )
        VerticalSpacer(Dimens.sectionSpacing)
        CategoriesPlaceholder()
        VerticalSpacer(Dimens.sectionSpacing)
        PlayingNowPlaceholder()
        VerticalSpacer(Dimens.sectionSpacing)
        // Each of the five rows is followed by an itemSpacing spacer, so the column ends with a
        // gap after the fifth row.
        repeat(5) {
            EpgRowPlaceHolder()
            VerticalSpacer(Dimens.itemSpacing)
        }
    }
}

// ============================================================
// Packages Placeholder
// ============================================================

/**
 * Loading placeholder for packages.
 *
 * Displays a placeholder surface above a row of 4 package card placeholders.
 */
@Composable
private fun PackagesPlaceholder(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This header surface has no size modifier, so its size comes from PlaceholderSurface
        // itself and its empty content.
        PlaceholderSurface(
            modifier = Modifier
                .background(ThemeDimensions.dimensions.colors.surface),
            content = {}
        )
        VerticalSpacer(Dimens.sectionSpacing)
        // spacedBy puts itemSpacing only between neighbouring cards, so the four package cards
        // have three gaps and no gap at either end.
        Row(
            horizontalArrangement = Arrangement.spacedBy(
                Dimens.itemSpacing
            ),
            verticalAlignment = Alignment.Top
        ) {
            repeat(4) {
                PackagePlaceholder()
            }
        }
    }
}

/** Single package card placeholder. */
@Composable
private fun PackagePlaceholder() {
    PlaceholderSurface(
        modifier = Modifier
            .size(Dimens.packageWidth, Dimens.cardHeight)
            .background(ThemeDimensions.dimensions.colors.surface),
        content = {}
    )
}

// ============================================================
// Categories Placeholder
// ============================================================

/**
 * Loading placeholder for categories.
 *
 * Displays a placeholder surface above a row of 10 category card placeholders.
 */
@Composable
private fun CategoriesPlaceholder() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PlaceholderSurface(
            modifier = Modifier
                .background(ThemeDimensions.dimensions.colors.surface),
            content = {}
        )
        // This section takes its gaps from the theme's spacing.large and spacing.medium rather
        // than from Dimens, so changing Dimens leaves these gaps as they are.
        Spacer(modifier = Modifier.height(ThemeDimensions.dimensions.spacing.large))
        Row(
            horizontalArrangement = Arrangement.spacedBy(
                ThemeDimensions.dimensions.spacing.medium
            ),
            verticalAlignment = Alignment.Top
        ) {
            // The ten category cards are separated by nine spacing.medium gaps.
            repeat(10) {
                CategoryPlaceholder()
            }
        }
    }
}

/** Single category card placeholder. */
@Composable
private fun CategoryPlaceholder() {
    // The width comes from Spacing.categoryWidth and the height from Dimens.cardHeight, so the
    // cards share their height with the package cards.
    PlaceholderSurface(
        modifier = Modifier
            .size(Spacing.categoryWidth, Dimens.cardHeight)
            .background(ThemeDimensions.dimensions.colors.surface),
        content = {}
    )
}

// ============================================================
// Playing Now Placeholder
// ============================================================

/**
 * Loading placeholder for "playing now" section.
 *
 * Displays a single card placeholder.
 */
@Composable
private fun PlayingNowPlaceholder() {
    // Uses the same size and color as a single category card.
    PlaceholderSurface(
        modifier = Modifier
            .size(Spacing.categoryWidth, Dimens.cardHeight)
            .background(ThemeDimensions.dimensions.colors.surface),
        content = {}
    )
}

// ============================================================
// EPG Row Placeholder
// ============================================================

/**
 * Loading placeholder for EPG table rows.
 *
 * Displays a square placeholder followed by three equally weighted placeholders.
 */
@Composable
private fun EpgRowPlaceHolder() {
    // The row holds one square box and three weighted boxes, separated by three spacing.medium
    // gaps. After the square and the gaps are laid out, the remaining width is split equally among
    // the weighted boxes. For example, a 1000 wide row with a 100 square and 20 gaps leaves 1000 -
    // 100 - 60 = 840, so each weighted box is 280 wide.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // size with a single value sets both width and height, which makes this box a square of
        // sizes.medium.
        PlaceholderSurface(
            modifier = Modifier
                .size(
                    ThemeDimensions.dimensions.sizes.medium
                )
                .background(ThemeDimensions.dimensions.colors.surface),
            content = {}
        )
        Spacer(modifier = Modifier.width(ThemeDimensions.dimensions.spacing.medium))
        // weight comes from the enclosing Row scope, and height matches the square so the whole
        // row has one uniform height.
        PlaceholderSurface(
            modifier = Modifier
                .weight(1f)
                .height(ThemeDimensions.dimensions.sizes.medium)
                .background(ThemeDimensions.dimensions.colors.surface),
            content = {}
        )
        Spacer(modifier = Modifier.width(ThemeDimensions.dimensions.spacing.medium))
        PlaceholderSurface(
            modifier = Modifier
                .weight(1f)
                .height(ThemeDimensions.dimensions.sizes.medium)
                .background(ThemeDimensions.dimensions.colors.surface),
            content = {}
        )
        Spacer(modifier = Modifier.width(ThemeDimensions.dimensions.spacing.medium))
        PlaceholderSurface(
            modifier = Modifier
                .weight(1f)
                .height(ThemeDimensions.dimensions.sizes.medium)
                .background(ThemeDimensions.dimensions.colors.surface),
            content = {}
        )
    }
}
