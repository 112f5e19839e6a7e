/*
 * Gson wrapper pairing an ApiModes object with a list of seasons.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiSeasonsMode(
    @SerializedName("modes") val modes: ApiModes? = null,
    @SerializedName("seasons") val seasons: List<ApiSeason>? = null,
)
