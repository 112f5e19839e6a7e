/*
 * Tells whether the focused item of a grid RecyclerView is within rowThreshold rows of the last
 * row, giving false if any step throws, including when there is no GridLayoutManager or adapter.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.isNearLastRow(focusedPosition: Int, rowThreshold: Int): Boolean {
    return try {
        val lm = layoutManager as? GridLayoutManager
            ?: throw IllegalStateException("RecyclerView is not using GridLayoutManager")
        val spanCount = lm.spanCount
        val adapter = this.adapter ?: throw IllegalStateException("RecyclerView does not have an adapter")
        val totalItems = adapter.itemCount

        // Rows count from 1: 10 items in 3 spans give ceil(10/3)=4 rows, and position 7 falls in
        // row ceil(8/3)=3, so a threshold of 1 gives 3 >= 3, true.
        val totalRows = kotlin.math.ceil((totalItems / spanCount.toDouble())).toInt()
        val currentRow = kotlin.math.ceil(((focusedPosition + 1) / spanCount.toDouble())).toInt()

        currentRow >= totalRows - rowThreshold
    } catch (_: Throwable) {
        false
    }
}
