/*
 * Suspends a coroutine for a given time using the Delay from its context's interceptor, or
 * mainDelay when the interceptor is not a Delay.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Delay
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun delayMillis(timeMillis: Long) {
    if (timeMillis <= 0) return // don't delay
    return suspendCancellableCoroutine sc@ { cont: CancellableContinuation<Unit> ->
        // if timeMillis == Long.MAX_VALUE then just wait forever like awaitCancellation, don't schedule.
        if (timeMillis < Long.MAX_VALUE) {
            // Cancelling the coroutine ends the wait early, as suspendCancellableCoroutine allows.
            cont.context.getDelay().scheduleResumeAfterDelay(timeMillis, cont)
        }
    }
}

suspend fun delay(duration: Duration) = delayMillis(duration.toDelayMillis())

/**
 * For example, 500 microseconds has 0 whole milliseconds, which is coerced to 1, so any positive
 * duration still suspends.
 */
fun Duration.toDelayMillis(): Long = if (this <= Duration.ZERO) 0 else inWholeMilliseconds.coerceAtLeast(1)

fun CoroutineContext.getDelay(): Delay = get(ContinuationInterceptor) as? Delay ?: mainDelay
