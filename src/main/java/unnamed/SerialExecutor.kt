package unnamed

import java.util.ArrayDeque
import java.util.concurrent.Executor

/**
 * Allows multiple tasks to be scheduled on [executor] as if using a single-thread executor, tasks
 * will be executed in-order in a mutually exclusive manner.
 *
 * @param executor the executor on which each task will be ran.
 */
internal class SerialExecutor(private val executor: Executor) : Executor {
    /**
     * Tasks wait here until the one in active finishes; lock guards both.
     */
    val tasks = ArrayDeque<Runnable>()
    var active: Runnable? = null
    val lock = Any()

    fun scheduleNext() {
        synchronized(lock) {
            active = tasks.poll()
            active?.let { executor.execute(it) }
        }
    }

    override fun execute(command: Runnable) {
        synchronized(lock) {
            // Each task is wrapped so the next one is scheduled in finally, even when the command
            // throws.
            tasks.offer(Runnable { try { command.run() } finally { scheduleNext() } })
            // Starts the chain only when idle; otherwise the running task's finally picks this one
            // up.
            if (active == null) {
                scheduleNext()
            }
        }
    }
}
