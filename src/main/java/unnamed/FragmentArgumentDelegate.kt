package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * Reads a fragment argument stored under the property's own name (as the fragment's newInstance
 * writes it), or [defaultValue] when the fragment has no such argument.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T> argument(defaultValue: T): ReadOnlyProperty<Fragment, T> =
    ReadOnlyProperty { fragment, property -> fragment.arguments?.get(property.name) as T? ?: defaultValue }

/** Gives the fragment the arguments [block] writes. */
fun <F : Fragment> F.applyArgs(block: Bundle.() -> Unit): F = apply { arguments = Bundle().apply(block) }
