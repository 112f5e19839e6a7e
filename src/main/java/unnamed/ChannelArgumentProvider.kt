/*
 * Lazily reads a Channel2 property from the fragment's arguments by the property name, falling
 * back to the default.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.lorbetor.core.ext.LazyProvider
import kotlin.reflect.KProperty

class ChannelArgumentProvider(private val default: Channel2) : LazyProvider<Any?, Channel2> {
    override fun provideDelegate(
        thisRef: Any?,
        prop: KProperty<*>
    ): Lazy<Channel2> = lazy {
        // This runs on first read, and a non-Fragment owner throws ClassCastException.
        val attachedFragment = thisRef as Fragment

        (attachedFragment.arguments?.get(prop.name) as Channel2?) ?: default
    }
}
