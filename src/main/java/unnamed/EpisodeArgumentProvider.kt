/*
 * Lazily reads an Episode from the owning Fragment's arguments under the property's name,
 * returning the fallback when absent.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.lorbetor.core.ext.LazyProvider
import kotlin.reflect.KProperty

class EpisodeArgumentProvider(
	private val fallback: Episode
) : LazyProvider<Any?, Episode> {
	override fun provideDelegate(
		thisRef: Any?,
		prop: KProperty<*>
	): Lazy<Episode> = lazy {
		(thisRef as Fragment).arguments?.get(prop.name) as Episode? ?: fallback
	}
}
