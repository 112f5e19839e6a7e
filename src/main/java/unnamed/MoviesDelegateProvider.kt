/*
 * Supplies a lazy delegate that reads a list from the owning fragment's arguments, using the
 * property's name as the key, and falls back to the default list.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.lorbetor.core.ext.LazyProvider
import kotlin.reflect.KProperty

class MoviesDelegateProvider(
    private val defaultMovies: ArrayList<Content>,
) : LazyProvider<Any?, ArrayList<Content>> {
    override fun provideDelegate(
        thisRef: Any?,
        prop: KProperty<*>,
    ): Lazy<ArrayList<Content>> {
        return lazy {
            (thisRef as Fragment).arguments?.get(prop.name) as ArrayList<Content>?
                ?: defaultMovies
        }
    }
}
