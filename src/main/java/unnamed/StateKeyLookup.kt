package unnamed

/**
 * Instead of throwing an exception, null is returned if [key] is not present in the
 * configuration.
 *
 * @param key Accessibility property for which the value is to be retrieved
 */
public inline fun <T> SemanticsConfiguration.getOrNull(key: StateKey<T>): T? {
    // A key holding null also gives null, which looks the same as a missing key.
    return getOrElse(key) { null }
}
