/*
 * Lets a fragment property lazily read its value from the fragment's arguments, keyed by the
 * property's name, falling back to a default when absent.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.lorbetor.core.ext.LazyProvider
import java.io.Serializable
import kotlin.reflect.KProperty

class ArgumentDelegateProvider<T : Serializable>(private val defaultValue: T) : LazyProvider<Any?, T> {
    override fun provideDelegate(
        thisRef: Any?, prop: KProperty<*>
    ): Lazy<T> = lazy {
        (thisRef as Fragment).arguments?.get(prop.name) as T? ?: defaultValue
    }
}
