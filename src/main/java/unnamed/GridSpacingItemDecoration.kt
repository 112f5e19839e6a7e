/*
 * Gives each RecyclerView grid cell insets so that column spacing is shared evenly across a row.
 * With includeEdge, the outer edges also get the full spacing; without it, only the gaps between
 * cells are spaced. Each item is assumed to fill one span, in row-major order, and spanCount must
 * be positive or the modulo throws.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // A negative position, such as the NO_POSITION of a view no longer bound to the adapter,
        // gets zero insets.
        if (position >= 0) {
            // With spanCount 3 and spacing 30, edges included, columns 0, 1 and 2 get left 30, 20,
            // 10 and right 10, 20, 30. Without edges they get left 0, 10, 20 and right 20, 10, 0.
            // Either way, each inner gap sums to 30.
            val column = position % spanCount
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount

                // Only the first row gets top spacing, while every row gets bottom spacing, so
                // rows end up exactly one spacing apart.
                if (position < spanCount) {
                    outRect.top = spacing
                }
                outRect.bottom = spacing
            } else {
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
                // Every row except the first gets top spacing, which leaves one gap between rows
                // and none at the outer top or bottom.
                if (position >= spanCount) {
                    outRect.top = spacing
                }
            }
        } else {
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = 0
        }
    }
}
