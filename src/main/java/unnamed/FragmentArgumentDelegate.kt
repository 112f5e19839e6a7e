package unnamed

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * Reads a fragment argument stored under the property's own name (as the fragment's newInstance
 * writes it), or [default] when the fragment has no such argument.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T> argument(default: T): ReadOnlyProperty<Fragment, T> =
    ReadOnlyProperty { fragment, property -> fragment.arguments?.get(property.name) as T? ?: default }
