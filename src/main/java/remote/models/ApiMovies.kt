/*
 * Gson model of one page of movie results; only next and results are public, so callers read
 * nothing else.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiMovies(
    @SerializedName("count") private val count: Int? = null,
    @SerializedName("next") val next: String? = null,
    @SerializedName("previous") private val previous: String? = null,
    @SerializedName("results") val results: List<ApiMoviesResult>? = null
)
