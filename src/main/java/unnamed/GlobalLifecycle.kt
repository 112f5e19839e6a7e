/*
 * A lifecycle that is always RESUMED. Each added observer must be a DefaultLifecycleObserver and
 * receives onCreate, onStart and onResume at once, with an owner whose lifecycle is this object.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

object GlobalLifecycle : Lifecycle() {

    override fun addObserver(observer: LifecycleObserver) {
        require(observer is DefaultLifecycleObserver) {
            "$observer must implement androidx.lifecycle.DefaultLifecycleObserver."
        }
        val owner = OWNER

        // Call order is Created -> Started -> Resumed
        observer.onCreate(owner)
        observer.onStart(owner)
        observer.onResume(owner)
    }

    /**
     * Observers are never stored, so there is nothing to remove and no later events are sent.
     */
    override fun removeObserver(observer: LifecycleObserver) {}

    override val currentState: State get() = State.RESUMED

    override fun toString(): String = "coil.request.GlobalLifecycle"

    private val OWNER: LifecycleOwner = object : LifecycleOwner {
        override val lifecycle: Lifecycle get() = GlobalLifecycle
    }
}
