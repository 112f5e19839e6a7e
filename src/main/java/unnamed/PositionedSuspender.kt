/*
 * Lets coroutines suspend until the layout node carrying this modifier is first globally
 * positioned. After the first callback, awaitPositioned returns at once. Before it, each caller
 * takes over the single continuation slot, and the callback resumes that slot once, so waiters
 * wake in a chain, newest first.
 */
package unnamed

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.OnGloballyPositionedModifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PositionedSuspender : OnGloballyPositionedModifier {

    private var positioned = false
    private var pendingContinuation: Continuation<Unit>? = null

    suspend fun awaitPositioned() {
        if (positioned) return
        // The previously waiting caller is resumed once this one is resumed.
        val pending = pendingContinuation
        suspendCoroutine { continuation -> pendingContinuation = continuation }
        if (pending != null) pending.resume(Unit)
    }

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        if (!positioned) {
            // Set before resuming so any later awaitPositioned call returns without suspending.
            positioned = true
            pendingContinuation?.resume(Unit)
            pendingContinuation = null
        }
    }
}
