/*
 * Builds an EpgProgram for the given channel from Tolka EPG data, using the channel's name and
 * description when the show or program name is null or empty.
 */
package unnamed

import remote.models.ApiTolkaEpg

fun ApiTolkaEpg.toEpgProgram(
    channel: Channel
) = EpgProgram(
    startTime = DateFormatter.format(startTimeInSec),
    endTime = DateFormatter.format((startTimeInSec ?: 0L) + ((durationInSec ?: 0) * 1000)),
    name = if (channelShowName.orEmpty()
            .isEmpty()
    ) channel.name else channelShowName.orEmpty(),
    description = if (programName.orEmpty().isEmpty()) channel.description else programName.orEmpty(),
    id = channelShowName + "_" + frequency.toString() + "_" + serviceId,
    slug = channelShowName + "_" + frequency.toString() + "_" + serviceId,
    channelSlug = channel.slug,
    isTolka = true,
    channelId = serviceId.toString(),
    frequency = frequency ?: 0
)
