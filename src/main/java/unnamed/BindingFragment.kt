/*
 * BaseBindingFragment with overridable layout id, span count and selected position, each 0 unless
 * a subclass overrides it.
 */
package unnamed

import androidx.viewbinding.ViewBinding

abstract class BindingFragment<V : ViewBinding> : BaseBindingFragment<V>() {
    open val layoutId: Int = 0

    open fun getSpanCount(): Int = 0

    open fun getSelectedPosition(): Int = 0
}
