package unnamed

/**
 * A no-argument callback that does nothing, used as the default dismiss handler.
 */
internal object NoOpLambda : () -> Unit {
    override fun invoke() = Unit
}
