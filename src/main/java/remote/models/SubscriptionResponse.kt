/*
 * Gson paged subscription reply whose count, next and previous stay private, so callers read only
 * the results list.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class SubscriptionResponse(
    @SerializedName("count") private val count: Int? = null,
    @SerializedName("next") private val next: Any? = null,
    @SerializedName("previous") private val previous: Any? = null,
    @SerializedName("results") val results: List<ApiSubscription>? = null
)
