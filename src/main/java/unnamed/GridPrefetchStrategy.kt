/*
 * Prefetches the next row or column of a lazy grid in the scroll direction, and the first items of
 * nested lazy layouts. onScroll picks the line just beyond the visible items, schedules it once
 * per line change, and marks its requests urgent when the current scroll would reveal it.
 * onVisibleItemsUpdated drops those requests when a layout change moves that line. Both methods
 * share lastLine, wasForward and handles.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchScope
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchStrategy
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope
import androidx.compose.runtime.Stable

@Stable
class GridPrefetchStrategy(private val nestedPrefetchItemCount: Int) : LazyGridPrefetchStrategy {
    /**
     * Line last scheduled for prefetch; -1 means none is pending, and onVisibleItemsUpdated skips
     * its check in that case.
     */
    private var lastLine = -1
    /**
     * Direction of the scroll that scheduled lastLine; a negative delta counts as forward.
     */
    private var wasForward = false
    /**
     * Requests for the line at lastLine, kept so they can be cancelled or marked urgent.
     */
    private val handles = MutableVector<LazyLayoutPrefetchState.PrefetchHandle>(arrayOfNulls(16), 0)
    /**
     * Schedules nestedPrefetchItemCount consecutive items starting at the first visible one; a
     * count of zero or less schedules nothing.
     */
    override fun NestedPrefetchScope.onNestedPrefetch(firstVisibleItemIndex: Int) {
        for (i in 0 until this@GridPrefetchStrategy.nestedPrefetchItemCount) {
            schedulePrefetch(firstVisibleItemIndex + i)
        }
    }

    override fun LazyGridPrefetchScope.onVisibleItemsUpdated(layoutInfo: LazyGridLayoutInfo) {
        // Recomputes the target line the same way onScroll did, using the stored direction.
        if (this@GridPrefetchStrategy.lastLine != -1 && layoutInfo.visibleItemsInfo.isNotEmpty()) {
            val lastLine = if (this@GridPrefetchStrategy.wasForward) {
                val lastItemInfo = layoutInfo.visibleItemsInfo.last()
                val currentFirstLine = if (layoutInfo.orientation == Orientation.Vertical) lastItemInfo.row else lastItemInfo.column
                currentFirstLine + 1
            } else {
                val firstItemInfo = layoutInfo.visibleItemsInfo.first()
                val currentFirstLine = if (layoutInfo.orientation == Orientation.Vertical) firstItemInfo.row else firstItemInfo.column
                currentFirstLine - 1
            }
            // The line differs from the scheduled one, so the layout has shifted; resetting
            // lastLine makes the next scroll schedule the right line again.
            if (this@GridPrefetchStrategy.lastLine != lastLine) {
                this@GridPrefetchStrategy.lastLine = -1
                this@GridPrefetchStrategy.handles.forEach {
                    it.cancel()
                }
                this@GridPrefetchStrategy.handles.clear()
            }
        }
    }

    override fun LazyGridPrefetchScope.onScroll(delta: Float, layoutInfo: LazyGridLayoutInfo) {
        if (layoutInfo.visibleItemsInfo.isNotEmpty()) {
            val isForward = delta < 0.0f
            val lastLine = if (isForward) {
                val lastItemInfo = layoutInfo.visibleItemsInfo.last()
                val currentFirstLine = if (layoutInfo.orientation == Orientation.Vertical) lastItemInfo.row else lastItemInfo.column
                currentFirstLine + 1
            } else {
                val firstItemInfo = layoutInfo.visibleItemsInfo.first()
                val currentFirstLine = if (layoutInfo.orientation == Orientation.Vertical) firstItemInfo.row else firstItemInfo.column
                currentFirstLine - 1
            }
            // Index of the item just past the visible ones; it falls outside the range at either
            // end of the list, so nothing is prefetched there.
            val elementToInitiate = if (isForward) {
                layoutInfo.visibleItemsInfo.last().index + 1
            } else {
                layoutInfo.visibleItemsInfo.first().index - 1
            }
            if (elementToInitiate in 0 until layoutInfo.totalItemsCount) {
                // Requests are rescheduled only when the target line changes, not on every scroll
                // event.
                if (lastLine != this@GridPrefetchStrategy.lastLine) {
                    // Requests for the old line are cancelled only when the direction flips; on a
                    // same-direction line change they are only removed from handles, not
                    // cancelled.
                    if (this@GridPrefetchStrategy.wasForward != isForward) {
                        this@GridPrefetchStrategy.handles.forEach {
                            it.cancel()
                        }
                    }
                    this@GridPrefetchStrategy.wasForward = isForward
                    this@GridPrefetchStrategy.lastLine = lastLine
                    this@GridPrefetchStrategy.handles.clear()
                    this@GridPrefetchStrategy.handles.addAll(scheduleLinePrefetch(lastLine))
                }
                if (isForward) {
                    val positionToTrigger = layoutInfo.visibleItemsInfo.last().let { lastItemInfo ->
                        lastItemInfo.mainAxisOffset(layoutInfo.orientation) + lastItemInfo.mainAxisSize(layoutInfo.orientation) + layoutInfo.mainAxisItemSpacing - layoutInfo.viewportEndOffset
                    }
                    // Example: offset 900 + size 100 + spacing 8 - viewport end 1000 = 8. A delta
                    // of -20 gives 8 < 20, so the next line appears during this scroll and its
                    // requests become urgent.
                    if (positionToTrigger < -delta) {
                        this@GridPrefetchStrategy.handles.forEach {
                            it.markAsUrgent()
                        }
                    }
                } else {
                    val positionToTrigger = layoutInfo.viewportStartOffset - layoutInfo.visibleItemsInfo.first().mainAxisOffset(layoutInfo.orientation)
                    // Example: viewport start 0 minus first item offset -30 gives 30. A delta of
                    // 40 exceeds that, so the previous line is about to appear.
                    if (positionToTrigger < delta) {
                        this@GridPrefetchStrategy.handles.forEach {
                            it.markAsUrgent()
                        }
                    }
                }
            }
        }
    }
}
