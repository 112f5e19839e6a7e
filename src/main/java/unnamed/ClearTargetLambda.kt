package unnamed

/**
 * Wraps target.dismissDetails() as a no-argument callback; every invocation closes the details again.
 */
internal class ClearTargetLambda(
    private val target: EventClearable,
) : () -> Unit {
    override fun invoke() = target.dismissDetails()
}
