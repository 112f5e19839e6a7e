package unnamed

/**
 * Does the same as ReloadTargetLambda and ResetTargetLambda: calls actionHandler.retry() on each
 * invocation.
 */
internal class RefreshTargetLambda(
    private val actionHandler: EpgActionHandler,
) : () -> Unit {
    override fun invoke() = actionHandler.retry()
}
