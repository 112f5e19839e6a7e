/*
 * Gson model of one season with its number, episode count and, when sent, the episodes themselves;
 * episodesCount is read separately and need not match the list size.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiSeason(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("number") val number: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("episodes_count") val episodesCount: Int? = null,
    @SerializedName("episodes") val episodes: List<ApiEpisode>? = null,
)
