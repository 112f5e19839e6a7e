package unnamed

/**
 * An empty map that holds no keys; reading or writing a value throws.
 */
internal object EmptyCompositionLocalMap : CompositionLocalMap2(null) {
    /**
     * Always false, so callers must check this before get, which always throws.
     */
    override fun containsKey(key: CompositionLocalKey<*>) = false
    override fun <T : Any> get(key: CompositionLocalKey<T>): T {
        throw IllegalStateException("")
    }

    override fun <T : Any> put(key: CompositionLocalKey<T>, value: T): Nothing {
        throw IllegalStateException("")
    }
}
