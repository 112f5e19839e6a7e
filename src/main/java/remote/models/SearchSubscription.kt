/*
 * Gson model of a subscription entry with id, name, image, code, transition text and a free-signup
 * flag, all nullable.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class SearchSubscription(
    @SerializedName("free_signup_required") val freeSignupRequired: Boolean? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("subscription_code") val subscriptionCode: String? = null,
    @SerializedName("transition_text") val transitionText: String? = null
)
