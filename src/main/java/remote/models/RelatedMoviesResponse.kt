/*
 * Gson response that pairs an id and slug with the related_movies list, read into relatedShows.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class RelatedMoviesResponse(
  @SerializedName("id") val id: Int? = null,
  @SerializedName("slug") val slug: String? = null,
  @SerializedName("related_movies") val relatedShows: List<ApiRelatedShow>? = null
)
