package unnamed

/**
 * A factory of [ObjectSet]s.
 */
object ObjectSetFactory {
    /**
     * Creates a new [ObjectSet].
     */
    fun <K : Any> create(): ObjectSet<K> = ObjectSet()

    /**
     * One shared instance for every caller, unlike create(), which returns a new one.
     */
    val DEFAULT: ObjectSet<Any> = ObjectSet(0)
}
