/*
 * Work constraint controller for work specs that require a METERED network type. It reports the
 * work as constrained unless the network is connected and, on API 26 or later, metered. On older
 * APIs the metered flag is ignored.
 */
package unnamed

import android.os.Build
import androidx.work.impl.constraints.controllers.ConstraintController

/**
 * A [ConstraintController] for the metered network constraint.
 */
internal class NetworkMeteredController(
    tracker: ConstraintTracker<NetworkState>
) : ConstraintController<NetworkState>(tracker) {
    override fun hasConstraint(workSpec: WorkSpec) = workSpec.constraints.requiredNetworkType == NetworkType.METERED

    override fun isConstrained(value: NetworkState): Boolean {
        // For example, on API 24 a connected unmetered network counts as satisfying the
        // constraint, and a debug line is logged on each check.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            WorkLogger.get().debug(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.")
            !value.isConnected
        } else {
            !(value.isConnected && value.isMetered)
        }
    }

    companion object {
        private val TAG = WorkLogger.tagWithPrefix("NetworkMeteredCtrlr")
    }
}
