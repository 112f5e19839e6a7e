/*
 * Renders a promotional carousel of SliderItem entries, where each slide shows a poster with a
 * gradient, a text layer and a play button, with a dot indicator below. ContentCarousel keeps the
 * current slide in a saveable IndexState. It hands that state to Carousel, reads it in its Enter
 * key handler and passes its index to CarouselIndicator, so all three refer to the same slide. It
 * also tracks whether focus is inside the carousel, and every slide uses that flag to highlight
 * its play button. On Enter, channels and videos go to onContinueSelected as a PlaybackItem built
 * from the parsed link, and every other type goes to onItemSelected with its slug.
 */
package unnamed

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorbetor.watch.R

/**
 * Only the slide index is stored, as an Int, so rememberSaveable can bring the position back after
 * a configuration change or process recreation; restoring wraps that Int in a fresh IndexState.
 */
val IndexSaver = Saver<IndexState, Int>(
    save = { it.index },
    restore = { IndexState(it) }
)

/**
 * The size parameter is the slide count and currentSlide the highlighted position; the dots sit at
 * the bottom-end corner of a Box whose size comes from the caller's modifier.
 */
@Composable
fun CarouselIndicator(size: Int, currentSlide: Int, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
    ) {
        CarouselIndicators.DotIndicator(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(horizontal = 8.dp),
            size = size,
            currentSlide = currentSlide
        )
    }
}

/**
 * Draws one slide's text layer as a full-size padded column: logo, name, a block that depends on
 * the item's type, and a play button. isFocused flips the button's colors between a white
 * background with black icon and text, and a dark gray background with white icon and text.
 */
@Composable
fun CarouselItemList(
    item: SliderItem,
    isFocused: Boolean = false
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(AppTheme.dimensions.sizes.contentPadding)
    ) {
        AsyncImageHost(
            modifier = Modifier.height(AppTheme.dimensions.sizes.logoSize),
            data = item.image,
            contentDescription = null
        )
        VerticalSpacer(AppTheme.dimensions.spacing.small)
        Text(text = item.name, color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
        VerticalSpacer(AppTheme.dimensions.spacing.small)
        // Channels and videos show a description up to three lines long across half the width.
        // Every other type shows genres and a rating row instead, and each value in that row falls
        // back to an empty string when metadata is null.
        when (item.sliderItemType) {
            ContentType.CHANNEL, ContentType.VIDEO ->
                Text(
                    text = item.description,
                    modifier = Modifier.fillMaxWidth(0.5f),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 3,
                )
            else -> {
                GenresList(item.metadata?.genresList ?: emptyList())
                VerticalSpacer(AppTheme.dimensions.spacing.extraSmall)
                Row(
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacing.small),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = item.metadata?.rating ?: "", color = Color.White, fontSize = 14.sp
                    )
                    Image(
                        painter = painterResource(id = R.drawable.ic_imdb_logo),
                        contentDescription = null,
                        modifier = Modifier.size(
                            width = AppTheme.dimensions.sizes.logoSize,
                            height = AppTheme.dimensions.sizes.iconSize
                        )
                    )
                    Text(text = item.metadata?.imdbRating ?: "", color = Color.White, fontSize = 14.sp
                    )
                }
            }
        }
        // The weight-1 spacer takes up whatever column height is left, so the play button row
        // stays at the bottom however tall the type-specific block above it is.
        Spacer(modifier = Modifier.weight(1f))
        Row(
            modifier = Modifier
                .background(
                    color = if (isFocused) Color.White else Color.DarkGray,
                    shape = RoundedCornerShape(AppTheme.dimensions.corners.regular)
                )
                .padding(
                    horizontal = AppTheme.dimensions.sizes.horizontalPadding,
                    vertical = AppTheme.dimensions.sizes.verticalPadding
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_play),
                contentDescription = null,
                modifier = Modifier.size(AppTheme.dimensions.sizes.iconSize),
                colorFilter = ColorFilter.tint(if (isFocused) Color.Black else Color.White)
            )
            HorizontalSpacer(AppTheme.dimensions.spacing.extraSmall)
            Text(
                text = item.title,
                color = if (isFocused) Color.Black else Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 8.sp,
                maxLines = 1
            )
        }
    }
}

/**
 * Both callbacks default to no-ops, so a caller can leave out either one; the carousel and its
 * indicator are stacked in a centered column.
 */
@Composable
fun ContentCarousel (
    modifier: Modifier = Modifier,
    list: List<SliderItem> = emptyList(),
    onContinueSelected: (item: SliderItem, content: PlaybackItem) -> Unit = {_, _ ->},
    onItemSelected: (item: SliderItem, id: String, isVod: Boolean) -> Unit = {_, _, _ ->}
) {
    // Starts on the second slide (index 1) when there is one, otherwise on the first. Enter reads
    // list[currentSlide.index], so the index must stay within the list's bounds.
    val currentSlide = rememberSaveable(saver = IndexSaver) { IndexState(if (list.size > 1) 1 else 0) }
    // Unlike the slide index, this flag uses plain remember, so it starts at false again after
    // recreation. It is set from hasFocus, which is true while the carousel itself or any of its
    // children holds focus.
    var isFocused by remember { mutableStateOf(false) }

    Column(
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacing.small),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Carousel gets the same IndexState that the Enter handler and the indicator read. Both
        // directions use the same 1000 ms crossfade, and the built-in indicator is turned off with
        // an empty lambda in favor of CarouselIndicator below.
        Carousel(
            itemCount = list.size,
            modifier = modifier
                .padding(end = AppTheme.dimensions.sizes.horizontalPadding)
                .clip(RoundedCornerShape(AppTheme.dimensions.corners.regular))
                .fillMaxWidth()
                .onFocusChanged { focusState ->
                    isFocused = focusState.hasFocus
                }
                .height(AppTheme.dimensions.sizes.carouselHeight)
                .background(Color.Black)
                .border(2.dp, Color.White.copy(alpha = 0.4f), AppShapes.border)
                .handleDPadKeyEvents(onEnter = {
                    val item = list[currentSlide.index]
                    if (item.sliderItemType != ContentType.CHANNEL && item.sliderItemType != ContentType.VIDEO) {
                        // The isVod argument is true only for VODShow and VODMovie; any other type
                        // outside channel and video passes false. For example, a VODMovie item
                        // sends its slug and true.
                        onItemSelected(
                            item,
                            item.slug,
                            item.sliderItemType == ContentType.VODShow || item.sliderItemType == ContentType.VODMovie
                        )
                    } else {
                        // Channels and videos are handed over as playable content built from the item's link
                        val triple = parseLink(item.url)
                        // From the parsed triple, the second element becomes the id, the first
                        // becomes the only stream and the third becomes the slug, each turned into
                        // a string with toString(). Tags are left empty.
                        onContinueSelected(
                            item,
                            PlaybackItem(
                                id = triple.second.toString(),
                                description = item.description,
                                tags = emptyList(),
                                image = item.image,
                                name = item.name,
                                streams = listOf(triple.first.toString()),
                                slug = triple.third.toString()
                            )
                        )
                    }
                }),
            carouselState = currentSlide,
            contentTransformStartToEnd = fadeIn(animationSpec = tween(1000)) togetherWith fadeOut(animationSpec = tween(1000)),
            contentTransformEndToStart = fadeIn(animationSpec = tween(1000)) togetherWith fadeOut(animationSpec = tween(1000)),
            carouselIndicator = {}
        ) { index ->
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.CenterEnd
            ) {
                AsyncImageHost(
                    modifier = Modifier.drawWithContent {
                        // The poster is drawn first, and then a horizontal gradient from opaque
                        // black to transparent is painted over it, which darkens the poster's left
                        // side.
                        drawContent()
                        val brush = Brush.horizontalGradient(listOf(Color.Black, Color.Transparent))
                        drawRect(brush = brush)
                    },
                    data = list[index].posterImage,
                    contentDescription = null
                )
            }
            // Every slide gets the same carousel-level focus flag, so the shown slide's play
            // button turns white whenever focus is anywhere inside the carousel.
            CarouselItemList(list[index], isFocused = isFocused)
        }
        // The indicator reads currentSlide.index directly instead of keeping its own copy, so it
        // follows the same state that Carousel receives.
        CarouselIndicator(size = list.size, currentSlide = currentSlide.index)
    }
}

/**
 * Genres are joined with a comma and a space, so ["Drama", "Crime"] becomes "Drama, Crime". An
 * empty list, which is also what CarouselItemList passes when metadata is null, gives an empty
 * string.
 */
@Composable
fun GenresList(genresList: List<String> = emptyList()) {
    val genres = genresList.joinToString(", ")
    Text(text = genres, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Medium)
}
