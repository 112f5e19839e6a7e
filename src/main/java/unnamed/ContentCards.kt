package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.lorbetor.watch.R

/** Size of a content card: movies stand as posters, shows lie as stills. */
fun cardSize(contentType: ContentType2): DpSize = when (contentType) {
    ContentType2.MOVIES -> DpSize(150.dp, 225.dp)
    ContentType2.TV_SHOW -> DpSize(300.dp, 170.dp)
}

/** The mark over a content card's corner: free to watch, or paid. */
@DrawableRes
fun contentIconRes(item: ContentItem2): Int =
    if (item.isFree) R.drawable.ic_content_free else R.drawable.ic_content_paid

/**
 * Scrolls the lists in [content] so that a focused item's start sits at [parentFraction] of the
 * list's length, shifted by [childFraction] of the item's own length.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PivotOffsetContainer(parentFraction: Float, childFraction: Float, content: @Composable () -> Unit) {
    val spec = remember(parentFraction, childFraction) {
        object : BringIntoViewSpec {
            override fun calculateScrollDistance(offset: Float, size: Float, containerSize: Float): Float =
                offset - (parentFraction * containerSize - childFraction * size)
        }
    }
    CompositionLocalProvider(LocalBringIntoViewSpec provides spec, content = content)
}
