package unnamed

/**
 * Variant of [CancellationBase] whose [isEnabled] always returns false.
 */
internal open class NoOpFeature : CancellationBase() {
    /**
     * Subclasses inherit this disabled result unless they override it.
     */
    override fun isEnabled(): Boolean {
        return false
    }
}
