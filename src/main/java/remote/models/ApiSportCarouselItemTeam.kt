/*
 * Gson maps a team JSON object here, turning snake_case keys such as full_name, logo_url and
 * team_id into camelCase properties that are null when absent.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiSportCarouselItemTeam(
    @SerializedName("name") val name: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("full_name") val fullName: String? = null,
    @SerializedName("key") val key: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("logo_url") val logoUrl: String? = null,
    @SerializedName("team_id") val teamId: Int? = null,
)
