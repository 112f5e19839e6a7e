/*
 * Gson model of one searched title: numeric id and release year, descriptive strings, and a rating
 * kept as text rather than a number; type and media type stay free-form strings, not enums.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiSearchContent(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("media_type") val mediaType: String? = null,
    @SerializedName("release_year") val releaseYear: Int? = null,
    @SerializedName("rating") val rating: String? = null,
)
