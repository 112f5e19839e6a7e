/*
 * Carries one recording record that Gson decodes from the JSON keys named in each SerializedName.
 * Every property is nullable with a null default, so missing keys leave gaps rather than failing.
 */
package remote.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON key ChannelAffiliate lands in channelProvider. The Record start and end times are kept
 * apart from the plain StartTime and EndTime, so callers must pick the pair they need.
 */
data class ApiLorbetorHomeRecordingInfo(
    @SerializedName("Category") val category: String? = null,
    @SerializedName("ProgramID") val programId: String? = null,
    @SerializedName("SeriesID") val seriesId: String? = null,
    @SerializedName("ChannelAffiliate") val channelProvider: String? = null,
    @SerializedName("ChannelImageURL") val channelImageURL: String? = null,
    @SerializedName("ChannelName") val channelName: String? = null,
    @SerializedName("RecordStartTime") val recordStartTime: Long? = null,
    @SerializedName("RecordEndTime") val recordEndTime: Long? = null,
    @SerializedName("StartTime") val startTime: Long? = null,
    @SerializedName("EndTime") val endTime: Long? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Synopsis") val synopsis: String? = null,
    @SerializedName("PlayURL") val playUrl: String? = null,
    @SerializedName("CmdURL") val cmdUrl: String? = null,
    @SerializedName("ImageURL") val imageUrl: String? = null,
    @SerializedName("EpisodeTitle") val episodeTitle: String? = null,
    @SerializedName("EpisodeNumber") val episodeNumber: String? = null
)
