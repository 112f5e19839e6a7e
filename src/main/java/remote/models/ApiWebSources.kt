/*
 * Gson model of web viewing sources, with one nullable list of source items for each access type:
 * authenticated, pay-per-view, free and subscription.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiWebSources(
    @SerializedName("authenticated") val authenticated: List<ApiWebSourceItem>? = null,
    @SerializedName("ppv") val ppv: List<ApiWebSourceItem>? = null,
    @SerializedName("free") val free: List<ApiWebSourceItem>? = null,
    @SerializedName("subscriptions") val subscriptions: List<ApiWebSourceItem>? = null
)
