/*
 * A continuation that resumes the wrapped continuation unchanged but reports its own coroutine
 * context. It exposes the wrapped continuation as the caller frame for stack walking.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class ScopedContinuation<T>(
    uCont: Continuation<T>,
    override val context: CoroutineContext
) : Continuation<T>, CoroutineStackFrame {
    val delegate = uCont
    override fun resumeWith(result: Result<T>) = delegate.resumeWith(result)
    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame
    /**
     * Returns null so this wrapper adds no stack trace element of its own.
     */
    override val stackTraceElement: StackTraceElement? get() = null
}
