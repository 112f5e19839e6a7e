/*
 * Narrows BaseBindingFragment to search screens and adds no members of its own.
 */
package unnamed

import androidx.viewbinding.ViewBinding

abstract class SearchFragmentBase<V : ViewBinding> : BaseBindingFragment<V>()
