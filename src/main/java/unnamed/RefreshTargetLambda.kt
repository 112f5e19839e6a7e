package unnamed

/**
 * Does the same as ReloadTargetLambda and ResetTargetLambda: calls actionHandler.dismiss() on each
 * invocation.
 */
internal class RefreshTargetLambda(
    private val actionHandler: EpgActionHandler,
) : () -> Unit {
    override fun invoke() = actionHandler.dismiss()
}
