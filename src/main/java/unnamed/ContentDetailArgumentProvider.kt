/*
 * Supplies a lazy property delegate that reads a ContentDetail from the owning Fragment's
 * arguments under the property's name, else the fallback.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.lorbetor.core.ext.LazyProvider
import kotlin.reflect.KProperty

class ContentDetailArgumentProvider(
	private val fallback: ContentDetail
) : LazyProvider<Any?, ContentDetail> {
	override fun provideDelegate(
		thisRef: Any?,
		prop: KProperty<*>
	): Lazy<ContentDetail> = lazy {
		(thisRef as Fragment)
			.arguments
			?.get(prop.name) as ContentDetail? ?: fallback
	}
}
