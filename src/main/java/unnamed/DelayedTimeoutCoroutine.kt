package unnamed

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.delay

private class DelayedTimeoutCoroutine(
    private val timeMillis: Long,
    private val workerField: DelayedTimeoutOwner
) {
    /**
     * The two delays total timeMillis. The exception is delivered only if a continuation is still
     * pending.
     */
    suspend fun run() {
        // Waits the full time in two steps, then fails the pending continuation
        delay(timeMillis - 1)
        delay(1)
        workerField.takeContinuation()?.resumeWithException(DelayedTimeoutException(timeMillis))
    }
}
