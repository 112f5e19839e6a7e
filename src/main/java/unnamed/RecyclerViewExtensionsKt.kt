package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addGridSpacing(spanCount: Int, space: Int, includeEdge: Boolean = false) {
    g(
        GridSpacingItemDecoration(spanCount, space, includeEdge)
    )
}

fun RecyclerView.addSpacing(space: Int) {
    g(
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
    g(
        object : RecyclerView.l() {
            override fun b(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.r) {
                // Null sides are left untouched, so only the given ones override the rect.
                if (parent.e0(view) == position) {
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
    g(
        DividerSpacingDecoration(space)
    )
}

fun RecyclerView.focusItem(position: Int) {
    val view = layoutManager?.E(position)
    view?.requestFocus()
}

fun RecyclerView.addLoadMoreListener(
    loadNextPage: () -> Unit,
    isLoading: () -> Boolean,
    threshold: Int,
) {
    k(object : RecyclerView.n() {
        override fun b(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.b(recyclerView, dx, dy)

            // Only scrolling with positive dy, while nothing is loading, can request a page.
            if (dy > 0 && !isLoading()) {
                val layoutManager = recyclerView.layoutManager
                val itemCount = layoutManager?.itemCount ?: 0

                // Other layout managers never trigger a load; GridLayoutManager matches because it
                // extends LinearLayoutManager.
                when (layoutManager) {
                    is LinearLayoutManager -> {
                        // With 20 items and threshold 5, this fires once g2() returns 15 or more.
                        if (itemCount <= (layoutManager.g2() + threshold)) {
                            loadNextPage()
                        }
                    }
                }
            }
        }
    });
}
