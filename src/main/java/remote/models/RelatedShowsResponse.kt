/*
 * Gson reply model where only the related show list is readable outside the class.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class RelatedShowsResponse(
    @SerializedName("id") private val id: Int? = null,
    @SerializedName("slug") private val slug: String? = null,
    @SerializedName("related_shows") val relatedShows: List<ApiRelatedShow>? = null
)
