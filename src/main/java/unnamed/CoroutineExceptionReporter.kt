/*
 * Passes the exception to each registered handler, then tags it with the coroutine context and
 * reports it as unhandled.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    for (handler in ExceptionHandlers.handlers) {
        try {
            handler.handleException(context, exception)
        } catch (t: Throwable) {
            // A handler that throws is reported here, and the remaining handlers still run.
            ExceptionHandlers.reportUnhandled(
                kotlinx.coroutines.e.b(exception, t)
            )
        }
    }

    try {
        exception.addSuppressed(ContextException(context))
    } catch (t: Throwable) {
        // a failure to attach the context is ignored
    }

    ExceptionHandlers.reportUnhandled(exception)
}
