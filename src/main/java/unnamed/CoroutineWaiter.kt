package unnamed

import kotlinx.coroutines.delay

/** Suspends a caller until a callback has changed the state it waits on. */
object CoroutineWaiter {
    private const val POLL_MILLIS = 100L
    private const val RETRY_MILLIS = 1000L

    /** Waits while [condition] holds, at most [timeoutSeconds]; returns [target] then. */
    suspend fun <T> waitFor(condition: () -> Boolean, target: () -> T, timeoutSeconds: Int): T {
        val end = System.currentTimeMillis() + timeoutSeconds * 1000L
        while (condition() && (timeoutSeconds == Int.MAX_VALUE || System.currentTimeMillis() < end)) {
            delay(POLL_MILLIS)
        }
        return target()
    }

    /** Waits while [condition] holds, one second a retry, at most [retries] times; returns [action] then. */
    suspend fun <T> waitWhile(condition: () -> Boolean, action: () -> T, retries: Int): T {
        var left = retries
        while (condition() && left > 0) {
            delay(RETRY_MILLIS)
            if (left != Int.MAX_VALUE) left--
        }
        return action()
    }
}
