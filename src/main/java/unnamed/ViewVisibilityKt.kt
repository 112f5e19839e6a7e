package unnamed

import android.util.Patterns
import android.view.View

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Like setVisible, and a view that turns visible fades in.
 */
fun View.setVisibleAnimated(visible: Boolean) {
    if (visible && visibility != View.VISIBLE) {
        alpha = 0f
        animate().alpha(1f)
    }
    setVisible(visible)
}

/**
 * Like setVisibleAnimated, and a hidden view takes [hiddenVisibility] (GONE or INVISIBLE).
 */
fun View.setVisibilityAnimated(visible: Boolean, hiddenVisibility: Int = View.GONE) {
    setVisibleAnimated(visible)
    if (!visible) visibility = hiddenVisibility
}

/**
 * A loading placeholder shows while its content loads.
 */
fun View.toggleShimmer(loading: Boolean) = setVisible(loading)

fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()
