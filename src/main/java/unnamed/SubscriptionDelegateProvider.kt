/*
 * Builds a property delegate that lazily reads the Fragment argument named after the property and
 * falls back to a default when it is absent.
 */
package unnamed

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.lorbetor.core.ext.LazyProvider
import kotlin.reflect.KProperty

inline fun <R : Fragment, reified T: Parcelable> args(defaultValue: T): LazyProvider<R, T> {
    return object : LazyProvider<R, T> {
        /**
         * The lookup runs on first access rather than at delegate creation.
         */
        override fun provideDelegate(
            thisRef: R,
            prop: KProperty<*>
        ): Lazy<T> =
            lazy {
                (thisRef.arguments?.get(prop.name) as T?) ?: defaultValue
            }
    }
}
