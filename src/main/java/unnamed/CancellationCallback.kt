/*
 * Forwards the cancellation cause, possibly null, to the owner's onCancelled handler.
 */
package unnamed

private class CancellationCallback(
    @JvmField val workerField: DelayedTimeoutOwner
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        workerField.onCancelled(cause)
    }
}
