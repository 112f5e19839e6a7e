package unnamed

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Size (sp) and colour of a card's label. */
object TextStyler {
    fun style(view: TextView, size: Float, @ColorRes color: Int) {
        view.textSize = size
        view.setTextColor(ContextCompat.getColor(view.context, color))
    }
}
