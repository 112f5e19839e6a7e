/*
 * Lets WorkManager hold back work whose spec requires a not-roaming network.
 */
package unnamed

import androidx.work.impl.constraints.controllers.ConstraintController

/**
 * A [ConstraintController] for tracking [NetworkType.NOT_ROAMING] constraint.
 */
class NetworkNotRoamingController(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(tracker) {
    override fun hasConstraint(workSpec: WorkSpec) =
        workSpec.j.d() == NetworkType.NOT_ROAMING

    /**
     * Reports the constraint as unmet when either a() or c() on the network state is false.
     */
    override fun isConstrained(value: NetworkState) =
        !value.a() || !value.c()

    companion object {
        val TAG: String = Logger.tagWithPrefix("NetworkNotRoamingCtrlr")
    }
}
