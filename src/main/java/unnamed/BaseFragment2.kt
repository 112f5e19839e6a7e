/*
 * BaseBindingFragment with an overridable getLayoutResId, which returns 0 unless a subclass
 * overrides it.
 */
package unnamed

import androidx.viewbinding.ViewBinding

abstract class BaseFragment2<V : ViewBinding> : BaseBindingFragment<V>() {
    open fun getLayoutResId(): Int = 0
}
