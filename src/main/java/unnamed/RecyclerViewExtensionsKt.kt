/*
 * Adds item decorations and a scroll listener to a RecyclerView, and focuses items by position.
 * Each call adds another decoration or listener alongside any already there. addItemMargins
 * changes only the given sides of one adapter position. addLoadMoreListener requests pages while
 * scrolling forward.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addGridSpacing(spanCount: Int, space: Int, includeEdge: Boolean = false) {
    addItemDecoration(
        GridSpacingItemDecoration(spanCount, space, includeEdge)
    )
}

fun RecyclerView.addSpacing(space: Int) {
    addItemDecoration(
        SpacingDecoration(space)
    )
}

fun RecyclerView.addItemMargins(
    position: Int = 0,
    top: Int? = null,
    left: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    addItemDecoration(
        object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Only the child at this adapter position is offset; a null side leaves that
                // offset as it was.
                if (parent.getChildAdapterPosition(view) == position) {
                    top?.let { outRect.top = it }
                    left?.let { outRect.left = it }
                    right?.let { outRect.right = it }
                    bottom?.let { outRect.bottom = it }
                }
            }
        }
    )
}

fun RecyclerView.addDividerSpacing(space: Int) {
    addItemDecoration(
        DividerSpacingDecoration(space)
    )
}

fun RecyclerView.focusItem(position: Int) {
    // findViewByPosition gives null for an item that is not laid out, so off-screen positions get
    // no focus.
    val view = layoutManager?.findViewByPosition(position)
    view?.requestFocus()
}

fun RecyclerView.addLoadMoreListener(
    loadNextPage: () -> Unit,
    isLoading: () -> Boolean,
    threshold: Int,
) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Only forward scrolling counts, and nothing fires while a load is running.
            if (dy > 0 && !isLoading()) {
                val layoutManager = recyclerView.layoutManager
                val itemCount = layoutManager?.itemCount ?: 0

                // GridLayoutManager extends LinearLayoutManager, so grids match here too; other
                // layout managers never trigger a load.
                when (layoutManager) {
                    is LinearLayoutManager -> {
                        // With 20 items and threshold 5, this fires once the last visible position is 15 or more.
                        if (itemCount <= (layoutManager.findLastVisibleItemPosition() + threshold)) {
                            loadNextPage()
                        }
                    }
                }
            }
        }
    });
}
