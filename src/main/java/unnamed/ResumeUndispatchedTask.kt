/*
 * Runnable that resumes the held continuation with Unit through resumeUndispatched on the given
 * dispatcher.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher

internal class ResumeUndispatchedTask(
    private val dispatcher: CoroutineDispatcher,
    private val continuation: CancellableContinuation<Unit>,
) : Runnable {

    override fun run() {
        with(continuation) { dispatcher.resumeUndispatched(Unit) }
    }

}
