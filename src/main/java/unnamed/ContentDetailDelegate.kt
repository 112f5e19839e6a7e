/*
 * Gives a Fragment property a lazy ContentDetail read from its arguments under the property's
 * name, else the constructor default.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.lorbetor.core.ext.LazyProvider
import kotlin.reflect.KProperty

class ContentDetailDelegate(private val default: ContentDetail = ContentDetail.EMPTY) :
    LazyProvider<Any?, ContentDetail> {
    override fun provideDelegate(thisRef: Any?, prop: KProperty<*>) =
        lazy {
            (thisRef as Fragment).arguments?.get(prop.name) as ContentDetail? ?: default
        }
}
