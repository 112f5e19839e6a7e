/*
 * Holds a user's membership: whether it is active, the plan, the expiry, and which account actions
 * may be shown. Every field has a default.
 */
package unnamed

import java.io.Serializable

data class Membership(
    val active: Boolean = false,
    val chargeBeeCustomerId: String = "",
    val currentPlan: CurrentPlan = CurrentPlan.DEFAULT,
    val expirationDate: String = "",
    val iosSignup: Boolean = false,
    val showAutoRenew: Boolean = false,
    val showChargeBeeUpdateCard: Boolean = false,
    val showStopAutoRenew: Boolean = false,
    val showUpdateCard: Boolean = false,
    val showUpgrade: Boolean = false,
) : Serializable {
    companion object {
        /**
         * One instance holding every default value.
         */
        val EMPTY: Membership = Membership()
    }
}
