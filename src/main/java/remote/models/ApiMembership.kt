/*
 * Holds a membership record that Gson reads from JSON. Each property is bound to its snake_case
 * key through @SerializedName on the backing field.
 */
package remote.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves null
 * rather than false, and callers must handle null flags separately.
 */
data class ApiMembership(

    @field:SerializedName("active") val active: Boolean? = null,
    @field:SerializedName("chargebee_customer_id") val chargeBeeCustomerId: String? = null,
    @field:SerializedName("current_plan") val currentPlan: ApiCurrentPlan? = null,
    @field:SerializedName("expiration_date") val expirationDate: String? = null,
    @field:SerializedName("ios_signup") val iosSignup: Boolean? = null,
    @field:SerializedName("show_auto_renew") val showAutoRenew: Boolean? = null,
    @field:SerializedName("show_chargebee_update_card") val showChargeBeeUpdateCard: Boolean? = null,
    @field:SerializedName("show_stop_auto_renew") val showStopAutoRenew: Boolean? = null,
    @field:SerializedName("show_update_card") val showUpdateCard: Boolean? = null,
    @field:SerializedName("show_upgrade") val showUpgrade: Boolean? = null,

    )
