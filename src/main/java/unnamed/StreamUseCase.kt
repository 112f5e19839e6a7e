package unnamed

import com.lorbetor.domain.repository.ContentRepository
import com.lorbetor.domain.repository.DAIParamsProvider
import com.lorbetor.domain.repository.VidgoRepository
import javax.inject.Inject

/**
 * Use case for selecting and preparing playback streams.
 *
 * Handles the logic of choosing between DASH and HLS, handling DAI parameters,
 * and fetching streams from different sources (live channel, archive, recording).
 */
class StreamUseCase @Inject constructor(
    private val vidgoRepository: VidgoRepository,
    private val channelsUseCase: ChannelsUseCase,
    private val packagesUseCase: PackagesUseCase,
    private val recordingUseCase: RecordingUseCase,
    private val contentRepository: ContentRepository,
    private val daiParamsProvider: DAIParamsProvider,
) {

    /**
     * Get a playable stream for an EPG program.
     *
     * For live programs: returns the channel URL directly.
     * Otherwise: resolves the stream via the Vidgo repository when the selected package
     * is Vidgo, or via the channels use case.
     *
     * Selects the best stream format (prefers DASH) and enriches with DAI params if needed.
     *
     * @param epg the EPG program to get stream for
     * @param channel the channel this program belongs to
     * @param categories list of categories (used for DAI params resolution)
     * @return ChannelStream or failure
     */
    suspend fun getStreamForProgram(
        epg: EpgProgram,
        channel: Channel,
        categories: List<Category>
    ): Result<ChannelStream> {
        // A failed package lookup is not propagated; it only means the Vidgo repository is not
        // chosen.
        val isVidgo = packagesUseCase.getSelectedPackageSlug().getOrDefault("") == Brand.VIDGO.slug
        // Missing device info is not an error, so a live stream can still be built with the empty
        // box type.
        val deviceInfo = packagesUseCase.getDeviceInfo().getOrNull() ?: DeviceInfo.empty
        val result = when {
            // The live check comes first, so live programs never hit either backend and use the
            // channel URL as is.
            epg.isLive -> Result.success(
                listOf(ChannelStream(data = channel.url, boxType = deviceInfo.boxType))
            )
            isVidgo -> vidgoRepository.getStream(channel.slug)
            else -> channelsUseCase.getStream(channel.slug)
        }
        // A backend failure is returned unchanged and skips stream selection and DAI resolution.
        val streams = result.getOrElse { return Result.failure(it) }
        // An empty backend list yields a default ChannelStream rather than a failure.
        val baseStream = pickStream(streams)
        // DAI params are only resolved for streams that carry ads
        if (!baseStream.hasAds) {
            return Result.success(baseStream)
        }
        // Only ad-bearing streams reach here; whatever the provider returns is passed on as the
        // final stream.
        val enrichedStream = daiParamsProvider.getDaiParams(channel, epg, baseStream, categories)
        return Result.success(enrichedStream)
    }

    /**
     * Get a playable stream for an episode by slug.
     *
     * @param episodeSlug the episode slug
     * @return ChannelStream or failure
     */
    suspend fun getEpisodeStream(episodeSlug: String): Result<ChannelStream> {
        // Repository failures pass through map untouched; only a success goes through pickStream.
        return contentRepository.getStream(episodeSlug).map { streams ->
            pickStream(streams)
        }
    }

    /**
     * Get a playable stream for a movie/VOD item by slug.
     *
     * @param slug the movie slug
     * @return ChannelStream or failure
     */
    suspend fun getMovieStream(slug: String): Result<ChannelStream> {
        return contentRepository.getMovieStream(slug).map { streams ->
            pickStream(streams)
        }
    }

    /**
     * Get a playable stream for a catchup program, resolved via the catchup endpoint.
     */
    suspend fun getCatchupStream(epg: EpgProgram): Result<ChannelStream> =
        channelsUseCase.getCatchupStream(epg.slug).map { pickStream(it) }

    /**
     * Get a playable stream for a recording.
     *
     * Routes to the recording URL or the recording use case depending on box type.
     *
     * @param recording the recording to get stream for
     * @return ChannelStream or failure
     */
    suspend fun getStreamForRecording(recording: Recording): Result<ChannelStream> {
        return when (recording.boxType) {
            // These box types play the recording's cmdUrl directly as DVR, with no backend call or
            // format selection.
            BoxType.FCH, BoxType.AIR_TV -> Result.success(
                ChannelStream(data = recording.cmdUrl, boxType = recording.boxType, isDvr = true)
            )
            else -> recordingUseCase.getRecordingStream(recording.channel.packageSlug, recording.cmdUrl).map { streams ->
                val stream = pickStream(streams)
                stream
            }
        }
    }

    /**
     * Pre-select the best stream format: DASH preferred, falling back to whatever
     * backend returned first, or an empty stream.
     */
    fun pickStream(streams: List<ChannelStream>): ChannelStream {
        // For [HLS, DASH] this returns the DASH entry, and for [HLS, HLS] the first. An empty list
        // gives ChannelStream(), so this never throws.
        val dash = streams.firstOrNull { it.streamFormat == StreamType.DASH }
        return dash ?: streams.firstOrNull() ?: ChannelStream()
    }

}

/** The name the graph gives this use case. */
typealias PlaybackUseCase = StreamUseCase
