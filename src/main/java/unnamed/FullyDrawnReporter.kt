/*
 * Reports once that the UI is fully drawn through the reportFullyDrawn callback, then runs and
 * drops any waiting listeners. All mutable state sits under one lock. The runnable clears the
 * posted flag and reports only when the loading count is zero and nothing has been reported yet.
 */
package unnamed

import androidx.annotation.GuardedBy
import androidx.annotation.RestrictTo
import java.util.concurrent.Executor

public class FullyDrawnReporter(
    private val executor: Executor,
    private val reportFullyDrawn: () -> Unit,
) {
    private val lock = Any()

    @GuardedBy("lock")
    private var reportPosted = false

    @GuardedBy("lock")
    private var fullyDrawnReported = false

    @GuardedBy("lock")
    private val reportedListeners = mutableListOf<() -> Unit>()

    @GuardedBy("lock")
    private var reportedLoadingCount = 0

    private val reportFullyDrawnRunnable =
        Runnable { this.fullyDrawnReportedIfVisible() }

    public val isFullyDrawnReported: Boolean
        get() = synchronized(lock) { fullyDrawnReported }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public fun markFullyDrawnReported() {
        synchronized(lock) {
            fullyDrawnReported = true
            // Listeners run while the lock is held and are then cleared, so none of them runs
            // twice.
            reportedListeners.forEach { it() }
            reportedListeners.clear()
        }
    }

    private fun fullyDrawnReportedIfVisible() {
        synchronized(lock) {
            reportPosted = false
            if (reportedLoadingCount == 0 && !fullyDrawnReported) {
                reportFullyDrawn()
                markFullyDrawnReported()
            }
        }
    }
}
