/*
 * Gson model grouping web sources under the authenticated, ppv, free and subscriptions keys; a
 * missing group stays null rather than an empty list.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiWebSourceDeeplinks(
    @SerializedName("authenticated") val authenticated: List<ApiWebSourceItem>? = null,
    @SerializedName("ppv") val ppv: List<ApiWebSourceItem>? = null,
    @SerializedName("free") val free: List<ApiWebSourceItem>? = null,
    @SerializedName("subscriptions") val subscriptions: List<ApiWebSourceItem>? = null,
)
