/*
 * An unchecked exception that always carries both a message and a non-null cause.
 */
package unnamed

class ChainedRuntimeException(
    message: String,
    cause: Throwable
) : RuntimeException(message, cause)
