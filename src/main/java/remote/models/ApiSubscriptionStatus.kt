/*
 * Carries one subscription status string from JSON, left null when the field is absent.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiSubscriptionStatus(
    @SerializedName("status") val status: String? = null,
)
