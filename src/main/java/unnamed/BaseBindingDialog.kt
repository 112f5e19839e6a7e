/*
 * Adds nothing to BaseDialogFragment; subclasses get its binding lifecycle under this name.
 */
package unnamed

import androidx.viewbinding.ViewBinding

abstract class BaseBindingDialog<V : ViewBinding> : BaseDialogFragment<V>()
