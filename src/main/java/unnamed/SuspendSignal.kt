/*
 * Acts as a one-shot wake-up slot for a StateFlowImpl collector. Its single atomic field moves
 * between null (free), PENDING (allocated, nothing waiting), NONE (a signal arrived) and a
 * suspended continuation. tryAllocate and freeAllocation claim and release the slot. signal and
 * await then meet through compare-and-set, so a signal that arrives first is kept, and await
 * returns at once.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

internal class SuspendSignal : AbstractFlowSlot<StateFlowImpl<*>>() {
  @Volatile
  private var _state: Any? = null // takes null, PENDING, NONE, or a CancellableContinuation

  private companion object {
    @JvmStatic
    val STATE_UPDATER: AtomicReferenceFieldUpdater<SuspendSignal, Any?> =
      AtomicReferenceFieldUpdater.newUpdater(
        SuspendSignal::class.java, Any::class.java, "_state"
      )
  }

  override fun tryAllocate(flow: StateFlowImpl<*>): Boolean {
    return if (STATE_UPDATER.get(this) != null) false else {
      STATE_UPDATER.set(this, PENDING)
      true
    }
  }

  override fun freeAllocation(flow: StateFlowImpl<*>): Array<Continuation<Unit>> {
    STATE_UPDATER.set(this, null)
    return EMPTY_CONTINUATIONS
  }

  public suspend fun await() {
    suspendCancellableCoroutine {
      // The swap fails when signal already moved the state to NONE, so the coroutine resumes
      // immediately instead of suspending.
      if (!STATE_UPDATER.compareAndSet(this, PENDING, it)) {
        it.resume(Unit)
      }
    }
  }

  public fun signal() {
    while (true) {
      val old = STATE_UPDATER.get(this)
      when {
        // A free slot or an already recorded signal needs no further work.
        old == null -> return
        old === NONE -> return
        old === PENDING -> {
          if (STATE_UPDATER.compareAndSet(this, old, NONE)) return
          else continue
        }
        else -> {
          // Putting PENDING back before resuming leaves the slot ready for the next await.
          if (STATE_UPDATER.compareAndSet(this, old, PENDING)) {
            old as CancellableContinuation<Unit>
            old.resume(Unit)
            return
          }
        }
      }
    }
  }

  /**
   * Consumes any pending signal and reports whether one was there; the slot must be allocated, as
   * null fails the !! check.
   */
  public fun takeSignal(): Boolean = STATE_UPDATER.getAndSet(this, PENDING)!! === NONE
}
