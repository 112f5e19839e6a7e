/*
 * Lazily reads a fragment's string argument stored under the property's name.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.lorbetor.core.ext.LazyProvider
import kotlin.reflect.KProperty

class StringArgumentProvider(val defaultValue: String) : LazyProvider<Any?, String> {

    override fun provideDelegate(
        thisRef: Any?,
        prop: KProperty<*>
    ): Lazy<String> {
        // The owner must be a Fragment; missing arguments give defaultValue.
        return lazy {
            (thisRef as Fragment).arguments?.get(prop.name) as String?
                ?: defaultValue
        }
    }
}
