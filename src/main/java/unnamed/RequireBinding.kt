package unnamed

import androidx.viewbinding.ViewBinding

/**
 * The screen's binding; throws outside the time its view exists.
 */
fun <V : ViewBinding> BaseBindingFragment<V>.requireBinding(): V = binding
