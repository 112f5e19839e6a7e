package remote.models

import com.google.gson.annotations.SerializedName
import unnamed.ModesInfo
import unnamed.ContentFlags
import unnamed.MovieFavorite
import unnamed.toModesInfo
import unnamed.toContentFlags

/**
 * Each property defaults to null so Gson can build an instance when keys are absent;
 * SerializedName ties the snake_case JSON keys to the camelCase properties, so renaming a property
 * keeps parsing intact but changing an annotation string does not.
 */
data class ApiMovieFavoriteResult(
    @SerializedName("bc_image") private val bcImage: String? = null,
    @SerializedName("bg_image") private val bgImage: String? = null,
    @SerializedName("description") private val description: String? = null,
    @SerializedName("flags") private val flags: ApiFlags? = null,
    @SerializedName("id") private val id: Int? = null,
    @SerializedName("image") private val image: String? = null,
    @SerializedName("imdb_rating") private val imdbRating: Double? = null,
    @SerializedName("is_free") private val isFree: Boolean? = null,
    @SerializedName("is_trending") private val isTrending: Boolean? = null,
    @SerializedName("modes") private val modes: ApiModes? = null,
    @SerializedName("name") private val name: String? = null,
    @SerializedName("network") private val network: String? = null,
    @SerializedName("network_name") private val networkName: String? = null,
    @SerializedName("network_slug") private val networkSlug: String? = null,
    @SerializedName("popularity") private val popularity: Float? = null,
    @SerializedName("rating") private val rating: String? = null,
    @SerializedName("rating_name") private val ratingName: String? = null,
    @SerializedName("release_year") private val releaseYear: Int? = null,
    @SerializedName("runtime") private val runtime: Int? = null,
    @SerializedName("slug") private val slug: String? = null,
    @SerializedName("subscribed_user_only") private val subscribedUserOnly: Boolean? = null,
    @SerializedName("trending_weight") private val trendingWeight: Int? = null,
    @SerializedName("type") private val type: String? = null,
    @SerializedName("url") private val url: String? = null,
    @SerializedName("weight") private val weight: Int? = null
) {
    // Builds a MovieFavorite with no nulls: strings fall back to empty via orEmpty, numbers to
    // zero and booleans to false, and the nested flags and modes objects are converted by their
    // imported extension functions or replaced by their empty() values. For example, JSON holding
    // only name "X" yields name "X", id 0, imdbRating 0.0 and isFree false, so callers cannot tell
    // a missing id from a real 0.
    fun toDomain() = MovieFavorite(
        bcImage = bcImage.orEmpty(),
        bgImage = bgImage.orEmpty(),
        description = description.orEmpty(),
        flags = flags?.toContentFlags() ?: ContentFlags.empty(),
        id = id ?: 0,
        image = image.orEmpty(),
        imdbRating = imdbRating ?: 0.0,
        isFree = isFree ?: false,
        isTrending = isTrending ?: false,
        modes = modes?.toModesInfo() ?: ModesInfo.empty(),
        name = name.orEmpty(),
        network = network.orEmpty(),
        networkName = networkName.orEmpty(),
        networkSlug = networkSlug.orEmpty(),
        popularity = popularity ?: 0f,
        rating = rating.orEmpty(),
        ratingName = ratingName.orEmpty(),
        releaseYear = releaseYear ?: 0,
        runtime = runtime ?: 0,
        slug = slug.orEmpty(),
        subscribedUserOnly = subscribedUserOnly ?: false,
        trendingWeight = trendingWeight ?: 0,
        type = type.orEmpty(),
        url = url.orEmpty(),
        weight = weight ?: 0
    )
}
