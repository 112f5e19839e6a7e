package unnamed

import remote.models.ApiEpgProgram

/**
 * Maps [ApiEpgProgram] to the domain [EpgProgram] model.
 */
fun ApiEpgProgram.toProgramInfo(
    channelSlug: String = "",
): EpgProgram =
    EpgProgram(
        catchUp = catchup ?: false,
        catchUpAvailable = catchupAvailable ?: "",
        description = (description ?: "").trimNewlines(),
        smallDesc = subtitle ?: "",
        duration = duration ?: 0,
        dvr = dvr == true || dvrEnabled == true,
        endTime = endTime ?: "",
        genre = genres?.map { it.toGenre() } ?: emptyList(),
        slug = slug ?: fallbackSlug ?: "",
        startTime = startTime ?: "",
        programImage = thumbnail ?: "",
        programTitle = title ?: "",
        programNameForSearch = (name ?: "").trimNewlines(),
        id = id ?: "",
        programId = id ?: "",
        programSlug = slug ?: "",
        channelSlug = channelSlug,
    )

/**
 * Maps [ApiEpgProgram] to [EpgProgram], converting the start and end times with [toIsoInstant].
 */
fun ApiEpgProgram.toProgramInfoCompact(channelSlug: String = ""): EpgProgram =
    EpgProgram(
        catchUp = catchup ?: false,
        catchUpAvailable = catchupAvailable ?: "",
        description = (description ?: "").trimNewlines(),
        duration = duration ?: 0,
        dvr = dvr == true || dvrEnabled == true,
        endTime = endTime.toIsoInstant(),
        genre = genres?.map { it.toGenre() } ?: emptyList(),
        slug = slug ?: fallbackSlug ?: "",
        id = id ?: "",
        programId = id ?: "",
        programSlug = slug ?: "",
        programImage = thumbnail ?: "",
        programTitle = title ?: "",
        programNameForSearch = (name ?: "").trimNewlines(),
        startTime = startTime.toIsoInstant(),
        channelSlug = channelSlug,
    )
