/*
 * Gson model of a recording: ids and names as strings, duration as an integer, status parsed into
 * ApiRecordingStatus and program as a nested ApiEpgProgram; absent keys leave fields null.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiRecording(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("channel") val channel: String? = null,
    @SerializedName("thumbnail") val thumbnail: String? = null,
    @SerializedName("duration") val duration: Int? = null,
    @SerializedName("status") val status: ApiRecordingStatus? = null,
    @SerializedName("program") val program: ApiEpgProgram? = null,
)
