/*
 * Lifecycle helpers: whenStarted suspends the caller until the lifecycle reaches STARTED, using a
 * temporary observer.
 */
package unnamed

import androidx.annotation.MainThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

@MainThread
public suspend fun Lifecycle.whenStarted() {
    // Already STARTED or RESUMED: return without registering an observer.
    if (this.currentState.isAtLeast(Lifecycle.State.STARTED)) return
    var observer: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine { continuation ->
            observer = object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    continuation.resume(Unit)
                }
            }
            addObserver(observer!!)
        }
    } finally {
        // Runs on both resume and cancellation, so the temporary observer does not stay registered
        // once the call ends.
        observer?.apply {
            removeObserver(this)
        }
    }

}

/**
 * Removes [observer] and adds it again.
 */
@MainThread
fun Lifecycle.reattachObserver(observer: LifecycleObserver) {
    this.removeObserver(observer)
    this.addObserver(observer)
}
