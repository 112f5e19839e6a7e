/*
 * Moshi-codegen model of one catalogue entry, mapping snake_case JSON keys onto camelCase
 * properties, with nested modes and flags objects.
 */
package remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property except isSubscribedUserOnly is nullable, and none has a default, so the generated
 * adapter rejects JSON where subscribed_user_only is missing or null. isFree is the only var and
 * can be changed after parsing.
 */
@JsonClass(generateAdapter = true)
data class ContentItem(
    @Json(name = "image") val image: String?,
    @Json(name = "modes") val modes: Modes?,
    @Json(name = "subscribed_user_only") val isSubscribedUserOnly: Boolean,
    @Json(name = "rating") val rating: String?,
    @Json(name = "release_year") val releaseYear: Int?,
    @Json(name = "description") val description: String?,
    @Json(name = "runtime") val runtime: Int?,
    @Json(name = "rating_name") val ratingName: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "is_free") var isFree: Boolean?,
    @Json(name = "name") val name: String?,
    @Json(name = "id") val id: Int?,
    @Json(name = "imdb_rating") val imdbRating: Double?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "web_free") val webFree: Boolean?,
    @Json(name = "web_paid") val webPaid: Boolean?,
    @Json(name = "flags") val flags: Flags?,
)
