package unnamed

import java.io.Serializable
import java.time.Instant
import java.util.Date

/**
 * A guide program of a channel. Times are ISO-8601 strings as the backend sends them.
 */
data class EpgProgram(
    val id: String = "",
    val programId: String = "",
    val slug: String = "",
    val programSlug: String = "",
    val programTitle: String = "",
    val name: String = "",
    /** The program's title: programTitle, which the backend's mapper fills, or else the show name a mapper sets as name. */
    val title: String = programTitle.ifEmpty { name },
    val programNameForSearch: String = "",
    val subtitle: String = "",
    val smallDesc: String = "",
    val description: String = "",
    val desc: String = "",
    val programImage: String = "",
    val startTime: String = "",
    val endTime: String = "",
    val originalStartTime: String = "",
    val duration: Int = 0,
    val genre: List<Genre> = emptyList(),
    val catchUp: Boolean = false,
    val catchUpAvailable: String = "",
    val dvr: Boolean = false,
    val channelSlug: String = "",
    val channelId: String = "",
    val channelNumber: String = "",
    val seriesId: String = "",
    val recordingRuleId: String = "",
    val recordingStatus: RecordingStatus = RecordingStatus.UNKNOWN,
    val frequency: Int = 0,
    val isTolka: Boolean = false,
    val isLorbetorTv: Boolean = false,
    val isAiring: Boolean = false,
    val isFromSlider: Boolean = false,
    val isPlaceholder: Boolean = false,
    val padded: Boolean = false,
    val isFocused: Boolean = false,
    val isSelected: Boolean = false,
    val categorySlug: String = "",
    val recordingId: String = "",
    val inProgress: String = "",
    val cmdUrl: String = "",
    val isHidden: Boolean = false,
    val isCancelled: Boolean = false,
    val isPartial: Boolean = false,
    val epgStatus: RecordingStatus = RecordingStatus.UNKNOWN,
    val programName: String = "",
    val isFormatted: Boolean = false,
    val isPlaying: Boolean = false,
    val url: String = "",
    val channelName: String = "",
    val scheduledRecordingId: String = "",
    /** On air when the program was built: now lies between its start and end time. */
    val isLive: Boolean = isOnAir(startTime, endTime, isAiring),
    /** The tuner box's keys of the program: its channel's id on the box and its own id. */
    val channelExGuid: String = "",
    val recordFranchiseExGuid: String = "",
    val isFavorite: Boolean = false,
    /** Set on the live program that search hands to the player. */
    val isSubscriptionExpired: Boolean = false,
) : Serializable {

    fun title(): String = title

    /** A program of a tuner box on the local network. */
    val isLorbetorHome: Boolean
        get() = isLorbetorTv

    /** The recording rule a box records this program by. */
    val homeRecordingId: String
        get() = scheduledRecordingId.ifEmpty { recordingRuleId }

    /** It plays now, live or from its catch-up copy. */
    val isPlayable: Boolean
        get() = isLive || catchUp

    val summary: String
        get() = description

    val status: RecordingStatus
        get() = recordingStatus

    val imageUrl: String
        get() = programImage

    val isRecordable: Boolean
        get() = dvr

    /** Identifies the program across guide reloads. */
    val uuid: String
        get() = slug.ifEmpty { id.ifEmpty { programId } }

    /** When this program gives way to the next; null when the end time can't be read. */
    val changeover: EpgChangeover?
        get() = parseInstant(endTime)?.let { EpgChangeover(Date.from(it)) }

    /** A catch-up copy lets the program on air play from its start. */
    val canStartOver: Boolean
        get() = catchUp && isOnAir(startTime, endTime, isAiring)

    /** A recording of it is running or scheduled. */
    val canStop: Boolean
        get() = recordingStatus == RecordingStatus.RECORDING || recordingStatus == RecordingStatus.SCHEDULED

    /** What a recording of this program carries as its cmdUrl. */
    val recordingKey: String
        get() = slug

    /** A program of a DVR package plays from its recording once it has ended; on air, it is live. */
    val isDvr: Boolean
        get() = dvr && isEnded()

    val hasCatchUp: Boolean
        get() = catchUp

    val isRecording: Boolean
        get() = recordingStatus == RecordingStatus.RECORDING

    /** Its end time has passed; an unreadable end time counts as not ended. */
    fun isEnded(): Boolean = parseInstant(endTime)?.isBefore(Instant.now()) ?: false

    companion object {
        val EMPTY: EpgProgram = EpgProgram()
        val empty: EpgProgram get() = EMPTY
        val emptyProgram: EpgProgram get() = EMPTY
        fun empty(): EpgProgram = EMPTY
        fun getDefault(): EpgProgram = EMPTY

    }
}

private fun parseInstant(value: String): Instant? =
    runCatching { Instant.parse(value) }.getOrNull()
        ?: value.toLongOrNull()?.let { Instant.ofEpochSecond(it) }

/** True while now lies between the start and end time; unparsable times give [isAiring]. */
private fun isOnAir(startTime: String, endTime: String, isAiring: Boolean): Boolean {
    val start = parseInstant(startTime) ?: return isAiring
    val end = parseInstant(endTime) ?: return isAiring
    val now = Instant.now()
    return !now.isBefore(start) && now.isBefore(end)
}

/** The moment the guide moves on from a program. */
data class EpgChangeover(val date: Date) : Serializable
