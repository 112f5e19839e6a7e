/*
 * Wraps a failure's cause with a handled flag that can be set only once, atomically, from any
 * thread. markHandled returns true only for the call that changes the flag from 0 to 1.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

internal open class HandledFailure(@JvmField public val cause: Throwable, handled: Boolean = false) {
    @Volatile
    private var _handled: Int = if (handled) 1 else 0

    fun isHandled() = HANDLED_UPDATER.get(this) != 0
    fun markHandled() = HANDLED_UPDATER.compareAndSet(this, 0, 1)

    override fun toString() = "$classSimpleName[$cause]"

    private companion object {
        @JvmField val HANDLED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(HandledFailure::class.java, "_handled")
    }
}
