/*
 * Holds a single dispatcher, created by DispatcherProvider2 when the object first initializes.
 */
package unnamed

object DispatcherHolder {
    @JvmStatic
    val dispatcher: kotlinx.coroutines.d = DispatcherProvider2.create()
}
