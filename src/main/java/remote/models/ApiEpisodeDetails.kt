/*
 * Gson model of one episode's detail, with its web source deep links under sources.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiEpisodeDetails(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("number") val number: Int? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("sources") val sources: ApiWebSourceDeeplinks? = null,
)
