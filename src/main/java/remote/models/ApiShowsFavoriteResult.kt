/*
 * Holds one show as Gson parses it from JSON, with each field tied to a snake_case key through
 * SerializedName, and converts it into the ShowFavorite domain model. Every field is private,
 * nullable and defaults to null, so a key missing from the payload leaves its field null. The
 * nested modes object is turned into ModesInfo through toModesInfo, or replaced by
 * ModesInfo.empty() when it is absent.
 */
package remote.models

import com.google.gson.annotations.SerializedName
import unnamed.ModesInfo
import unnamed.ShowFavorite
import unnamed.toModesInfo

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor
 * for this class.
 */
data class ApiShowsFavoriteResult(
    @SerializedName("bg_image")
    private val bgImage: String? = null,
    @SerializedName("description")
    private val description: String? = null,
    @SerializedName("first_aired")
    private val firstAired: String? = null,
    @SerializedName("id")
    private val id: Int? = null,
    @SerializedName("image")
    private val image: String? = null,
    @SerializedName("imdb_rating")
    private val imdbRating: Double? = null,
    @SerializedName("is_trending")
    private val isTrending: Boolean? = null,
    @SerializedName("modes")
    private val modes: ApiModes? = null,
    @SerializedName("name")
    private val name: String? = null,
    @SerializedName("popularity")
    private val popularity: Float? = null,
    @SerializedName("rating")
    private val rating: String? = null,
    @SerializedName("rating_name")
    private val ratingName: String? = null,
    @SerializedName("runtime")
    private val runtime: Int? = null,
    @SerializedName("slug")
    private val slug: String? = null,
    @SerializedName("subscribed_user_only")
    private val subscribedUserOnly: Boolean? = null,
    @SerializedName("trending_weight")
    private val trendingWeight: Int? = null,
    @SerializedName("type")
    private val type: String? = null,
    @SerializedName("url")
    private val url: String? = null,
    @SerializedName("web_free")
    private val webFree: Boolean? = null,
    @SerializedName("web_paid")
    private val webPaid: Boolean? = null,
    @SerializedName("weight")
    private val weight: Int? = null
) {
    // Maps to ShowFavorite with no nulls left. A missing value becomes "", 0, 0.0, 0f or false, so an
    // absent id reads as 0 and can't be told apart from a real 0.
    fun toDomain(): ShowFavorite {
        // For example, the payload {"id": 5, "name": "X"} gives id 5 and name "X". It also gives
        // imdbRating 0.0, popularity 0f, isTrending false and modes ModesInfo.empty(), and every
        // other String is "" and every other number is 0.
        return ShowFavorite(
            bgImage = bgImage ?: "",
            description = description ?: "",
            firstAired = firstAired ?: "",
            id = id ?: 0,
            image = image ?: "",
            imdbRating = imdbRating ?: 0.0,
            isTrending = isTrending ?: false,
            modes = modes?.toModesInfo() ?: ModesInfo.empty(),
            name = name ?: "",
            popularity = popularity ?: 0f,
            rating = rating ?: "",
            ratingName = ratingName ?: "",
            runtime = runtime ?: 0,
            slug = slug ?: "",
            subscribedUserOnly = subscribedUserOnly ?: false,
            trendingWeight = trendingWeight ?: 0,
            type = type ?: "",
            url = url ?: "",
            webFree = webFree ?: false,
            webPaid = webPaid ?: false,
            weight = weight ?: 0
        )
    }
}
