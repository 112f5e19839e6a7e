package unnamed

import java.util.concurrent.CancellationException

/**
 * Thrown when pointer input handling is cancelled because the pointer input was reset.
 */
class PointerInputResetException : CancellationException("Pointer input was reset") {
    /**
     * The trace comes from StackTraceUtils instead of the usual capture of the current thread's
     * stack.
     */
    override fun fillInStackTrace(): Throwable {
        stackTrace = StackTraceUtils.stackTraceElements()
        return this
    }
}
