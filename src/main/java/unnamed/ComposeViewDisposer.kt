/*
 * Ties the disposal of a Compose view's composition to a Lifecycle. An observer on the lifecycle
 * calls disposeComposition when ON_DESTROY arrives. The caller gets back a function that
 * unregisters that observer. The public extension function is the entry point; the private helpers
 * run the state check, register the observer and handle each event.
 */
package unnamed

import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal object ComposeViewDisposer {
    /**
     * Registers an observer that calls [AbstractComposeView.disposeComposition] when the [lifecycle]
     * reaches ON_DESTROY, and returns a function that removes this observer again.
     * Throws if the [lifecycle] is already destroyed.
     */
    fun AbstractComposeView.disposeOnLifecycleDestroyed(lifecycle: Lifecycle): () -> Unit =
        setDisposeOnLifecycleDestroyed(this, lifecycle)

    private fun setDisposeOnLifecycleDestroyed(
        view: AbstractComposeView,
        lifecycle: Lifecycle
    ): () -> Unit {
        // DESTROYED is the lowest Lifecycle state, so this rejects only a lifecycle that is
        // already destroyed, whose ON_DESTROY has already passed.
        check(lifecycle.currentState > Lifecycle.State.DESTROYED) {
            "Cannot configure $view to disposeComposition at Lifecycle ON_DESTROY: $lifecycle" +
                    "is already destroyed"
        }

        val observer = LifecycleEventObserver { lifecycleOwner, event ->
            onLifecycleEvent(
                view,
                lifecycleOwner,
                event
            )
        }
        lifecycle.addObserver(observer)
        // Calling this function before destruction keeps this observer from ever disposing the
        // composition.
        return { lifecycle.removeObserver(observer) }
    }

    private fun onLifecycleEvent(
        view: AbstractComposeView,
        lifecycleOwner: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        // Only ON_DESTROY disposes; all other events have no effect.
        if (event == Lifecycle.Event.ON_DESTROY) {
            view.disposeComposition()
        }
    }
}
