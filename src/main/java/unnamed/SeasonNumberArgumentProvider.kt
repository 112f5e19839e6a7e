/*
 * Lazily reads a String from the owning Fragment's arguments under the property's name, returning
 * the fallback when absent.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.lorbetor.core.ext.LazyProvider
import kotlin.reflect.KProperty

class SeasonNumberArgumentProvider(
	private val fallback: String
) : LazyProvider<Any?, String> {

	override fun provideDelegate(
		thisRef: Any?,
		prop: KProperty<*>
	): Lazy<String> = lazy {
		(thisRef as Fragment).arguments?.get(prop.name) as String? ?: fallback
	}
}
