/*
 * Gson-mapped metadata block that nests genre and rating objects beside numeric scores; every
 * field is nullable and defaults to null, so absent keys decode as null.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiSliderItemMetadata(
    @SerializedName("genres")
    val genres: List<ApiSliderItemGenre>? = null,
    @SerializedName("rating")
    val rating: ApiSliderItemRating? = null,
    @SerializedName("imdb_rating")
    val imdbRating: Float? = null,
    @SerializedName("season_count")
    val seasonsCount: Int? = null
)
