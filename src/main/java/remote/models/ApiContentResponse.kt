/*
 * Gson model of a page of movie results, with the count and the next and previous URLs.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiContentResponse(
    @SerializedName("count") val count: Int? = null,
    @SerializedName("next") val next: String? = null,
    @SerializedName("previous") val previous: String? = null,
    @SerializedName("results") val results: List<ApiMoviesResult>? = null,
)
