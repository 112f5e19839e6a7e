/*
 * Moves focus to an adapter position that may not be laid out yet: it scrolls there first and
 * requests focus from a posted runnable.
 */
package com.lorbetor.features.epg

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CategoriesRecyclerView(context: Context) : RecyclerView(context) {
    /**
     * Position waiting for focus, or null if none. Repeated calls before the runnable runs
     * overwrite it, so the last position wins.
     */
    private var pendingFocusPosition: Int? = null

    // Scrolls to the item and focuses it once the layout has run
    fun focusItemAt(position: Int) {
        pendingFocusPosition = position
        scrollToPosition(position)
        post { focusPendingItem() }
    }

    private fun focusPendingItem() {
        pendingFocusPosition?.let { position ->
            findViewHolderForAdapterPosition(position)?.itemView?.requestFocus()
            // Cleared even when no view holder exists at that position, so the request is dropped,
            // not retried.
            pendingFocusPosition = null
        }
    }

    override fun focusSearch(focused: View, direction: Int): View? {
        return super.focusSearch(focused, direction)
    }
}
