package unnamed

import androidx.fragment.app.Fragment
import com.lorbetor.core.ext.LazyProvider
import kotlin.reflect.KProperty

class MoviesDelegateProvider(
    private val defaultMovies: ArrayList<Platform>,
) : LazyProvider<Any?, ArrayList<Platform>> {
    override fun provideDelegate(
        thisRef: Any?,
        prop: KProperty<*>,
    ): Lazy<ArrayList<Platform>> {
        // This throws ClassCastException unless thisRef is a Fragment. A missing argument falls
        // back to defaultMovies.
        return lazy {
            (thisRef as Fragment).arguments?.get(prop.name) as ArrayList<Platform>?
                ?: defaultMovies
        }
    }
}
