/*
 * Runs a movie or TV-show detail screen. loadContent records the content type and VOD flag, then
 * loadMovie or loadShow fetch details, favorite status, related items and, for non-VOD shows,
 * season plans, and publish them through LiveData the screen observes. Season and subscription
 * changes rewrite the season list inside the held ContentDetail so that one entry is marked
 * isSelected, then refill episodes and the selected episode from it. One-shot outcomes such as
 * playback, upgrade prompts and failures go out through a SharedFlow. Later calls to
 * getStreamType, selectSeason, playEpisode and toggleFavorite read the isVod and contentType
 * values that loadContent stored.
 */
package com.lorbetor.uiLogic.sharedFeatures.contentDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorbetor.analytics.Analytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.ContentDetail
import unnamed.ContentType2
import unnamed.ContentUseCase
import unnamed.Episode
import unnamed.FavoriteAddedEvent
import unnamed.FavoriteRemovedEvent
import unnamed.FavoritesInteractor
import unnamed.HomeSource
import unnamed.Logger
import unnamed.MovieSelected
import unnamed.PackagesUseCase
import unnamed.Plan
import unnamed.PlanItemMapper
import unnamed.RelatedShow
import unnamed.SeasonInfo
import unnamed.SeasonsMode
import unnamed.Stream
import unnamed.StreamType
import unnamed.StreamUseCase
import unnamed.SubscriptionType
import unnamed.TvShowSelected

/**
 * Hilt supplies the five collaborators, and every coroutine runs in viewModelScope, so pending
 * work is cancelled when the ViewModel is cleared.
 */
@HiltViewModel
class ContentDetailViewModel @Inject constructor(
    private val contentUseCase: ContentUseCase,
    private val favoriteUseCase: FavoritesInteractor,
    private val streamUseCase: StreamUseCase,
    private val packagesUseCase: PackagesUseCase,
    private val analytics: Analytics
) : BaseViewModel() {
    /**
     * Set by loadContent. getStreamType, selectSeason and playEpisode branch on this property, not
     * on the isVod parameter passed to loadMovie or loadShow.
     */
    var isVod: Boolean = false
    /**
     * Stays MOVIES until loadContent changes it, so isMovie and the favorite stream type in
     * toggleFavorite assume a movie before then.
     */
    var contentType: ContentType2 = ContentType2.MOVIES

    // Observable state for the different parts of the screen
    private val _isContentLoading = MutableLiveData(true)
    /**
     * Starts true so the screen shows loading before any fetch. Every load path sets it back to
     * false, in its catch block as well.
     */
    val loading: LiveData<Boolean> = _isContentLoading

    private val _isFavorite = MutableLiveData<Boolean>()
    val favorite: LiveData<Boolean> = _isFavorite

    private val _refresh = MutableLiveData<Unit>()
    /**
     * Emits Unit only after a favorite toggle succeeds.
     */
    val refresh: LiveData<Unit> = _refresh

    // Consolidated state for the main content
    private val _content = MutableLiveData<ContentDetail?>()
    val contentLiveData: LiveData<ContentDetail?> = _content

    /**
     * Holds related movies or related shows. The show's own seasons live in the season list of the
     * content.
     */
    private val _seasons = MutableLiveData<List<RelatedShow>>()
    val seasons: LiveData<List<RelatedShow>> = _seasons

    private val _packages = MutableLiveData<SeasonsMode>()
    /**
     * Written only by the non-VOD show path. setSubscriptionType and hasAnyPackages read it, and
     * both treat null as having no plans.
     */
    val packages: LiveData<SeasonsMode> = _packages

    // TV Show specific states
    private val _episodes = MutableLiveData<List<Episode>>()
    val episodes: LiveData<List<Episode>> = _episodes

    private val _selectedEpisode = MutableLiveData<Episode?>()
    val selectedEpisode: LiveData<Episode?> = _selectedEpisode

    private val _subscriptionType = MutableLiveData<SubscriptionType>()
    val subscriptionType: LiveData<SubscriptionType> = _subscriptionType

    // Events for one-time actions like navigation, toasts, or dialogs
    private val _events = MutableSharedFlow<ContentDetailEvents>()
    /**
     * With the default MutableSharedFlow there is no replay, so an event emitted while nothing is
     * collecting is dropped.
     */
    val events: SharedFlow<ContentDetailEvents> = _events.asSharedFlow()

    private suspend fun loadSeasonEpisodes(seasonId: String, slug: String): List<Episode> {
        // getOrThrow turns a failed result into an exception, which the callers' catch blocks
        // handle.
        return contentUseCase.getVodEpisodesBySeason(seasonId, slug).getOrThrow()
    }

    /**
     * Reads the isVod property. For example, MOVIES with isVod true gives VOD_MOVIE, and TV_SHOW
     * with isVod false gives SHOW.
     */
    fun getStreamType(contentType: ContentType2): StreamType {
        return if (contentType == ContentType2.MOVIES) {
            if (isVod) StreamType.VOD_MOVIE else StreamType.MOVIE
        } else {
            if (isVod) StreamType.VOD_SHOW else StreamType.SHOW
        }
    }

    /**
     * Requests run one after another. A failed related or favorite lookup falls back to an empty
     * list or false, and failed details leave the previous content in place while loading is still
     * cleared.
     */
    fun loadMovie(isVod: Boolean, slug: String) {
        viewModelScope.launch {
            try {
                val relatedShows = contentUseCase.getRelatedMovies(slug).getOrDefault(emptyList())
                _isFavorite.value = favoriteUseCase.isFavorite(getStreamType(ContentType2.MOVIES), slug).getOrDefault(false)

                val contentDetails = if (isVod) {
                    contentUseCase.getVodMovieDetails(slug).getOrNull()
                } else {
                    contentUseCase.getMovieDetails(slug).getOrNull()
                }

                _seasons.value = relatedShows
                // Null details keep whatever content was already published instead of clearing it.
                contentDetails?.let { _content.value = it }

                _isContentLoading.value = false


                if (contentDetails != null){
                    val genres = contentDetails.genres.map { it.name }
                    val modes = contentDetails.modes.sources
                    // Merges the four source lists and removes duplicate names. If both free and
                    // subscriptions contain "X", the event carries it once.
                    val names = (modes.authenticated + modes.ppv + modes.free + modes.subscriptions).map { it.name }.distinct()
                    analytics.trackCustomEvent(
                        MovieSelected(
                            contentDetails.name, contentDetails.rating, genres, names
                        )
                    )
                }

            } catch (error: Throwable) {

                _isContentLoading.value = false
            }
        }
    }

    /**
     * Non-VOD seasons already carry their episodes, so no fetch is made. Episodes are found by
     * season name, and the isSelected flag is set by id. The method returns without change if
     * there is no content, no season list or no matching name.
     */
    fun applySeason(seasonInfo: SeasonInfo) {
        val currentContent = contentLiveData.value ?: return
        val seasonInfos = currentContent.season ?: return
        val seasonEpisodes = seasonInfos.find { it.name == seasonInfo.name } ?: return
        _episodes.value = seasonEpisodes.episodes
        // Falls back to Episode.EMPTY so the selected episode is non-null even for an empty
        // season.
        _selectedEpisode.value = seasonEpisodes.episodes.firstOrNull() ?: Episode.EMPTY
        _content.value = contentLiveData.value?.let { current ->
            current.copy(season = (current.season ?: listOf()).map { it.copy(isSelected = it.id == seasonInfo.id) })
        }
    }

    fun loadShow(isVod: Boolean, slug: String) {
        viewModelScope.launch {
            try {
                _isFavorite.value = favoriteUseCase.isFavorite(getStreamType(ContentType2.TV_SHOW), slug).getOrDefault(false)
                if (isVod) {
                    val tvShowDetails = contentUseCase.getVodTvShowDetails(slug).getOrThrow()
                    // Reverses the order, then selects index 0, so the last season in the details
                    // comes first and is selected: [S1, S2, S3] becomes [S3 selected, S2, S1].
                    val seasons = (tvShowDetails.season ?: listOf()).reversed().mapIndexed { index, season ->
                        season.copy(isSelected = index == 0)
                    }
                    // With no seasons, episodes are requested for the id of a default SeasonInfo.
                    val currentSeason = seasons.firstOrNull() ?: SeasonInfo()
                    // If this fetch fails, the exception skips every state update below, and only
                    // the loading flag is cleared.
                    val episodes = loadSeasonEpisodes(currentSeason.id.toString(), slug)

                    _episodes.value = episodes

                    tvShowDetails.copy(season = seasons)
                        .also{ _content.value = it }
                        .also { _selectedEpisode.value = episodes.firstOrNull() ?: Episode.EMPTY }
                        .also {content ->
                            analytics.trackCustomEvent(
                                TvShowSelected(
                                    content.name,
                                    content.networkName , content.rating, content.genres.map { it.name }
                                )
                            )
                        }
                } else {
                    val relatedShows = contentUseCase.getRelatedShows(slug).getOrDefault(emptyList())
                    // Related shows may fail without harm, but failed details or seasons mode
                    // throws and aborts the whole path.
                    val tvShowDetails = contentUseCase.getTvShowDetails(slug).getOrThrow()
                    val modes = contentUseCase.getSeasonsMode(slug).getOrThrow()
                    // Priority is free, then subscribed, then premium. No free plans and two
                    // subscribed plans give those two with SUBSCRIBED; no plans at all give an
                    // empty list with FREE.
                    val (firstSeasons, type) = when {
                        modes.freePlans.isNotEmpty() -> modes.freePlans to SubscriptionType.FREE
                        modes.subscribedPlans.isNotEmpty() -> modes.subscribedPlans to SubscriptionType.SUBSCRIBED
                        modes.premiumPlans.isNotEmpty() -> modes.premiumPlans to SubscriptionType.PREMIUM
                        else -> listOf<Plan>()  to SubscriptionType.FREE
                    }
                    _subscriptionType.value = type
                    _seasons.value = relatedShows
                    _packages.value = modes

                    // Each plan becomes a SeasonInfo, and only the first is marked selected.
                    tvShowDetails.copy(
                        season = firstSeasons.mapIndexed { i, plan -> PlanItemMapper.toSeasonInfo(plan, i == 0) }
                    ).also{ content -> _content.value = content }
                        .also{
                            // Reads back the content just published to take the episodes of its
                            // selected season, or an empty list.
                            _episodes.value = _content.value?.season?.firstOrNull { it.isSelected }?.episodes ?: listOf()
                        }
                        .also{content ->
                            analytics.trackCustomEvent(
                                TvShowSelected(
                                    tvShowDetails.name,
                                    tvShowDetails.networkName, tvShowDetails.rating, tvShowDetails.genres.map { it.name }
                                )
                            )
                        }


                }
                _isContentLoading.value = false
            } catch (error: Throwable) {
                _isContentLoading.value = false
            }
        }
    }

    /**
     * Returns SeasonInfo.EMPTY when there is no content, no season list or no selected season.
     */
    fun getSelectedSeason(): SeasonInfo {
        val seasons = _content.value?.season
        return seasons?.firstOrNull { it.isSelected } ?: SeasonInfo.EMPTY
    }

    fun getContent(): ContentDetail {
        return _content.value ?: ContentDetail.EMPTY
    }

    fun getSelectedEpisodeValue(): Episode {
        // Falls back to a freshly built Episode, not Episode.EMPTY.
        return _selectedEpisode.value ?: Episode()
    }

    /**
     * True only when at least one of the four source lists of the content has an entry.
     */
    fun hasAvailableContent(): Boolean{
        val value = _content.value?.modes
        return if (value != null) {
            with(value.sources){ (authenticated + ppv + free + subscriptions).isNotEmpty() }
        }else {
            false
        }
    }

    fun hasCredits(): Boolean {
        // A missing cast or actor list counts as having no credits.
        return _content.value?.cast?.actors?.isNotEmpty() == true
    }

    fun hasAnyPackages(): Boolean{
        val p = _packages.value ?: SeasonsMode.EMPTY
        return p.subscribedPlans.isNotEmpty() || p.freePlans.isNotEmpty() || p.premiumPlans.isNotEmpty()
    }


    /**
     * Any type other than MOVIES or TV_SHOW stores the fields but loads nothing, so loading stays
     * true.
     */
    fun loadContent(slug: String, isVod: Boolean, contentType: ContentType2) {
        this.isVod = isVod
        this.contentType = contentType
        if (contentType == ContentType2.MOVIES) {
            loadMovie(isVod, slug)
        } else if (contentType == ContentType2.TV_SHOW) {
            loadShow(isVod, slug)
        }
    }

    fun isEpisodesEmpty(): Boolean {
        // A list that was never loaded counts as empty.
        return _episodes.value?.isEmpty() ?: true
    }

    fun selectEpisode(episode: Episode) {
        _selectedEpisode.value = episode
    }

    /**
     * Non-VOD content hands the episode to web sources. VOD content either fetches channel data
     * for an upgrade modal or looks up the episode stream. A thrown exception is only logged, and
     * no event is sent.
     */
    fun playEpisode(episode: Episode) {
        // Captured before the coroutine starts, so events carry the content as it was when the
        // call was made.
        val details = contentLiveData.value ?: ContentDetail.EMPTY
        val essl = episode.slug
        viewModelScope.launch {
            try {
                if (!isVod) {
                    _events.emit(ContentDetailEvents.ShowWebSourcesFragment(episode))
                } else {
                    if (details.upgradeRequired) {
                        val info = packagesUseCase.getChannel(HomeSource.VALUE)
                        _events.emit(ContentDetailEvents.DisplayUpgradeModal(info, details))
                    } else {
                        // A failed lookup still emits WatchNow, carrying Stream.DEFAULT.
                        val programInfo = streamUseCase.getEpisodeStream(essl).getOrDefault(Stream.DEFAULT)
                        _events.emit(ContentDetailEvents.WatchNow(programInfo, details))
                    }
                }
            } catch (e: Throwable) {
                Logger.log("Error playing episode: $e")
            }
        }
    }

    /**
     * VOD seasons need their episodes fetched. Non-VOD seasons already hold theirs.
     */
    fun selectSeason(seasonInfo: SeasonInfo) {
        if (isVod) {
            applyVodSeason(seasonInfo)
        }
        else {
            applySeason(seasonInfo)
        }
    }

    /**
     * Rebuilds the season list from the chosen plan group, with the first plan selected. Missing
     * packages or any other type give an empty list, which leaves no episodes and Episode.EMPTY.
     * Null content stays null.
     */
    fun setSubscriptionType(subscriptionType: SubscriptionType) {
        _subscriptionType.value = subscriptionType
        val pack: List<Plan> = when (subscriptionType) {
            SubscriptionType.FREE -> {
                _packages.value?.freePlans
            }

            SubscriptionType.SUBSCRIBED -> {
                _packages.value?.subscribedPlans
            }

            SubscriptionType.PREMIUM -> {
                _packages.value?.premiumPlans
            }
            else -> null
        } ?: listOf()

        _content.value = _content.value?.copy(
            season = pack.mapIndexed { i, plan -> PlanItemMapper.toSeasonInfo(plan, i == 0) }
        )


        _episodes.value = _content.value?.season?.firstOrNull{ it.isSelected}?.episodes  ?: listOf()
        _selectedEpisode.value = _episodes.value?.firstOrNull() ?: Episode.EMPTY
    }


    fun applyVodSeason(seasonInfo: SeasonInfo) {
        // Set before launch, so the screen shows loading at once; the flag is cleared after the
        // try, on success or failure.
        _isContentLoading.value = true
        viewModelScope.launch {
            try {
                val content = _content.value
                // With no content, an empty slug is passed to the episode fetch.
                val slug = content?.slug ?: ""
                val episodes = loadSeasonEpisodes(seasonInfo.id.toString(),slug)
                // Reads the content again after the suspend call, so changes made during the fetch
                // are kept. Selection moves only if the fetch succeeded; otherwise the previous
                // season and its episodes remain.
                _content.value = _content.value?.let { current ->
                    current.copy(season = (current.season ?: listOf()).map { season ->
                        season.copy(isSelected = season.id == seasonInfo.id)
                    })
                }
                _episodes.value = episodes
                _selectedEpisode.value = episodes.firstOrNull() ?: Episode.EMPTY
            } catch (error: Throwable) {
                // Loading state is reset below in every case
            }
            _isContentLoading.value = false
        }
    }

    /**
     * Emits the upgrade modal with the current content, or ContentDetail.EMPTY when none is
     * loaded.
     */
    fun loadPackages(){
        viewModelScope.launch {
            try {
                val data = packagesUseCase.getChannel(HomeSource.VALUE)
                _events.emit(ContentDetailEvents.DisplayUpgradeModal(data, getContent()))
            } catch (error: Throwable) {
                Logger.log("Error getting packages: $error")
            }
        }
    }



    /**
     * Requests the movie stream for the current slug. Success clears loading and emits WatchNow. A
     * failed result and a thrown exception both emit CouldNotWatchNow without touching loading.
     */
    fun watchNow() {
        viewModelScope.launch {
            try {
                val content = _content.value
                val slug = content?.slug ?: ""
                streamUseCase.getMovieStream(slug)
                    .onSuccess { data ->
                        _isContentLoading.value = false
                        _events.emit(ContentDetailEvents.WatchNow(data, getContent()))
                    }
                    .onFailure { error ->
                        _events.emit(ContentDetailEvents.CouldNotWatchNow)
                        Logger.log("Could not watch now ${error.message}")
                    }
            } catch (error: Throwable) {
                _events.emit(ContentDetailEvents.CouldNotWatchNow)
                Logger.log("Could not watch now ${error.message}")
            }
        }
    }

    fun toggleFavorite() {
        // The target is computed before launch. A null favorite counts as false, so the first
        // toggle adds the item.
        val isFavorite = !(_isFavorite.value ?: false)
        val contentDetail = _content.value ?: return
        viewModelScope.launch {
            val streamType = getStreamType(contentType)
            favoriteUseCase.setFavorite(
                streamType,
                contentDetail.slug,
                isFavorite,
                contentDetail.toSummary()
            ).onSuccess {
                // The observed favorite flips only after the backend call succeeds. On failure the
                // state is unchanged and only the error event is sent.
                _isFavorite.value = isFavorite
                val name = _content.value?.name ?: ""
                // Uses isMovie, so any content type other than MOVIES is reported as "TV Shows".
                val screenType = if (isMovie) "Movies" else "TV Shows"
                if (isFavorite) {
                    analytics.trackCustomEvent(FavoriteAddedEvent(screenType, name))
                }
                else {
                    analytics.trackCustomEvent(FavoriteRemovedEvent(screenType, name))
                }
                _refresh.value = Unit
            }.onFailure {
                _events.emit(ContentDetailEvents.ShowErrorFavoriteContent)
            }
        }
    }

    /**
     * Follows the stored contentType, which is MOVIES until loadContent runs.
     */
    val isMovie: Boolean
        get() = contentType == ContentType2.MOVIES
}
