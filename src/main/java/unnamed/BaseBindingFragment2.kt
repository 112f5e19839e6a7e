/*
 * BaseBindingFragment with an overridable layoutResId, which is 0 unless a subclass overrides it.
 */
package unnamed

import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment2<V : ViewBinding> : BaseBindingFragment<V>() {
    open val layoutResId: Int = 0
}
