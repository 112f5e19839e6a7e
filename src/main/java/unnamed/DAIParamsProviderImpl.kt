package unnamed

import com.lorbetor.domain.provider.DeviceInfoProvider
import com.lorbetor.domain.repository.DAIParamsProvider
import com.lorbetor.domain.repository.ProfileRepository
import com.lorbetor.domain.repository.StreamRepository

/**
 * Puts the channels' ad parameters on a stream's URL for dynamic ad insertion, filled from the
 * device, the member's profile, the channel, its program and its category; the built URL is also
 * kept as the last DAI parameters. A failed parameter or profile lookup sends fewer parameters.
 */
class DAIParamsProviderImpl(
    private val profileRepository: ProfileRepository,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val streamRepository: StreamRepository,
) : DAIParamsProvider {

    override suspend fun getDaiParams(
        channel: Channel,
        epg: EpgProgram,
        stream: Stream,
        categories: List<Category>,
    ): Stream {
        val params = streamRepository.getParams(StreamParamType.CHANNELS).getOrDefault(emptyList())
        val profile = profileRepository.getProfile().getOrDefault(Profile.empty)
        val metadata = categories.firstOrNull { category -> category.channels.any { it.slug == channel.slug } }
            ?.metadata ?: CategoryMetadata.EMPTY
        val url = VastUrlBuilder(deviceInfoProvider)
            .setParams(params)
            .withChannel(channel)
            .withEpg(epg)
            .withProfile(profile)
            .withCategoryMetadata(metadata)
            .buildUrl(stream.data)
        streamRepository.saveParamsLocally(url)
        return stream.copy(data = url)
    }
}
