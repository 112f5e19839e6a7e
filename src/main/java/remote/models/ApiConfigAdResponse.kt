/*
 * Gson model of an ad slot as served, with its list of ads.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiConfigAdResponse(
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("position") val position: String? = null,
    @SerializedName("ads") val ads: List<ApiAds>? = null,
)
