/*
 * Shares one zero-length Unit continuation array, exposed to Java as a static field.
 */
package unnamed

import kotlin.coroutines.Continuation

object ContinuationUtils {
    @JvmField
    public val EMPTY_CONTINUATIONS: Array<Continuation<Unit>> = arrayOf()
}
