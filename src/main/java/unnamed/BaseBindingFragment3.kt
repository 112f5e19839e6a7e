/*
 * Adds nothing to BaseBindingFragment; subclasses inherit its binding and menu handling.
 */
package unnamed

import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment3<V : ViewBinding> : BaseBindingFragment<V>()
