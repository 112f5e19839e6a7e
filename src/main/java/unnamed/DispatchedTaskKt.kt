/*
 * Dispatches and resumes coroutine tasks according to an integer mode, where 2 counts as reusable,
 * 1 and 2 count as cancellable and 4 means undispatched. dispatch chooses between three paths:
 * handing the task to the continuation's dispatcher, running it on the thread-local unconfined
 * event loop, or resuming the delegate directly. resume turns the task's taken state into a
 * Result. In the undispatched case it also sets the thread context around the resume and restores
 * it afterwards.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.DispatchedTask

internal val Int.isReusableMode: Boolean get() = this == 2

internal val Int.isCancellableMode: Boolean get() = this == 1 || this == 2

internal fun <T> DispatchedTask<T>.dispatch(mode: Int) {
    val delegate = this.delegate
    val undispatched = mode == 4
    // Dispatch is used only when the delegate is a DispatchedContinuation and both modes agree on
    // cancellability; for example, mode 1 with resumeMode 2 passes because both count as
    // cancellable.
    if (!undispatched && delegate is DispatchedContinuation<*> && mode.isCancellableMode == resumeMode.isCancellableMode) {
        val dispatcher = delegate.dispatcher
        val context = delegate.context
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, this)
        } else {
            // The dispatcher does not need a thread switch, so the task runs on the unconfined
            // event loop instead.
            resumeUnconfined()
        }
    } else {
        resume(delegate, undispatched)
    }
}

@Suppress("UNCHECKED_CAST")
internal fun <T> DispatchedTask<T>.resume(delegate: Continuation<T>, undispatched: Boolean) {
    val state = takeState()
    // A non-null exception in the taken state selects a failure Result; otherwise the state is
    // read as the success value.
    val exception = getExceptionalResult(state)
    val result = if (exception != null) {
        Result.failure<T>(exception)
    } else {
        Result.success(getSuccessfulResult<T>(state))
    }
    if (undispatched) {
        val dispatched = delegate as DispatchedContinuation<T>
        val continuation = dispatched.continuation
        val countOrElement = dispatched.g
        val context = continuation.context
        // The restore in finally puts the previous thread context back even if resumeWith throws,
        // unless an undispatched completion exists and clearThreadContext returns false.
        val oldValue = updateThreadContext(context, countOrElement)
        val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
            continuation.updateUndispatchedCompletion(context, oldValue)
        } else {
            null
        }
        try {
            dispatched.continuation.resumeWith(result)
        } finally {
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
    } else {
        delegate.resumeWith(result)
    }
}

internal fun DispatchedTask<*>.resumeUnconfined() {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    if (eventLoop.isUnconfinedLoopActive) {
        // The unconfined loop is already running: queue this task on it
        eventLoop.dispatchUnconfined(this)
    } else {
        // Was not active -- run event loop until all unconfined tasks are executed
        eventLoop.incrementUseCount(true)
        try {
            resume(delegate, true)
            // This loop drains unconfined tasks queued during the resume until
            // processUnconfinedEvent reports that none remain.
            while (eventLoop.processUnconfinedEvent()) {
            }
        } catch (e: Throwable) {
            handleFatalException(e, null)
        } finally {
            // This pairs with the increment above, so the loop's use count stays balanced on every
            // exit path.
            eventLoop.decrementUseCount(true)
        }
    }
}
