package com.lorbetor.features.epg

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HorizontalCircularLayoutManager constructor() : LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, false) {
    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        // Wrapping only happens when the parent is a CategoriesRecyclerView.
        val rv = focused.parent as? RecyclerView
        val rvPos = getPosition(focused)
        val rvCount = itemCount

        return when (direction) {
            View.FOCUS_RIGHT -> {
                // If we're on the last item, wrap around to the first item
                if (rvPos == rvCount - 1) {
                    (rv as? CategoriesRecyclerView)?.focusItemAt(0)
                    // Returning null lets the default focus search run now. The posted focusItemAt
                    // call then moves focus to the first item after layout.
                    null
                } else {
                    super.onInterceptFocusSearch(focused, direction)
                }
            }
            View.FOCUS_LEFT -> {
                // If we're on the first item and the list is not empty,
                // wrap around to the last item
                if (rvPos == 0 && rvCount > 0) {
                    (rv as? CategoriesRecyclerView)?.focusItemAt(rvCount - 1)
                    null
                } else {
                    super.onInterceptFocusSearch(focused, direction)
                }
            }
            else -> super.onInterceptFocusSearch(focused, direction)
        }
    }
}
