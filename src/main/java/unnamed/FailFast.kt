/*
 * Helpers that always throw and are typed Nothing, so the compiler treats code after a call as
 * unreachable.
 */
package unnamed

internal fun requireArgument(message: String): Nothing {
    throw IllegalArgumentException(message)
}


internal fun requireState(message: String): Nothing {
    throw IllegalStateException(message)
}
