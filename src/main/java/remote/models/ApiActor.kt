/*
 * Gson model for an actor profile with biography details and the films and shows they appear in,
 * both typed as ApiMoviesResult.
 */
package remote.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so partial JSON still deserializes; popularity is a
 * Float and birth and death dates stay raw strings.
 */
data class ApiActor(
    @SerializedName("image") val image: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("popularity") val popularity: Float? = null,
    @SerializedName("biography") val biography: String? = null,
    @SerializedName("adult") val adult: Boolean? = null,
    @SerializedName("birthday") val birthday: String? = null,
    @SerializedName("deathday") val deathday: String? = null,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("place_of_birth") val placeOfBirth: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("movies") val movies: List<ApiMoviesResult>? = null,
    @SerializedName("shows") val shows: List<ApiMoviesResult>? = null
)
