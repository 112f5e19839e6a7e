/*
 * Runnable dispatched task: when run, it resumes the wrapped continuation with whatever
 * DelayScheduler.schedule returns for timeMillis, the context's delay and this task.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.JvmField

/**
 * Continuation task that is resumed when run.
 */
class DelayedResumeTask<U, in T : U>(
    @JvmField val timeMillis: Long,
    uCont: Continuation<U>
) : DispatchedTask<T>(uCont.context, uCont), Runnable {
    override fun run() {
        resume(DelayScheduler.schedule(timeMillis, context.delay, this))
    }

    override fun describe(): String = super.describe() + "(timeMillis=$timeMillis)"
}
