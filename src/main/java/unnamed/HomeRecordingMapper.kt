package unnamed

import remote.models.ApiLorbetorHomeRecording

/**
 * A recording from this mapper is always a home recording of box type FCH.
 */
fun ApiLorbetorHomeRecording.fromHomeRecording(
    recordingStatus: RecordingStatus = RecordingStatus.UNKNOWN
): Recording {

    val channel = Channel(imageUrl = imageUrl ?: "", description = synopsis ?: "")

    return Recording(
        id = title ?: "",
        recordingId = "${seriesId}_${startTime ?: dateTimeOnly}",
        channel = channel,
        recordingStatus = recordingStatus,
        fcUrlStrm = episodesUrl ?: "",
        scheduleDate = dateTimeOnly?.formatDateTime() ?: "",
        recordingRuleId = recordingRuleId ?: "",
        isCasted = episodesUrl ?: "",
        isHomeRecording = true,
        startTimeSeconds = dateTimeOnly?.toLong() ?: 0L,
        dvrSeriesId = seriesId ?: "",
        type = BoxType.FCH
    )
}
