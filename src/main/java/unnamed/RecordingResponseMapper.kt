/*
 * Builds a Recording from a RecordingResponse, filling absent values with empty strings, 0.0
 * duration, EpgProgram.EMPTY or RecordingStatus.UNKNOWN.
 */
package unnamed

import remote.models.RecordingResponse

fun RecordingResponse.toRecordingModel(): Recording {
    val channelName = channel.orEmpty()

    return Recording(
        channel = Channel(
            slug = channelName
        ),
        name = name.orEmpty(),
        epg = epg?.toProgramInfo(channel.orEmpty()) ?: EpgProgram.EMPTY,
        duration = duration?.toDouble() ?: 0.0,
        status = status?.toRecordingStatus() ?: RecordingStatus.UNKNOWN,
        slug = slug.orEmpty(),
        thumbnail = thumbnail.orEmpty()
    )
}
