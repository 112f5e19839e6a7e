/*
 * Holds one genre as Gson reads it from JSON, and any absent key leaves the matching property
 * null.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiGenre(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("image") val image: String? = null
)
