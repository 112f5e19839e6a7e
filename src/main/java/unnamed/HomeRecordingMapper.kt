/*
 * Maps an ApiLorbetorHomeRecording into a Recording, which is always flagged as a home recording
 * with box type FCH. The object's function simply forwards to the extension function with an
 * explicit status.
 */
package unnamed

import remote.models.ApiLorbetorHomeRecording

object HomeRecordingMapper {
    fun fromHomeRecording(recording: ApiLorbetorHomeRecording, status: RecordingStatus): Recording =
        recording.fromHomeRecording(status)
}

/**
 * The status defaults to UNKNOWN when no status is given; every missing text field becomes an
 * empty string rather than null.
 */
fun ApiLorbetorHomeRecording.fromHomeRecording(
    recordingStatus: RecordingStatus = RecordingStatus.UNKNOWN
): Recording {

    // The channel's logo and description come from the recording's own image and synopsis, not
    // from separate channel data.
    val channel = Channel(logo = imageUrl ?: "", description = synopsis ?: "")

    // The slug falls back to dateTimeOnly when startTime is null, and dateTimeOnly is read as
    // seconds and multiplied by 1000; with seriesId "s1", no startTime and dateTimeOnly 90, the
    // slug is "s1_90" and startTimeInMillis is 90000. Both cmdUrl and episodeUrl are filled from
    // episodesUrl.
    return Recording(
        id = title ?: "",
        slug = "${seriesId}_${startTime ?: dateTimeOnly}",
        channel = channel,
        status = recordingStatus,
        cmdUrl = episodesUrl ?: "",
        startsAt = dateTimeOnly?.let { DateFormatter.format(it * 1000) } ?: "",
        recordingRuleId = recordingRuleId ?: "",
        episodeUrl = episodesUrl ?: "",
        isLorbetorHome = true,
        startTimeInMillis = dateTimeOnly?.times(1000) ?: 0L,
        seriesId = seriesId ?: "",
        boxType = BoxType.FCH
    )
}
