package unnamed

import androidx.compose.runtime.Stable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * [MutatorMutex] is a mechanism that prevents mutations from multiple sources.
 * A new mutation cancels the current one if its priority is equal or higher.
 */
@Stable
internal class MutatorMutex {
    private class Mutator(val priority: MutatePriority, val job: Job) {
        /**
         * Ties interrupt too, so among equal priorities the newest mutation wins.
         */
        fun canInterrupt(other: Mutator) = priority >= other.priority
        fun cancel() = job.cancel(MutationCancellationException())
    }

    private val currentMutator = AtomicReference<Mutator?>(null)
    private val mutex = Mutex()

    /**
     * Ensures that [block] will run mutually exclusive with any other [mutate] calls
     * on the same instance.
     *
     * Note that not setting [priority] will be treated as the [MutatePriority.Default].
     *
     * A running mutation is cancelled when a mutation of equal or higher [priority] starts;
     * a mutation of lower priority is itself cancelled with a [CancellationException].
     *
     * @param priority the priority of this mutate request.
     */
    suspend fun <R> mutate(priority: MutatePriority = MutatePriority.Default, block: suspend () -> R): R =
        coroutineScope {
            val mutator = Mutator(priority, coroutineContext[Job]!!)
            // Set before taking the lock, so an equal or higher caller cancels the running block
            // instead of queueing. A lower caller throws here without waiting.
            setMutator(mutator)
            mutex.withLock {
                try {
                    block()
                } finally {
                    // Clears only if still ours, so a newer mutator installed meanwhile is kept.
                    currentMutator.compareAndSet(mutator, null)
                }
            }
        }

    private fun setMutator(mutator: Mutator) {
        // Retries when another caller swapped the reference between get and compareAndSet.
        while (true) {
            val oldMutator = currentMutator.get()
            if (oldMutator != null) {
                val isEqualOrHigherPriority = mutator.canInterrupt(oldMutator)
                if (!isEqualOrHigherPriority) {
                    throw CancellationException("Current mutation had a higher priority")
                }
            }
            if (currentMutator.compareAndSet(oldMutator, mutator)) {
                // Only the replaced mutator is cancelled, once the swap has succeeded
                oldMutator?.cancel()
                return
            }
        }
    }
}
