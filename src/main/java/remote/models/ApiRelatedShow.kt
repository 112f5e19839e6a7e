/*
 * Gson model of a show related to another title: numeric id, slug, name, image and a type kept as
 * a plain string.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiRelatedShow(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("type") val type: String? = null,
)
