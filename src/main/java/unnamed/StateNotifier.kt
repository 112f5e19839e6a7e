package unnamed

import com.bugsnag.android.StateEvent
import com.bugsnag.android.internal.StateObserver
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Notifies registered [StateObserver]s when the client state changes.
 */
open class StateNotifier {
    /**
     * Iteration works on a snapshot, so observers may add or remove themselves during a
     * notification without breaking the loop.
     */
    internal val observers = CopyOnWriteArrayList<StateObserver>()

    /**
     * Adds a [StateObserver] to the internal observers set.
     */
    fun addObserver(observer: StateObserver) {
        // Registering the same observer twice still notifies it only once.
        observers.addIfAbsent(observer)
    }

    /**
     * Removes a [StateObserver] from the internal observers set.
     */
    fun removeObserver(observer: StateObserver) {
        observers.remove(observer)
    }

    /**
     * Sends a [StateEvent] to all registered observers.
     */
    fun updateState(event: StateEvent) {
        if (observers.isNotEmpty()) {
            for (observer in observers) {
                observer.onStateChange(event)
            }
        }
    }

    /**
     * Sends a [StateEvent] to all registered observers, executing [provider] to assemble the state only when there are observers.
     */
    internal fun updateState(provider: () -> StateEvent) {
        if (observers.isNotEmpty()) {
            // The event is built only when someone listens, and only once for all observers.
            val state = provider()
            for (observer in observers) {
                observer.onStateChange(state)
            }
        }
    }
}
