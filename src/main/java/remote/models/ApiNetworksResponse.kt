/*
 * Gson model of a page of networks: count, next page URL and results.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiNetworksResponse(
    @SerializedName("count") val count: Int? = null,
    @SerializedName("next") val next: String? = null,
    @SerializedName("results") val results: List<ApiNetworkDetailResponse>? = null,
)
