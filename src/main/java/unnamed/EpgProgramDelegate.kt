/*
 * Gives a Fragment property a lazy EpgProgram read from its arguments under the property's name,
 * else the constructor default.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.lorbetor.core.ext.LazyProvider
import kotlin.reflect.KProperty

class EpgProgramDelegate(private val default: EpgProgram = EpgProgram.EMPTY) :
    LazyProvider<Any?, EpgProgram> {
    override fun provideDelegate(thisRef: Any?, prop: KProperty<*>) =
        lazy {
            (thisRef as Fragment).arguments?.get(prop.name) as EpgProgram? ?: default
        }
}
