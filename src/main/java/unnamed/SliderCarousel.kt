package unnamed

import android.net.Uri
import android.view.KeyEvent
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ExperimentalTvMaterial3Api
import coil.compose.AsyncImage

/** The slide a carousel shows. */
class IndexState(initial: Int) {
    var index by mutableIntStateOf(initial)
}

/**
 * Shows one of [itemCount] slides at a time; left and right move between them while it has focus,
 * with [contentTransformStartToEnd] forwards and [contentTransformEndToStart] backwards.
 */
@Composable
fun Carousel(
    itemCount: Int,
    modifier: Modifier = Modifier,
    carouselState: IndexState,
    contentTransformStartToEnd: ContentTransform,
    contentTransformEndToStart: ContentTransform,
    carouselIndicator: @Composable BoxScope.() -> Unit = {},
    content: @Composable AnimatedContentScope.(index: Int) -> Unit,
) {
    Box(
        modifier = modifier
            .onKeyEvent {
                if (it.nativeKeyEvent.action != KeyEvent.ACTION_DOWN || itemCount == 0) return@onKeyEvent false
                when (it.nativeKeyEvent.keyCode) {
                    KeyEvent.KEYCODE_DPAD_RIGHT -> carouselState.index < itemCount - 1 && run { carouselState.index++; true }
                    KeyEvent.KEYCODE_DPAD_LEFT -> carouselState.index > 0 && run { carouselState.index--; true }
                    else -> false
                }
            }
            .focusable()
    ) {
        if (carouselState.index in 0 until itemCount) {
            AnimatedContent(
                targetState = carouselState.index,
                transitionSpec = {
                    if (targetState > initialState) contentTransformStartToEnd else contentTransformEndToStart
                },
                label = "carousel",
            ) { index -> content(index) }
        }
        carouselIndicator()
    }
}

/** The carousel's slide marks. */
object CarouselIndicators {
    @OptIn(ExperimentalTvMaterial3Api::class)
    @Composable
    fun DotIndicator(modifier: Modifier = Modifier, size: Int, currentSlide: Int) {
        CarouselDefaults.IndicatorRow(itemCount = size, selectedIndex = currentSlide, modifier = modifier)
    }
}

/** An image loaded from [data] (an address), cropped to fill its box. */
@Composable
fun AsyncImageHost(modifier: Modifier = Modifier, data: String, contentDescription: String?) {
    AsyncImage(model = data, contentDescription = contentDescription, modifier = modifier, contentScale = ContentScale.Crop)
}

/** Shapes of the content screens. */
object AppShapes {
    val border: Shape = RoundedCornerShape(8.dp)
}

/** Calls [onEnter] when the centre or enter key is pressed. */
fun Modifier.handleDPadKeyEvents(onEnter: () -> Unit): Modifier = onKeyEvent {
    val code = it.nativeKeyEvent.keyCode
    if (it.nativeKeyEvent.action == KeyEvent.ACTION_UP &&
        (code == KeyEvent.KEYCODE_DPAD_CENTER || code == KeyEvent.KEYCODE_ENTER)
    ) {
        onEnter()
        true
    } else {
        false
    }
}

/** A slider link to a channel: the stream is the link itself, the id and slug its last two path segments. */
fun parseLink(url: String): Triple<String, String, String> {
    val segments = Uri.parse(url).pathSegments
    return Triple(url, segments.getOrNull(segments.size - 2).orEmpty(), segments.lastOrNull().orEmpty())
}

/** What the slider hands on to play: a channel. */
typealias PlaybackItem = Channel2

fun PlaybackItem(
    id: String,
    description: String,
    tags: List<String>,
    image: String,
    name: String,
    streams: List<String>,
    slug: String,
): Channel2 = Channel2(
    uuid = id,
    description = description,
    categories = tags,
    logo = image,
    name = name,
    url = streams.firstOrNull().orEmpty(),
    slug = slug,
)
