package unnamed

/**
 * Does the same as ReloadTargetLambda and RefreshTargetLambda: calls actionHandler.dismiss() on each
 * invocation.
 */
internal class ResetTargetLambda(
    private val actionHandler: EpgActionHandler,
) : () -> Unit {
    override fun invoke() = actionHandler.dismiss()
}
