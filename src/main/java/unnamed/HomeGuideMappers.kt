/*
 * Maps tuner-box API models to app models: guide channels and programs, scan status, a finished
 * recording, and device info. Every nullable API field falls back to an empty string, zero, or an
 * empty list, so the results hold no nulls. Program start and end seconds become ISO 8601 instant
 * strings, while originalStartTime keeps the raw seconds as text. Recording start and end times
 * are scaled from seconds to milliseconds.
 */
package unnamed

import java.time.Instant
import remote.models.ApiDeviceInfo
import remote.models.ApiGuide
import remote.models.ApiGuideInfo
import remote.models.ApiLorbetorHomeRecordingInfo
import remote.models.DeviceRefreshStatusResponse

/** One channel of a tuner box's guide: its number, its image and its programs. */
data class GuideItem(
    val guideNumber: String = "",
    val advertiserUrl: String = "",
    val guides: List<GuideProgram> = emptyList(),
) {
    companion object {
        /**
         * A shared all-default item. Data class equality makes any GuideItem built from defaults
         * equal to it.
         */
        val empty: GuideItem = GuideItem()
    }
}

/** A program of a box's guide; start and end as ISO 8601 instants, [originalStartTime] in epoch seconds, [recordingState] 1 when a rule records it. */
data class GuideProgram(
    val title: String = "",
    val synopsis: String = "",
    val seriesId: String = "",
    val startTime: String = "",
    val endTime: String = "",
    val originalStartTime: String = "",
    val recordingState: Int = 0,
)

/**
 * A null program list maps to an empty list of programs rather than null.
 */
fun ApiGuideInfo.toGuideItem(): GuideItem = GuideItem(
    guideNumber = number.orEmpty(),
    advertiserUrl = image.orEmpty(),
    guides = guide.orEmpty().map { it.toGuideProgram() },
)

/**
 * For example, startTime 90 becomes an ISO instant 90 seconds past the epoch, and
 * originalStartTime becomes "90". A null startTime leaves both empty, and a null recordingRule
 * gives recordingState 0.
 */
fun ApiGuide.toGuideProgram(): GuideProgram = GuideProgram(
    title = title.orEmpty(),
    synopsis = synopsis.orEmpty(),
    seriesId = seriesId.orEmpty(),
    startTime = startTime?.let { Instant.ofEpochSecond(it).toString() }.orEmpty(),
    endTime = endTime?.let { Instant.ofEpochSecond(it).toString() }.orEmpty(),
    originalStartTime = startTime?.toString().orEmpty(),
    recordingState = recordingRule ?: 0,
)

object GuideMapper {
    fun toGuideItem(info: ApiGuideInfo): GuideItem = info.toGuideItem()
}

object DeviceRefreshStatusMapper {
    /**
     * scanInProgress is an integer flag, and only 1 counts as scanning, so null or any other value
     * gives false. A null progress becomes 0.
     */
    fun fromResponse(response: DeviceRefreshStatusResponse): DeviceRefreshStatus = DeviceRefreshStatus(
        scanInProgress = response.scanInProgress == 1,
        progress = response.progress ?: 0,
    )
}

/** A finished recording on a box; its play URL carries the id that deletes it. */
object HomeRecordingInfoMapper {
    /**
     * name prefers a non-empty episode title and otherwise uses the title. cmdUrl prefers playUrl
     * over cmdUrl, so a null playUrl leaves episodeUrl empty while cmdUrl may still be set. Record
     * times are seconds times 1000 with null as 0, so 1200 becomes 1200000. slug and
     * recordingRuleId come from the arguments, not from info.
     */
    fun fromInfo(info: ApiLorbetorHomeRecordingInfo, cmdInfo: String, recordingRuleId: String): Recording = Recording(
        id = info.programId.orEmpty(),
        seriesId = info.seriesId.orEmpty(),
        channel = Channel(name = info.channelName.orEmpty(), logo = info.channelImageURL.orEmpty()),
        epg = EpgProgram(
            title = info.title.orEmpty(),
            description = info.synopsis.orEmpty(),
            programImage = info.imageUrl.orEmpty(),
            startTime = info.startTime?.toString().orEmpty(),
            endTime = info.endTime?.toString().orEmpty(),
            seriesId = info.seriesId.orEmpty(),
        ),
        name = info.episodeTitle?.takeIf { it.isNotEmpty() } ?: info.title.orEmpty(),
        status = RecordingStatus.RECORDED,
        slug = cmdInfo,
        thumbnail = info.imageUrl.orEmpty(),
        episodeUrl = info.playUrl.orEmpty(),
        recordingRuleId = recordingRuleId,
        cmdUrl = info.playUrl ?: info.cmdUrl.orEmpty(),
        isLorbetorHome = true,
        startTimeInMillis = (info.recordStartTime ?: 0L) * 1000,
        endTimeInMillis = (info.recordEndTime ?: 0L) * 1000,
        boxType = BoxType.FCH,
    )
}

/** A box as it describes itself; [DeviceInfo.ip] is its base URL. */
fun ApiDeviceInfo.toDeviceInfo(): DeviceInfo = DeviceInfo(
    id = id.orEmpty(),
    name = name.orEmpty(),
    model = modelNumber.orEmpty(),
    ip = baseUrl.orEmpty(),
    deviceAuth = deviceAuth.orEmpty(),
    lineupUrl = lineupUrl.orEmpty(),
    type = DeviceType.HDHOMERUN,
    numTuners = tunerCount ?: 0,
    storageUrl = storageUrl.orEmpty(),
)
