/*
 * Adapts a grid's scroll state to LazyLayoutAnimateScrollScope so an animated scroll-to-item can
 * read positions, snap and scroll. Every layout value comes from state.m(); the distance to a
 * visible target is exact, otherwise it is extrapolated from the average size of the visible
 * lines.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateScrollScope
import androidx.compose.runtime.internal.StabilityInferred
import kotlin.math.max

@OptIn(ExperimentalFoundationApi::class)
@StabilityInferred(parameters = 1)
internal class LazyGridScrollScope(
    private val state: pu2
) : LazyLayoutAnimateScrollScope {
    override val firstVisibleItemIndex: Int
        get() = state.i()
    override val firstVisibleItemScrollOffset: Int
        get() = state.j()
    override val lastVisibleItemIndex: Int
        get() = state.m().visibleItemsInfo.lastOrNull()?.index ?: 0
    override val itemCount: Int
        get() = state.m().totalItemsCount

    override fun ScrollScope.snapToItem(index: Int, scrollOffset: Int) {
        state.C(index, scrollOffset, true)
    }

    override suspend fun scroll(block: suspend ScrollScope.() -> Unit) {
        state.scroll(block = block)
    }

    /**
     * Consecutive items sharing a row (vertical) or column (horizontal) form one line sized by its
     * tallest or widest item; the line sizes are averaged, then the spacing is added. Example:
     * lines of 100 and 140 with spacing 8 give 120 + 8 = 128.
     */
    private fun averageLineExtent(layoutInfo: LazyGridLayoutInfo): Int {
        val isVertical = layoutInfo.orientation == Orientation.Vertical
        val items = layoutInfo.visibleItemsInfo
        val rowOrColumn = { index: Int ->
            if (isVertical) items[index].row else items[index].column
        }
        var totalExtent = 0
        var totalLines = 0
        var index = 0
        while (index < items.size) {
            val lineIndex = rowOrColumn(index)
            if (lineIndex == -1) { // a line is unknown
                index++
                continue
            }
            var maxExtent = 0
            // all items participating in the current line
            while (index < items.size && rowOrColumn(index) == lineIndex) {
                maxExtent = max(
                    maxExtent,
                    if (isVertical) items[index].size.height else items[index].size.width
                )
                index++
            }
            totalExtent += maxExtent
            totalLines++
        }
        return (totalExtent / totalLines) + layoutInfo.mainAxisItemSpacing
    }

    override fun calculateDistanceTo(targetIndex: Int): Float {
        val layoutInfo = state.m()
        if (layoutInfo.visibleItemsInfo.isEmpty()) return 0f
        val visibleItem = layoutInfo.visibleItemsInfo.find { it.index == targetIndex }
        // A visible target's offset along the main axis is already the exact distance.
        return if (visibleItem != null) {
            if (layoutInfo.orientation == Orientation.Vertical) visibleItem.offset.y.toFloat()
            else visibleItem.offset.x.toFloat()
        } else {
            val spanCount = state.v()
            val averageLineMainAxisSize = averageLineExtent(layoutInfo)
            val before = targetIndex < firstVisibleItemIndex
            // Integer division truncates, so adding spanCount - 1 in the direction of travel
            // rounds the line count away from zero. Example: span 3, first visible 10, target 17
            // gives (7 + 2) / 3 = 3; target 2 gives (-8 - 2) / 3 = -3.
            val linesDiff =
                (targetIndex - firstVisibleItemIndex + (spanCount - 1) * (if (before) -1 else 1)) /
                        spanCount

            // Subtracting the first item's scroll offset measures from the viewport start, not
            // from that item's start.
            val scrollOffset = (linesDiff * averageLineMainAxisSize).toFloat() - firstVisibleItemScrollOffset
            scrollOffset
        }
    }
}
