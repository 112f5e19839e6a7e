/*
 * Gson model of a movie or show's detail page: images, runtime, genres, seasons, cast and playable
 * media.
 */
package remote.models

import com.google.gson.annotations.SerializedName

/**
 * imdb_rating and release_year are strings here, whereas ApiMoviesResult reads them as a Double
 * and an Int; season is a list, and any key absent from the JSON leaves its field null.
 */
data class ApiContentDetail(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("bg_image") val bgImage: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("runtime") val runtime: Int? = null,
    @SerializedName("genres") val genres: List<ApiGenre>? = null,
    @SerializedName("season") val season: List<ApiSeason>? = null,
    @SerializedName("modes") val modes: ApiModes? = null,
    @SerializedName("imdb_rating") val imdbRating: String? = null,
    @SerializedName("rating") val rating: String? = null,
    @SerializedName("media") val media: ApiMedia? = null,
    @SerializedName("cast") val cast: List<ApiActorInfo>? = null,
    @SerializedName("release_year") val releaseYear: String? = null,
    @SerializedName("network_name") val networkName: String? = null,
    @SerializedName("flags") val flags: ApiFlags? = null,
)
