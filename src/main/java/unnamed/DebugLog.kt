package unnamed

/**
 * A debug line in the app's log.
 */
fun logDebug(message: String) = Logger.log(message)
