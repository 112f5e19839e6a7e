/*
 * Gson model of one recording: its channel, EPG program, duration, name, create and update times,
 * status, slug and thumbnail. Every field is nullable and defaults to null, and the timestamps
 * stay raw strings.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class RecordingResponse(
    @SerializedName("channel") val channel: String? = null,
    @SerializedName("epg") val epg: ApiEpgProgram? = null,
    @SerializedName("duration") val duration: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("create_time") val createTime: String? = null,
    @SerializedName("update_time") val updateTime: String? = null,
    @SerializedName("status") val status: ApiRecordingStatus? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("thumbnail") val thumbnail: String? = null
)
