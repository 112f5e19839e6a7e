/*
 * Gson model of one carousel tile: what it shows, its rating and flags, and a link to more.
 */
package remote.models

import com.google.gson.annotations.SerializedName

/**
 * imdb_rating is read as a Double and weight as an Int, while rating and rating_name stay strings;
 * each defaults to null when its key is absent.
 */
data class ApiCarouselItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("rating") val rating: String? = null,
    @SerializedName("rating_name") val ratingName: String? = null,
    @SerializedName("modes") val modes: ApiModes? = null,
    @SerializedName("imdb_rating") val imdbRating: Double? = null,
    @SerializedName("weight") val weight: Int? = null,
    @SerializedName("flags") val flags: ApiFlags? = null,
    @SerializedName("tile_logo") val tileLogo: String? = null,
    @SerializedName("view_more_link") val viewMoreLink: String? = null,
)
