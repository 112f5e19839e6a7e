package unnamed

/**
 * Wraps target.clear() as a no-argument callback; every invocation clears again.
 */
internal class ClearTargetLambda(
    private val target: EventClearable,
) : () -> Unit {
    override fun invoke() = target.clear()
}
