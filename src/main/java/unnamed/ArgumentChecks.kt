/*
 * Throws IllegalArgumentException with the given message; returning Nothing lets callers use it
 * inside expressions.
 */
package unnamed

internal fun failWithMessage(message: String): Nothing = throw IllegalArgumentException(message)
