package unnamed

import androidx.recyclerview.widget.RecyclerView

/** Moves focus to the first item the list shows, if it shows any. */
fun RecyclerView.requestFocusOnFirstVisibleChild() {
    getChildAt(0)?.requestFocus()
}
