/*
 * Gives a Fragment property a lazy Stream read from its arguments under the property's name, else
 * Stream.DEFAULT or the given default.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.lorbetor.core.ext.LazyProvider
import kotlin.reflect.KProperty

class StreamArgsDelegate(private val default: Stream = Stream.DEFAULT) : LazyProvider<Any?, Stream> {
    override fun provideDelegate(thisRef: Any?, prop: KProperty<*>) =
        lazy {
            (thisRef as Fragment).arguments?.get(prop.name) as Stream? ?: default
        }
}
