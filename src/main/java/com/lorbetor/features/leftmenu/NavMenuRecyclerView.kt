package com.lorbetor.features.leftmenu

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NavMenuRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    var onOutgoingFocus: ((direction: Int) -> Unit)? = null

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            // Down on the list's last row is consumed so focus cannot leave the list downward.
            // With no rows, both sides are -1 and the key is consumed too.
            if ((focusedChild?.let(::getChildAdapterPosition) ?: -1) == (adapter?.itemCount ?: 0) - 1) {
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        val newView = super.focusSearch(focused, direction)
        // Only fires when focus moves from a direct child to a view outside this list.
        if (newView != null && indexOfChild(newView) == -1) {
            if (focused != null && indexOfChild(focused) != -1) {
                onOutgoingFocus?.invoke(direction)
            }
        }
        return newView
    }
}
