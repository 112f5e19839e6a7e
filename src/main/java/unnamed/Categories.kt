/*
 * Draws a titled horizontal row of category buttons for a TV screen. Categories lays out a header,
 * a spacer and a LazyRow, and passes each Category to CategoryItemList, which draws one button.
 * Clicks go back out through onCategoryClick with that Category. The caller's focusProperties
 * block is forwarded to every button, so focus movement can be steered from outside. Selection is
 * not tracked here; each button reads category.isSelected to pick its colours.
 */
package unnamed

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Text
import com.lorbetor.watch.R

/**
 * The given modifier and focusRequester are attached to the LazyRow, not to the outer Column, so
 * requesting focus targets the row of buttons. The default FocusRequester is created anew on each
 * call, so focus can only be requested through a requester the caller holds.
 */
@Composable
fun Categories(
    modifier: Modifier = Modifier,
    categories: List<Category>,
    focusRequester: FocusRequester = FocusRequester(),
    focusProperties: FocusProperties.() -> Unit = {},
    onCategoryClick: (Category) -> Unit = {}
) {
    Column(
        modifier = Modifier.focusable(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.categories),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            lineHeight = 10.sp
        )

        VerticalSpacer(Dimens.itemSpacing)

        LazyRow(
            modifier = modifier
                .focusRequester(focusRequester),
            horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
        ) {
            // An empty list emits no items, so the trailing spacer is never added and only the
            // header and spacer show.
            itemsIndexed(categories) { index, category ->
                CategoryItemList(
                    category = category,
                    onClick = { onCategoryClick.invoke(category) },
                    focusProperties = focusProperties
                )

                // Extra space after the last category.
                if (index == categories.lastIndex) {
                    HorizontalSpacer(Dimens.trailingSpacing)
                }
            }
        }
    }
}

@Composable
fun CategoryItemList(
    category: Category,
    onClick: () -> Unit = {},
    focusProperties: FocusProperties.() -> Unit = {}
) {
    // A focusedScale of 1f keeps the button from growing on focus, and the same rounded shape is
    // used in both states, so focus changes only the colour.
    Button(
        onClick = onClick,
        modifier = Modifier
            .focusProperties { focusProperties(this) },
        scale = ButtonDefaults.scale(focusedScale = 1f),
        shape = ButtonDefaults.shape(
            shape = RoundedCornerShape(Corners.button),
            focusedShape = RoundedCornerShape(Corners.button)
        ),
        colors = ButtonDefaults.colors(
            containerColor = if (category.isSelected) {
                Color.White
            } else {
                Color.Transparent
            },
            focusedContainerColor = if (category.isSelected) {
                Color.White
            } else {
                FocusedCategoryColor
            }
        )
    ) {
        Text(
            text = category.name,
            color = if (category.isSelected) {
                Color.Black
            } else {
                Color.White
            },
            lineHeight = 10.sp,
            maxLines = 1
        )
    }
}
