/*
 * Gson fills this recording entry from PascalCase JSON keys, and every field is nullable with a
 * null default.
 */
package remote.models

import com.google.gson.annotations.SerializedName

/**
 * StartTime is kept as a raw string while DateTimeOnly arrives as a number, so neither time value
 * is parsed here.
 */
data class ApiLorbetorHomeRecording(
    @SerializedName("SeriesID")
    val seriesId: String? = null,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("Category")
    val category: String? = null,
    @SerializedName("ImageURL")
    val imageUrl: String? = null,
    @SerializedName("StartTime")
    val startTime: String? = null,
    @SerializedName("EpisodesURL")
    val episodesUrl: String? = null,
    @SerializedName("RecordingRuleID")
    val recordingRuleId: String? = null,
    @SerializedName("DateTimeOnly")
    val dateTimeOnly: Long? = null,
    @SerializedName("Synopsis")
    val synopsis: String? = null
)
