/*
 * Lazily reads a Package property from the fragment's arguments by the property name, falling back
 * to the default.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.lorbetor.core.ext.LazyProvider
import kotlin.reflect.KProperty

class PackageArgumentProvider(private val default: Package) : LazyProvider<Any?, Package> {
    override fun provideDelegate(
        thisRef: Any?,
        prop: KProperty<*>
    ): Lazy<Package> = lazy {
        // The arguments are read only on first access, so they must be set by then.
        val attachedFragment = thisRef as Fragment

        (attachedFragment.arguments?.get(prop.name) as Package?) ?: default
    }
}
