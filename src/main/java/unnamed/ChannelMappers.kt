/*
 * Turns backend, tuner-box and DVR API models into domain channels, programs, recordings and
 * content items. Absent fields become empty strings, zero, false, EpgProgram.EMPTY or UNKNOWN, and
 * null entries are dropped from the backend channel's lists before mapping. A tuner-box channel
 * builds its keys from frequency and service id. For example, freq 57000 and svcId 3 give the slug
 * 57000_3 and a uuid of the box's address followed by /57000/3; a missing value counts as 0.
 */
package unnamed

import remote.models.AirTvEpgProgram
import remote.models.ApiAirTvChannel
import remote.models.ApiChannel
import remote.models.ApiLocalDeviceInfo
import remote.models.ApiRecordingStatus
import java.time.Instant
import java.time.format.DateTimeFormatter

/** A channel of the backend; [categorySlug] replaces the channel's own when it is given. */
fun ApiChannel.toChannel(categorySlug: String? = null): Channel2 {
    // The slug is computed once, so every program of the channel gets the same channelSlug.
    val channelSlug = slug.orEmpty()
    return Channel2(
        catchup = catchup ?: false,
        categorySlug = categorySlug ?: this.categorySlug.orEmpty(),
        description = description.orEmpty(),
        epg = epg ?: false,
        epgPrograms = epgPrograms.orEmpty().filterNotNull().map { it.toProgramInfo(channelSlug) },
        favorite = favorite ?: false,
        genres = genres.orEmpty().filterNotNull().map { it.toGenre() },
        lcn = lcn.orEmpty(),
        logo = logo.orEmpty(),
        name = name.orEmpty(),
        packages = packages.orEmpty().filterNotNull(),
        slug = channelSlug,
        type = type.orEmpty(),
        url = url.orEmpty(),
        uuid = uuid.orEmpty(),
        weight = weight ?: 0,
        rating = rating.orEmpty(),
        categories = categories.orEmpty(),
    )
}

object ChannelMapper3 {
    /**
     * slug is passed as the category slug override, not as the channel's own slug.
     */
    fun toChannel(channel: ApiChannel, slug: String): Channel2 = channel.toChannel(slug)
}

/** A channel of the tuner box's guide, with its programs. */
object ChannelMapper2 {
    fun map(channel: ApiAirTvChannel): Channel2 {
        // channelId serves both as the channel's slug and as the channelSlug of each of its
        // programs.
        val channelSlug = channel.channelId.orEmpty()
        return Channel2(
            slug = channelSlug,
            name = channel.name ?: channel.callSign.orEmpty(),
            lcn = channel.number.orEmpty(),
            guideNumber = channel.number.orEmpty(),
            logo = channel.logo.orEmpty(),
            // What the box tunes: the channel's number.
            url = channel.number.orEmpty(),
            epgPrograms = channel.programs.orEmpty().map { it.toEpgProgram(channelSlug, channel) },
        )
    }

    /** A program the box records: it carries the box's keys of its channel and of itself, and goes to the box's DVR. */
    private fun AirTvEpgProgram.toEpgProgram(channelSlug: String, channel: ApiAirTvChannel) = EpgProgram(
        id = extId.orEmpty(),
        slug = extId.orEmpty(),
        programId = extId.orEmpty(),
        title = name.orEmpty(),
        programName = name.orEmpty(),
        description = description.orEmpty(),
        startTime = startTime.orEmpty(),
        endTime = endTime.orEmpty(),
        channelSlug = channelSlug,
        channelName = channel.name ?: channel.callSign.orEmpty(),
        channelExGuid = channel.number.orEmpty(),
        recordFranchiseExGuid = extId.orEmpty(),
        dvr = true,
        isLorbetorTv = true,
    )
}

/**
 * This when has no else branch, so it must cover every API status; a status added to the API model
 * will not compile until it is mapped here.
 */
fun ApiRecordingStatus.toRecordingStatus(): RecordingStatus = when (this) {
    ApiRecordingStatus.PENDING -> RecordingStatus.PENDING
    ApiRecordingStatus.SCHEDULED -> RecordingStatus.SCHEDULED
    ApiRecordingStatus.RECORDING -> RecordingStatus.RECORDING
    ApiRecordingStatus.RECORDED -> RecordingStatus.RECORDED
}

/** Formats epoch milliseconds as an ISO-8601 instant; null gives "". */
object DateFormatter {
    /**
     * Output is always in UTC; for example, 1000 formats as 1970-01-01T00:00:01Z.
     */
    fun format(epochMillis: Long?): String =
        epochMillis?.let { DateTimeFormatter.ISO_INSTANT.format(Instant.ofEpochMilli(it)) }.orEmpty()
}

/** A box of the discover list. */
typealias LocalDeviceInfo = ApiLocalDeviceInfo

/** A channel the tuner box at [ip] receives. */
fun remote.models.ApiTolkaChannel.toChannel(ip: String): Channel2 = Channel2(
    name = name.orEmpty(),
    slug = "${freq ?: 0}_${svcId ?: 0}",
    uuid = "$ip/${freq ?: 0}/${svcId ?: 0}",
    url = ip + url.orEmpty(),
    lcn = "${majorNum ?: 0}.${minorNum ?: 0}",
    guideNumber = "${majorNum ?: 0}.${minorNum ?: 0}",
    majorNum = majorNum ?: 0,
    minorNum = minorNum ?: 0,
    freqInKHz = freq ?: 0,
    serviceID = svcId ?: 0,
    tunerType = when (tunerType) {
        remote.models.ApiTunerType.ATSC -> BroadcastStandard.ATSC
        remote.models.ApiTunerType.ATSC3 -> BroadcastStandard.ATSC3
        null -> BroadcastStandard.UNKNOWN
    },
)

/** A recording of the backend's DVR. */
object RecordingStatusMapper {
    // The channel keeps only its slug. The program and cmdUrl come from the recording's program,
    // with EpgProgram.EMPTY and an empty cmdUrl when there is none. A missing status becomes
    // UNKNOWN.
    fun toDomainRecording(recording: remote.models.ApiRecording): Recording = Recording(
        id = recording.id.orEmpty(),
        channel = Channel(slug = recording.channel.orEmpty()),
        epg = recording.program?.toProgramInfo(recording.channel.orEmpty()) ?: EpgProgram.EMPTY,
        duration = recording.duration?.toDouble() ?: 0.0,
        name = recording.name.orEmpty(),
        status = recording.status?.toRecordingStatus() ?: RecordingStatus.UNKNOWN,
        slug = recording.slug.orEmpty(),
        thumbnail = recording.thumbnail.orEmpty(),
        cmdUrl = recording.program?.slug.orEmpty(),
    )
}

object MovieMapper {
    /**
     * The movie's single image field fills both image and posterUrl, and a missing id becomes 0.
     */
    fun toContentItem(movie: remote.models.ApiMoviesResult): ContentItem = ContentItem(
        id = movie.id ?: 0,
        slug = movie.slug.orEmpty(),
        name = movie.name.orEmpty(),
        image = movie.image.orEmpty(),
        posterUrl = movie.image.orEmpty(),
        type = movie.type.orEmpty(),
        description = movie.description.orEmpty(),
    )
}
