/*
 * Renders a list of Favorite entries as a two-column grid of focusable TV cards. Favorites passes
 * each entry to FavoriteItemList and wraps the click, so the caller's onItemClick receives the
 * entry whose card was pressed. Each card shows a logo loaded by Coil from favorite.logo after
 * ensureHttps, the entry's name and lcn text, and a heart icon. Spacing comes from ThemeDimensions
 * and corner rounding from Dimens.cardCornerRadius.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Border
import androidx.tv.material3.Card
import androidx.tv.material3.CardDefaults
import androidx.tv.material3.Text
import coil.compose.AsyncImage
import com.lorbetor.watch.R

@Composable
fun FavoriteItemList(favorite: Favorite, onClick: () -> Unit = {}) {
    // Focus is shown two ways: the card grows to 1.05 times its size and gets a 2dp white border,
    // rounded to the same radius used to clip the logo.
    Card(
        onClick = onClick,
        colors = CardDefaults.colors(
            containerColor = ColorPalette.swatch17,
        ),
        scale = CardDefaults.scale(focusedScale = 1.05f),
        border = CardDefaults.border(
            focusedBorder = Border(
                BorderStroke(
                    2.dp,
                    Color.White
                ),
                shape = RoundedCornerShape(Dimens.cardCornerRadius)
            )
        ),
        modifier = Modifier.fillMaxWidth()
    ){
        Row(
            modifier = Modifier
                .padding(ThemeDimensions.dimensions.spacing.small),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With contentDescription null, accessibility services skip the logo, and the name
            // text below labels the card.
            AsyncImage(
                model = favorite.logo.ensureHttps(),
                contentDescription = null,
                modifier = Modifier
                    .size(ThemeDimensions.dimensions.spacing.logoSize)
                    .clip(RoundedCornerShape(Dimens.cardCornerRadius))
            )
            HorizontalSpacer(ThemeDimensions.dimensions.spacing.large)

            // weight(1f) gives the text column all the width the logo, heart and spacers leave, so
            // long names cannot push the heart out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment =  Alignment.Start
            ) {
                Text(
                    modifier = Modifier,
                    text = favorite.name,
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,

                    )
                // Places a small gap between the bold 14sp name and the 12sp lcn line beneath it.
                VerticalSpacer(ThemeDimensions.dimensions.spacing.small)
                Text(
                    modifier = Modifier,
                    text = favorite.lcn,
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
            }
            HorizontalSpacer(ThemeDimensions.dimensions.spacing.large)
            // The heart is a fixed drawable with no state, so every card shows it filled whatever
            // the entry holds.
            Image(
                painter = painterResource(
                    R.drawable.ic_favorite_heart_on
                ),
                contentDescription = null
            )

            // Trailing spacer keeps the heart off the card's right edge.
            HorizontalSpacer(ThemeDimensions.dimensions.spacing.large)
        }
    }
}

@Composable
fun Favorites(
    list: List<Favorite> = emptyList(),
    onItemClick: (Favorite) -> Unit = {}
) {

    // GridCells.Fixed(2) keeps two equal columns at any screen width. For example, five entries
    // give three rows, with the last row holding one card. An empty list shows no cards, only the
    // padding.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(horizontal = ThemeDimensions.dimensions.spacing.medium, vertical = ThemeDimensions.dimensions.spacing.medium),
        horizontalArrangement = Arrangement.spacedBy(ThemeDimensions.dimensions.spacing.medium),
        verticalArrangement = Arrangement.spacedBy(ThemeDimensions.dimensions.spacing.medium)
    ) {
        // The click lambda captures this row's item, so each card reports its own entry and not
        // the last one in the list.
        items(list) { item ->
            FavoriteItemList(
                favorite = item,
                onClick = { onItemClick(item) }
            )
        }
    }
}
