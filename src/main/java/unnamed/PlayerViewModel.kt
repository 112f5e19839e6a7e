/*
 * Holds the state of a playback screen as LiveData: the stream to play, a loading flag, an expand
 * toggle and the subtitle preference. startPlayback stores the episode, content detail, channel,
 * EPG program and season it is given, then chooses a stream path: a catch-up stream fetched for a
 * live non-DVR program, a URL rebuilt by VastUrlBuilder for a DVR stream, or the stream as given.
 * loadNextEpisode reads those stored fields to resolve the next episode's stream and then replaces
 * the episode and season, so it relies on startPlayback having run first. The send...Event methods
 * build analytics events from the same stored fields, so they describe whatever was last started
 * or advanced to.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.lorbetor.analytics.Analytics
import com.lorbetor.domain.provider.DeviceInfoProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * sweepstakesUseCase is not kept as a field; it only goes to BaseViewModel, whose
 * setSweepstakesVisible is used by updatePlaying.
 */
@HiltViewModel
class PlayerViewModel @Inject constructor(
    private val contentUseCase: ContentUseCase,
    private val channelsUseCase: ChannelGuideInteractor,
    private val profileUseCase: ProfileUseCase,
    private val streamUseCase: StreamUseCase,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val analytics: Analytics,
    sweepstakesUseCase: SweepstakesGateway,
) : BaseViewModel(sweepstakesUseCase) {

    /**
     * True while a coroutine resolves a stream; both launchers reset it in finally, so a thrown
     * error still clears it.
     */
    private val _loadingState =
        MutableLiveValue<Boolean>()
    val loadingState: LiveData<Boolean> = _loadingState

    /**
     * For a DVR stream the value emitted here carries the built URL in data instead of the
     * stream's original data.
     */
    private val _contentStreamState =
        MutableLiveValue<Stream>()
    val contentStreamState: LiveData<Stream> = _contentStreamState

    private val _expandedState =
        MutableLiveValue<Boolean>(false)
    val expandedState: LiveData<Boolean> = _expandedState

    /**
     * Falls back to SubtitleState.NONE whenever fetching the preference fails.
     */
    private val _seasonState =
        MutableLiveValue<SubtitleState>()
    val seasonState: LiveData<SubtitleState> = _seasonState

    /**
     * Written by loadNextEpisode with the episode it advanced to.
     */
    private val _episodesState =
        MutableLiveValue<Episode>()

    /**
     * Scratch list reused by sendSeasonStartEvent; it is cleared before each fill, and the event
     * receives a toList copy.
     */
    private val episodeNames: ArrayList<String> = ArrayList()

    /**
     * These five fields start as EMPTY and hold the playback context that startPlayback sets and
     * the stream and event methods read.
     */
    private var episode : Episode = Episode.EMPTY
    private var contentDetail : ContentDetail = ContentDetail.EMPTY
    private var channel : Channel = Channel.EMPTY
    private var epgProgram : EpgProgram = EpgProgram.EMPTY
    private var season : SeasonInfo = SeasonInfo.EMPTY
    /**
     * getOrDefault turns a failed fetch into NONE, so observers always get a value.
     */
    fun loadProfile(){
        viewModelScope.launch {
            _seasonState.value = profileUseCase.fetchSubtitlePreference()
                .getOrDefault(SubtitleState.NONE)
        }
    }

    /**
     * Reflects the season stored by startPlayback or the one loadNextEpisode moved to.
     */
    val currentSeason: SeasonInfo
        get() = season
    /**
     * getOrThrow rethrows a failed result, which loadNextEpisode catches and logs.
     */
    private suspend fun fetchEpisodes(seasonId :String,slug : String): List<Episode> {
        return contentUseCase.getVodEpisodesBySeason(seasonId, slug).getOrThrow()
    }

    fun loadNextEpisode(){
        viewModelScope.launch{
            try {
                _loadingState.value = true
                val episode = episode
                // The local season shadows the field, so the field stays unchanged until the next
                // episode is resolved.
                var season = season
                // Seasons are reversed before resolving the next episode
                val contentDetail = contentDetail.copy(season = contentDetail.season.reversed())
                // Episodes of the current season number are fetched; the slug comes from the
                // stored field, which matches the copy because copy only changes season.
                val episodes = fetchEpisodes(
                    season.number.toString(),
                    this@PlayerViewModel.contentDetail.slug
                )

                // The fetched list is reversed before use, e.g. episodes 1, 2, 3 become 3, 2, 1.
                season = season.copy(episodes = episodes.reversed())
                val (newEpisode, newSeason, newContentStream) = contentUseCase.getNextEpisodeStream(
                    episode,
                    season,
                    contentDetail
                )
                // Same choice as startPlayback: a DVR stream gets its URL rebuilt, any other
                // result is emitted as returned.
                if (newContentStream?.isDvr == true) {
                    updateContentStream(newContentStream)
                } else {
                    _contentStreamState.value = newContentStream
                }
                _episodesState.value = newEpisode
                // The next press and the analytics events go on from the episode now playing.
                this@PlayerViewModel.episode = newEpisode
                this@PlayerViewModel.season = newSeason

            }catch (e:Throwable){
                // Because the fields are assigned only after a successful lookup, any failure
                // leaves the previous episode and season in place.
                Logger.log("Could not be possible get the next episode. ex: $e")
            } finally {
                _loadingState.value = false
            }
        }
    }

    /**
     * The fields are assigned before the coroutine starts, so updateContentStream and any event
     * sent right after see this context.
     */
    fun startPlayback(
        contentStream: Stream,
        episode: Episode,
        contentDetail: ContentDetail,
        channel: Channel,
        epgProgram: EpgProgram,
        season: SeasonInfo
    ) {
        this.episode = episode
        this.contentDetail = contentDetail
        this.channel = channel
        this.epgProgram = epgProgram
        this.season = season

        // Set synchronously so observers see loading before the coroutine runs.
        _loadingState.value = true
        viewModelScope.launch {
            try {
                // A live program without DVR ignores contentStream and fetches a catch-up stream;
                // e.g. isLive true and isDvr false takes this branch, while isLive true and isDvr
                // true falls through to the contentStream.isDvr check.
                if (epgProgram.isLive && !epgProgram.isDvr) {
                    loadStreamForEpg(epgProgram)
                } else if (contentStream.isDvr) {
                    updateContentStream(contentStream)
                } else {
                    _contentStreamState.value = contentStream
                }
            } catch (e: Throwable) {
                Logger.log("Unexpected error occurred. ex: $e")
            } finally {
                _loadingState.value = false
                // Runs after the stream is resolved, on success or failure, so the subtitle state
                // is refreshed for every start.
                _seasonState.value = profileUseCase.fetchSubtitlePreference()
                    .getOrDefault(SubtitleState.NONE)
            }
        }
    }

    /**
     * Sends a PlaybackPausedEvent with the program start time converted from ISO_8601 to AM_PM
     * format; the values come from the lambda passed to trackAsyncCustomEvent.
     */
    fun sendVideoStartEvent() {
        analytics.trackAsyncCustomEvent {
            val currentItem = channelsUseCase.buildHomeInfo()

            PlaybackPausedEvent(
                currentItem.categories,
                channel.categorySlug,
                channel.name,
                epgProgram.title,
                epgProgram.startTime.convertDateFormat(DateFormatSpec.ISO_8601, DateFormatSpec.AM_PM),
                currentItem.packageName,
                epgProgram.isLive,
                epgProgram.isDvr
            )
        }
    }


    /**
     * Sends a DvrPlayedEvent; progress is passed through unchanged alongside the stored channel
     * and program fields.
     */
    fun sendVideoProgressEvent(progress: Int) {
        analytics.trackAsyncCustomEvent {
            val currentItem = channelsUseCase.buildHomeInfo()

            DvrPlayedEvent(
                currentItem.categories,
                channel.categorySlug,
                channel.name,
                epgProgram.title,
                epgProgram.startTime.convertDateFormat(DateFormatSpec.ISO_8601, DateFormatSpec.AM_PM),
                progress,
                currentItem.packageName,
                epgProgram.isLive,
                epgProgram.isDvr
            )
        }
    }
    /**
     * Sends a PlaybackResumedEvent built from the stored channel, program and home info.
     */
    fun sendVideoEndEvent() {
        analytics.trackAsyncCustomEvent {
            val currentItem = channelsUseCase.buildHomeInfo()

            PlaybackResumedEvent(
                categories = currentItem.categories,
                categorySlug = channel.categorySlug,
                channel = channel.name,
                packageName = currentItem.packageName,
                program = epgProgram.title,
                programTime = epgProgram.startTime.convertDateFormat(DateFormatSpec.ISO_8601, DateFormatSpec.AM_PM),
                isLive = epgProgram.isLive,
                isDVR = epgProgram.isDvr
            )
        }
    }

    /**
     * Sends a PlaybackStartedEvent; unlike the other playback events it carries isDvr but no
     * isLive flag.
     */
    fun sendContentViewEvent() {
        analytics.trackAsyncCustomEvent {
            val currentItem = channelsUseCase.buildHomeInfo()

            PlaybackStartedEvent(
                categories = currentItem.categories,
                categorySlug = channel.categorySlug,
                channel = channel.name,
                packageName = currentItem.packageName,
                program = epgProgram.title,
                programTime = epgProgram.startTime.convertDateFormat(DateFormatSpec.ISO_8601, DateFormatSpec.AM_PM),
                isDVR = epgProgram.isDvr
            )
        }
    }
    /**
     * Sends a MoviePaused event carrying only the content name.
     */
    fun sendSeasonOpenedEvent() {
        analytics.trackCustomEvent(MoviePaused(contentDetail.name))
    }
    /**
     * Sends a MoviePlayed event with genre names, rating, name and the caller's runtime.
     */
    fun sendEpisodeWatchEvent(runtime: Int) {
        analytics.trackAsyncCustomEvent {
            val rating = contentDetail.rating
            val videoName = contentDetail.name
            val genres = contentDetail.genres.map { it.name }


            MoviePlayed(genres, rating, videoName, runtime)
        }
    }
    /**
     * Sends a MovieResumed event carrying only the content name.
     */
    fun sendMovieSelectedEvent() {
        analytics.trackCustomEvent(MovieResumed(contentDetail.name))
    }

    fun sendSeasonStartEvent() {
        episodeNames.clear()
        // map is used only for its side effect of adding each genre name to the list.
        contentDetail.genres.map { episodeNames.add(it.name) }


        analytics.trackCustomEvent(MovieSelected(
            contentDetail.name,
            contentDetail.rating,episodeNames.toList()
            ,emptyList()))
    }

    /**
     * Sends a MovieStarted event with genre names, rating and name.
     */
    fun sendSeasonCompletedEvent() {
        val genres = contentDetail.genres.map { it.name }


        analytics.trackCustomEvent(MovieStarted(genres,contentDetail.rating,contentDetail.name))
    }

    /**
     * Sends an EpisodePaused event; the season number comes from the caller, not from the stored
     * season.
     */
    fun sendEpisodeStartEvent(seasonNumber: Int) {
        analytics.trackCustomEvent(EpisodePaused(
            contentDetail.name,
            seasonNumber,
            episode.name,
            episode.number,
            contentDetail.networkName
        ))
    }
    /**
     * Sends an EpisodePlayed event with the caller's season number and watched time plus stored
     * episode and content details.
     */
    fun sendEpisodeProgressEvent(seasonNumber: Int, totalTimeWatched: Int) {
        val genres = contentDetail.genres.map { it.name }

        analytics.trackCustomEvent(
            EpisodePlayed(
                showName = contentDetail.name,
                seasonNumber = seasonNumber,
                episodeName = episode.name,
                episodeNumber = episode.number,
                totalTime = totalTimeWatched,
                rating = contentDetail.rating,
                genres = genres,
                network = contentDetail.networkName
            )
        )
    }
    /**
     * Sends an EpisodeResumed event for the stored episode under the caller's season number.
     */
    fun sendEpisodeCompletedEvent(seasonNumber: Int) {
        analytics.trackCustomEvent(EpisodeResumed(
            showName = contentDetail.name,
            seasonNumber = seasonNumber,
            episodeName = episode.name,
            episodeNumber = episode.number,
            network = contentDetail.networkName
        ))
    }

    /**
     * Sends an EpisodeStarted event with the stored episode, content details and genre names.
     */
    fun sendSeasonSelectedEvent(seasonNumber: Int) {
        val genres = contentDetail.genres.map { it.name }

        analytics.trackCustomEvent(
            EpisodeStarted(
                contentDetail.name,
                seasonNumber,
                episode.number,
                episode.name,
                contentDetail.networkName,
                contentDetail.rating,
                genres
            )
        )
    }
    /**
     * Sends an EpisodeSelected event; sourceNames is always empty here.
     */
    fun sendSeasonLoadedEvent(seasonNumber: Int) {
        val genres = contentDetail.genres.map { it.name }

        analytics.trackCustomEvent(EpisodeSelected(
            episodeNumber = episode.number,
            episodeName = episode.name,
            genres = genres,
            network = contentDetail.networkName,
            rating = contentDetail.rating,
            showName = contentDetail.name,
            seasonNumber = seasonNumber,
            sourceNames = emptyList()
        ))
    }

    private suspend fun loadStreamForEpg(epgProgram: EpgProgram) {
        // A failed lookup throws into the caller's catch, leaving the stream state untouched.
        val stream = streamUseCase.getCatchupStream(epgProgram).getOrThrow()
        _contentStreamState.value = stream
    }

    /**
     * Rebuilds the stream URL from profile, category metadata and channel params; profile,
     * categories and params each fall back to empty values when their fetch fails.
     */
    private suspend fun updateContentStream(contentStream: Stream) {
        val profile = profileUseCase.fetchProfile()
            .getOrDefault(UserProfile.EMPTY)

        val categories = channelsUseCase.getCategories()
            .getOrDefault(emptyList())

        // The first category listing the stored channel's slug wins; e.g. with A holding x, y and
        // B holding z, channel z picks B's metadata, and no match gives CategoryMetadata.EMPTY.
        val matchingCategory = categories.firstOrNull { category ->
            category.channels.any { it.slug == channel.slug }
        }

        val categoryMetadata = matchingCategory?.metadata ?: CategoryMetadata.EMPTY

        // The builder reads the stored fields, so they must be set before this runs.
        val urlBuilder = VastUrlBuilder(
            deviceInfoProvider = deviceInfoProvider,
        )
            .withProfile(profile)
            .withContentDetail(contentDetail)
            .withChannel(channel)
            .withEpg(epgProgram)
            .withEpisode(episode)

        val userPackages = channelsUseCase.getChannelParams()
            .getOrDefault(emptyList())

        val daiUrl = urlBuilder
            .setParams(userPackages)
            .withCategoryMetadata(categoryMetadata)
            .buildUrl(contentStream.data)

        // The built URL is saved before the stream carrying it is emitted.
        channelsUseCase.saveDaiParams(daiUrl)

        // The player plays data, so it carries the built URL.
        val updatedStream = contentStream.copy(
            data = daiUrl
        )

        _contentStreamState.value = updatedStream
    }

    /**
     * Each start of playback offers the sweepstakes card again when the screen shows it; a pause
     * leaves the card as it is.
     */
    fun updatePlaying(isPlaying: Boolean, showSweepstakes: Boolean) {
        if (isPlaying) setSweepstakesVisible(showSweepstakes)
    }

    fun toggleExpanded() {
        // Flips the flag, e.g. true becomes false; a null value becomes false.
        _expandedState.value = expandedState.value?.not() ?: false
    }

}
