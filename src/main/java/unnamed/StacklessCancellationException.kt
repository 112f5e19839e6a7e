package unnamed

import java.util.concurrent.CancellationException

/**
 * A cancellation exception that does not contain stacktrace.
 */
class StacklessCancellationException : CancellationException() {
    /**
     * Skips stack capture, so creating one stays cheap; the trace is empty.
     */
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
