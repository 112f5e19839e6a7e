/*
 * Builds the focus-driven TV rows of content cards. ContentRow stacks a title over a horizontal
 * LazyRow of ContentItemList cards, followed by one trailing ViewMore card. While any card in the
 * row holds focus, the title style and the gap below it grow. Each card shows its image and an
 * icon overlay, and while focused it fades in a WebSourceList of logos. The row's FocusRequester
 * saves the focused child when focus leaves or a card is clicked, and restores it when focus
 * re-enters, so coming back to a row lands on the card last used.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Border
import androidx.tv.material3.Card
import androidx.tv.material3.CardDefaults
import androidx.tv.material3.Glow
import androidx.tv.material3.Text
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.lorbetor.watch.R

/**
 * Title style for a row without focus. ContentRow switches between this and largeTextStyle, and
 * the two differ only in font size and weight.
 */
val smallTextStyle: TextStyle = TextStyle(
    color = Color.White,
    fontSize = 18.sp,
    fontWeight = FontWeight.Normal
)

val largeTextStyle: TextStyle = TextStyle(
    color = Color.White,
    fontSize = 24.sp,
    fontWeight = FontWeight.Bold
)

/**
 * Draws one content card with its logo strip below. The caller's modifier goes on the Card rather
 * than the outer Box, so focus handling applies to the clickable card. The Box width is pinned to
 * the card width, so the logo strip cannot widen the item.
 */
@Composable
fun ContentItemList(
    modifier: Modifier = Modifier,
    contentType: ContentType2,
    item: ContentItem2,
    onClick: () -> Unit = {}
) {
    // Plain remember, not rememberSaveable: the flag starts again at false whenever this item
    // re-enters composition, for example after LazyRow scrolls it back into view.
    var isFocused by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier.width(cardSize(contentType).width)
    ) {
        Column(
            modifier = Modifier.fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With focusedScale at 1.0f and the same container colour in both states, focus shows
            // only as the white 2 dp border and the white glow.
            Card(
                onClick = onClick,
                modifier = modifier
                    .onFocusChanged { focusState ->
                        isFocused = focusState.isFocused || focusState.hasFocus || focusState.isCaptured
                    },
                colors = CardDefaults.colors(
                    containerColor = CardContainerColor,
                    focusedContainerColor = CardContainerColor
                ),
                scale = CardDefaults.scale(focusedScale = 1.0f),
                border = CardDefaults.border(
                    border = Border.None,
                    focusedBorder = Border(
                        border = BorderStroke(2.dp, Color.White),
                        shape = RoundedCornerShape(ThemeDimensions.dimensions.corners.card)
                    )
                ),
                glow = CardDefaults.glow(
                    focusedGlow = Glow(elevationColor = Color.White, elevation = 32.dp)
                )
            ) {
                // The image is sized exactly to cardSize. MOVIES images fill the card height and
                // TV_SHOW images fill its width. Because the when is used as an expression, it
                // must cover every ContentType2 value.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .crossfade(true)
                        .data(ImageUrls.resolve(item.imagePath))
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.size(cardSize(contentType)),
                    contentScale = when (contentType) {
                        ContentType2.MOVIES -> ContentScale.FillHeight
                        ContentType2.TV_SHOW -> ContentScale.FillWidth
                    }
                )
            }
            VerticalSpacer(ThemeDimensions.dimensions.spacing.medium)
            // This column always takes extraSmall height, even while the logos are hidden. That
            // keeps the card's overall height the same whether or not it has focus.
            Column(
                modifier = Modifier
                    .width(cardSize(contentType).width)
                    .height(ThemeDimensions.dimensions.spacing.extraSmall),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AnimatedVisibility(
                    visible = isFocused,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    WebSourceList(webSource = item.details.webSources, visibleCount = 3)
                }
            }
        }
        // Declared after the Column inside the Box, so it is drawn on top of the card's top-left
        // corner, inset by medium spacing on both axes.
        Image(
            painter = painterResource(contentIconRes(item)),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    start = ThemeDimensions.dimensions.spacing.medium,
                    top = ThemeDimensions.dimensions.spacing.medium
                )
                .size(ThemeDimensions.dimensions.spacing.large)
        )
    }
}

/**
 * Shows a titled, horizontally scrolling row for contentGroup, ending in a ViewMore card. Item
 * clicks report the ContentItem2, and ViewMore reports the group's slug together with the group
 * itself.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ContentRow(
    modifier: Modifier = Modifier,
    contentType: ContentType2 = ContentType2.MOVIES,
    contentGroup: ContentGroup = ContentGroup.empty(),
    onItemClick: (ContentItem2) -> Unit = {},
    onViewMoreClick: (String, ContentGroup) -> Unit = { _, _ -> }
) {
    // rememberSaveable lets the row's focus flag survive state restoration, unlike the per-card
    // flag in ContentItemList.
    var isFocused by rememberSaveable { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }

    val textStyle by animateTextStyleAsState(
        if (isFocused)
            largeTextStyle
        else
            smallTextStyle,
        tween(durationMillis = 300, easing = LinearEasing)
    )
    // Uses the same 300 ms linear tween as the title style, so the gap moves from medium to large
    // in step with the title's growth.
    val animatedSpacing by animateDpAsState(
        targetValue = if (isFocused)
            ThemeDimensions.dimensions.spacing.large
        else
            ThemeDimensions.dimensions.spacing.medium,
        animationSpec = tween(durationMillis = 300, easing = LinearEasing),
        label = "animatedSpacing"
    )
    // Because isFocused includes hasFocus, the title grows whenever any card in the row holds
    // focus. The Column itself takes no focus: the D-pad goes straight to its cards.
    Column(
        modifier = modifier
            .onFocusChanged { focusState ->
                isFocused = focusState.isFocused || focusState.hasFocus || focusState.isCaptured
            }
    ) {
        Text(
            text = contentGroup.title,
            style = textStyle
        )
        VerticalSpacer(animatedSpacing)
        PivotOffsetContainer(
            0f,
            -0.05f
        ) {
            // The focusRequester attached here is the one the enter, exit and click handlers save
            // into and restore from.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .focusRestorer()
                    .focusProperties {
                        // Return focus to the last focused item when the row is re-entered
                        enter = {
                            if (focusRequester.restoreFocusedChild())
                                FocusRequester.Cancel
                            else
                                FocusRequester.Default
                        }
                        // Records which card holds focus just before focus leaves the row, so a
                        // later enter can restore it. Returning Default lets the move itself go
                        // ahead normally.
                        exit = {
                            focusRequester.saveFocusedChild()
                            FocusRequester.Default
                        }
                    },
                contentPadding = PaddingValues(
                    start = ThemeDimensions.dimensions.spacing.medium,
                    end = ThemeDimensions.dimensions.spacing.small
                ),
                horizontalArrangement = Arrangement.spacedBy(
                    ThemeDimensions.dimensions.spacing.small
                )
            ) {
                // Prefixing the index keeps keys unique even when ids repeat: two items with id 7
                // at positions 0 and 4 get the keys "0_7" and "4_7". No modifier is passed, so
                // each Card gets the default Modifier.
                itemsIndexed(
                    items = contentGroup.items,
                    key = { index, item -> "${index}_${item.id}" },
                ) { _, item ->
                    ContentItemList(
                        contentType = contentType,
                        item = item,
                        onClick = {
                            focusRequester.saveFocusedChild()
                            onItemClick(item)
                        },
                    )
                }
                // Appended unconditionally, so a group with no items still shows the ViewMore
                // card. Its click also saves the focused child first, so coming back restores
                // focus to ViewMore.
                item {
                    ViewMore(
                        contentType,
                        onClick = {
                            focusRequester.saveFocusedChild()
                            onViewMoreClick(
                                contentGroup.slug, contentGroup
                            )
                        }
                    )
                }
            }
        }
    }
}

/**
 * An empty card the same size as the row's content cards. It keeps a half-transparent white border
 * when unfocused and switches to solid white when focused, with the default scale and glow.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ViewMore(
    contentType: ContentType2,
    onClick: () -> Unit = {}
) {
    Card(
        onClick = onClick,
        modifier = Modifier
            .size(cardSize(contentType))
            .focusProperties {
                // Last item of the row: block moving focus further right
                right = FocusRequester.Cancel
            },
        colors = CardDefaults.colors(
            containerColor = Color.Black,
            focusedContainerColor = Color.Black
        ),
        border = CardDefaults.border(
            border = Border(
                border = BorderStroke(2.dp, Color.White.copy(alpha = 0.5f)),
                shape = RoundedCornerShape(ThemeDimensions.dimensions.corners.card)
            ),
            focusedBorder = Border(
                border = BorderStroke(2.dp, Color.White),
                shape = RoundedCornerShape(ThemeDimensions.dimensions.corners.card)
            )
        )
    ) {
    }
}


/**
 * Shows up to visibleCount source logos in a row, followed by a text count of the sources left
 * over.
 */
@Composable
fun WebSourceList(
    modifier: Modifier = Modifier,
    webSource: WebSources,
    visibleCount: Int = 3,
) {
    // The concatenation order decides which logos fill the visible slots: free first, then
    // subscription, pay-per-view and authenticated.
    val sources = webSource.free + webSource.subscription + webSource.ppv + webSource.authenticated

    // The gap between logos comes from the list spacing theme value rather than the row spacing
    // values.
    val spacing = ThemeDimensions.dimensions.list.spacing

    LazyRow(
        modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // take returns the whole list when visibleCount is larger than it, so short lists show
        // every logo.
        items(sources.take(visibleCount)) { item ->
            WebSourceListItem(item)
        }
        // For example, 5 sources with visibleCount 3 show three logos and then the text formatted
        // with 2. With 3 or fewer sources the difference is zero or less and no text is added.
        val sourcesRemaining = sources.size - visibleCount

        if (sourcesRemaining > 0) {
            item {
                Text(
                    text = stringResource(R.string.web_sources, sources.size - visibleCount),
                    color = Color.White,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}

/**
 * Draws one logo as a square of extraSmall size, the same as the strip height reserved in
 * ContentItemList, clipped to small rounded corners. The app's small drawable stands in while the
 * image loads.
 */
@Composable
fun WebSourceListItem(
    webSourceItem: WebSourceItem2
) {
    val modifier = Modifier
        .size(ThemeDimensions.dimensions.spacing.extraSmall)
        .clip(RoundedCornerShape(ThemeDimensions.dimensions.corners.small))

    AsyncImage(
        model = ImageUrls.resolve(webSourceItem.logoPath),
        contentDescription = null,
        modifier = modifier,
        placeholder = painterResource(R.drawable.ic_lorbetor_log_small)
    )
}
