/*
 * Open IllegalArgumentException for configuration errors, with or without a cause.
 */
package unnamed

open class ConfigurationException : IllegalArgumentException {
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
