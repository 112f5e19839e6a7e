/*
 * Gson model of playable media: its list of streams.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiMedia(
    @SerializedName("streams") val streams: List<ApiVodStream>? = null,
)
