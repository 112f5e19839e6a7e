/*
 * Gives Coil a size resolver bound to a view, with value equality so resolvers for the same view
 * and padding flag compare equal.
 */
package unnamed

import android.view.View
import coil.size.ViewSizeResolver

class ViewSizeResolverImpl<T : View>(
    override val view: T,
    override val subtractPadding: Boolean
) : ViewSizeResolver<T> {
    override fun equals(other: Any?) = when {
        this === other -> true
        other is ViewSizeResolverImpl<*> -> view == other.view && subtractPadding == other.subtractPadding
        else -> false
    }

    /**
     * Uses the same two fields as equals.
     */
    override fun hashCode() = 31 * view.hashCode() + subtractPadding.hashCode()
}
