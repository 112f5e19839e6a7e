package unnamed

/**
 * Does the same as RefreshTargetLambda and ResetTargetLambda: calls actionHandler.dismiss() on each
 * invocation.
 */
internal class ReloadTargetLambda(
    private val actionHandler: EpgActionHandler,
) : () -> Unit {
    override fun invoke() = actionHandler.dismiss()
}
