package com.lorbetor.features.epg

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EndFocusedRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    override fun focusSearch(focused: View?, direction: Int): View? {
        // Moving right from the last item keeps focus on that item.
        if (direction == FOCUS_RIGHT) {
            // Null when the focused view is not a direct child of this list.
            val focusedPos = focused?.layoutParams?.let { (it as? RecyclerView.LayoutParams)?.viewLayoutPosition }
            // With no adapter the count is null, so nothing matches and the normal search runs.
            if (focusedPos != null && focusedPos == adapter?.itemCount?.minus(1)) {
                return focused
            }
        }
        // Any other case uses the normal focus search
        return super.focusSearch(focused, direction)
    }
}
