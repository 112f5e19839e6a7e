/*
 * Holds one item as Gson decodes it from JSON, with every field nullable and private, and converts
 * it through toPpvItem into a ContentItem2 with every argument filled. The nested modes object is
 * converted with the imported toContentCredits extension.
 */
package remote.models

import com.google.gson.annotations.SerializedName
import unnamed.ContentCredits
import unnamed.ContentItem2
import unnamed.toContentCredits

/**
 * All properties default to null and are private, so callers read item data only through
 * toPpvItem.
 */
data class ApiPpvItem(
    @SerializedName("bg_image") private val bgImage: String? = null,
    @SerializedName("description") private val description: String? = null,
    @SerializedName("id") private val id: Int? = null,
    @SerializedName("image") private val image: String? = null,
    @SerializedName("imdb_rating") private val imdbRating: Double? = null,
    @SerializedName("is_free") private val isFree: Boolean? = null,
    @SerializedName("is_trending") private val isTrending: Boolean? = null,
    @SerializedName("modes") private val modes: ApiModes? = null,
    @SerializedName("name") private val name: String? = null,
    @SerializedName("popularity") private val popularity: Int? = null,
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
    /**
     * Each null maps to a neutral value: an empty string, 0, 0.0 or false. For example, a missing
     * imdb_rating yields 0.0 and a missing id yields 0, so a result cannot show whether a zero was
     * sent or absent. A null modes uses ContentCredits.empty() instead of conversion.
     */
    fun toPpvItem() = ContentItem2(
        bgImage = bgImage ?: "",
        description = description ?: "",
        id = id ?: 0,
        image = image ?: "",
        imdbRating = imdbRating ?: 0.0,
        isFree = isFree ?: false,
        isTrending = isTrending ?: false,
        modes = modes?.toContentCredits() ?: ContentCredits.empty(),
        name = name ?: "",
        popularity = popularity ?: 0,
        rating = rating ?: "",
        ratingName = ratingName ?: "",
        releaseYear = releaseYear ?: 0,
        runtime = runtime ?: 0,
        slug = slug ?: "",
        subscribedUserOnly = subscribedUserOnly ?: false,
        trendingWeight = trendingWeight ?: 0,
        type = type ?: "",
        url = url ?: "",
        weight = weight ?: 0
    )
}
