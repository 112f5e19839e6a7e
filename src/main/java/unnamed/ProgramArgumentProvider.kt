/*
 * Lazily reads an EpgProgram property from the fragment's arguments by the property name, falling
 * back to the default.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.lorbetor.core.ext.LazyProvider
import kotlin.reflect.KProperty

class ProgramArgumentProvider(private val default: EpgProgram) : LazyProvider<Any?, EpgProgram> {
    override fun provideDelegate(
        thisRef: Any?,
        prop: KProperty<*>
    ): Lazy<EpgProgram> = lazy {
        // A missing arguments bundle or key gives the default, while a non-Fragment owner throws
        // ClassCastException.
        val attachedFragment = thisRef as Fragment

        (attachedFragment.arguments?.get(prop.name) as EpgProgram?) ?: default
    }
}
