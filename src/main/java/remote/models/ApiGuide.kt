/*
 * Describes one guide entry decoded by Gson. Every property defaults to null, so an entry that
 * lacks keys still builds, and the times stay raw Long values.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiGuide(
    @SerializedName("StartTime") val startTime: Long? = null,
    @SerializedName("EndTime") val endTime: Long? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Synopsis") val synopsis: String? = null,
    @SerializedName("SeriesID") val seriesId: String? = null,
    @SerializedName("RecordingRule") val recordingRule: Int? = null
)
