/*
 * Holds the home screen's player state (channel, program, stream, favourite and caption flags,
 * loading, error text and the channel-guide flag) in one StateFlow that changes only through
 * copy-based updates. On creation it resolves the current channel and program and builds their
 * stream. Later, playNow, player commands and a changeover timer each pick a new program, ask the
 * stream use case for its stream against the loaded guide, and write the result back.
 * refreshLiveEpg, run by that timer, moves to the following program and emits Refresh. Failures
 * are logged; some also set the error text.
 */
package com.lorbetor.features.home

import androidx.lifecycle.viewModelScope
import com.lorbetor.analytics.Analytics
import com.lorbetor.analytics.base.ContentViewEvent
import com.lorbetor.uiLogic.observables.SplashVisibilityObserver
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.Channel
import unnamed.ChannelGuideInteractor
import unnamed.ContentType
import unnamed.DeviceChannelsInteractor
import unnamed.DeviceInfo
import unnamed.EpgPlayerCommand
import unnamed.EpgProgram
import unnamed.StreamType
import unnamed.FavoritesInteractor
import unnamed.LeftMenuItem
import unnamed.LeftMenuUseCase
import unnamed.Logger
import unnamed.NavMenuObservable
import unnamed.ProfileUseCase
import unnamed.Stream
import unnamed.StreamUseCase
import unnamed.SubtitleState
import unnamed.SweepstakesGateway

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val channelsUseCase: ChannelGuideInteractor,
    private val favoriteUseCase: FavoritesInteractor,
    private val streamUseCase: StreamUseCase,
    private val profileUseCase: ProfileUseCase,
    private val splashVisibilityObserver: SplashVisibilityObserver,
    val navMenuObservable: NavMenuObservable,
    private val analytics: Analytics,
    private val leftMenuUseCase: LeftMenuUseCase,
    private val packagesUseCase: DeviceChannelsInteractor,
    sweepstakesUseCase: SweepstakesGateway
) : BaseViewModel(sweepstakesUseCase) {
    private val _state = MutableStateFlow(HomeViewState.getDefault())
    val state: StateFlow<HomeViewState> = _state.asStateFlow()

    /**
     * Built with no replay and no buffer, so an event emitted while nobody collects is lost, and
     * emit suspends until current collectors take it.
     */
    private val _events = MutableSharedFlow<HomeEvent>()
    val events: SharedFlow<HomeEvent> = _events.asSharedFlow()

    /**
     * Only handleEpgPlayerCommand sets this, so a new command cancels the previous command's
     * coroutine.
     */
    private var playerJob: Job? = null
    /**
     * Holds at most one pending changeover; it is cancelled on reschedule, on a scheduling failure
     * and in onCleared.
     */
    private var epgTimer: Timer? = null

    /**
     * Startup load: resolveCurrentChannelAndEpg must succeed, while a missing stream or subtitle
     * preference falls back to a default instead of failing the whole load.
     */
    init {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }
            runCatching {
                val (channel, epg) = channelsUseCase.resolveCurrentChannelAndEpg().getOrThrow()
                // loadCategoriesAndChannels returns a pair; first is the guide that
                // getStreamForProgram needs, second is the channel list.
                val channelGuide = channelsUseCase.loadCategoriesAndChannels().first
                val stream = streamUseCase.getStreamForProgram(epg, channel, channelGuide).getOrElse { Stream.default }
                val cc = profileUseCase.fetchSubtitlePreference().getOrElse { SubtitleState.NONE }

                _state.update {
                    it.copy(
                        channel = channel.copy(stream = stream),
                        epg = epg,
                        shouldShowChannelGuide = true,
                        playerState = it.playerState.copy(
                            isFavorite = channel.favorite,
                            ccSelection = cc
                        )
                    )
                }
            }.onFailure { err ->
                Logger.log("Error getting initial data: ${err.message}")
                // A failure with a null message stores an empty string, the same value
                // clearErrorMessage writes.
                _state.update { state ->
                    state.copy(
                        error = err.message ?: ""
                    )
                }
            }.also {
                // Runs on success and on failure alike, so loading always ends.
                _state.update { state -> state.copy(isLoading = false) }
            }
        }
    }

    /**
     * Blocking, not suspending; any failure yields DeviceInfo.default.
     */
    fun fetchPackage(): DeviceInfo {
        return packagesUseCase.getDeviceInfo().getOrElse { DeviceInfo.default }
    }

    fun clearTransientState() {
        _state.update {
            it.copy(shouldShowChannelGuide = false)
        }
    }

    /**
     * Integer division drops the remainder, so 5999 ms shows "5" and anything under 1000 ms shows
     * "0".
     */
    fun updateCountdown(millisUntilFinished: Long) {
        val secondsRemaining = (millisUntilFinished / 1000).toString()
        _state.update {
            it.copy(sweepstakesTimedValue = secondsRemaining)
        }
    }

    /**
     * Runs when the changeover timer fires. It re-reads the channel list, matches the current
     * channel by name, then selects and streams the program after the current one.
     */
    fun refreshLiveEpg() {
        viewModelScope.launch {
            runCatching {
                _state.update { it.copy(isLoading = true) }
                val currentChannel = channelsUseCase.getCurrentChannel().getOrThrow()
                val currentEpg = channelsUseCase.getCurrentEpg().getOrThrow()
                val (_, channels) = channelsUseCase.loadCategoriesAndChannels()
                // The fresh copy is taken from the reloaded list so that the state gets its
                // updated programs, not the stale channel object.
                val freshChannel = channels.find { it.name == currentChannel.name } ?: throw Throwable("No channel found")
                val freshEpgs = freshChannel.epgPrograms

                // Move on to the program that follows the current one
                val currentEpgIndex = freshEpgs.indexOfFirst { it.uuid == currentEpg.uuid }
                // When the current program is the last one, the index is past the end and the
                // access throws. onFailure then only logs, so the old program stays.
                val freshEpg = freshEpgs[currentEpgIndex + 1]
                channelsUseCase.selectEpg(freshEpg)

                val channelGuide = channelsUseCase.loadCategoriesAndChannels().first
                val stream = streamUseCase.getStreamForProgram(freshEpg, freshChannel, channelGuide).getOrElse { Stream.default }

                _state.update {
                    it.copy(
                        channel = freshChannel.copy(stream = stream),
                        epg = freshEpg
                    )
                }
                // Only a successful advance clears a previous error.
                clearErrorMessage()
            }.onFailure { err ->
                Logger.log("Error updating live epg. ex: ${err.message}")
            }

            // Both lines run whatever the outcome, so collectors get Refresh even when the advance
            // failed.
            _state.update { it.copy(isLoading = false) }
            _events.emit(HomeEvent.Refresh)
        }
    }

    fun trackContentView() {
        try {
            // A non-LeftMenuItem result fails the cast; that and getOrThrow failures both land in
            // the catch and are only logged.
            val screen = leftMenuUseCase.getScreen(ContentType.CHANNELS).getOrThrow() as LeftMenuItem
            val event = object : ContentViewEvent {
                // A getter, so it reads screen.name each time it is asked.
                override val viewName: String
                    get() = screen.name
            }
            analytics.trackContentView(event)
        } catch (e: Throwable) {
            Logger.log("Error tracking content view: ${e.message}")
        }
    }

    /**
     * The new value and the channel are read before the launch, so they reflect the state at call
     * time. The local flag flips only after the backend accepts the change.
     */
    fun toggleFavorite() {
        val isFav = !state.value.playerState.isFavorite
        val channel = state.value.channel
        viewModelScope.launch {
            runCatching {
                favoriteUseCase.setFavorite(StreamType.CHANNEL, channel.slug, isFav).getOrThrow()
                _state.update {
                    it.copy(playerState = it.playerState.copy(isFavorite = isFav))
                }
            }.onFailure { err ->
                Logger.log("Error setting favorite: ${err.message}")
            }
        }
    }

    fun toggleCaptions() {
        // Captions off turn on in English, the player's preferred text language; any captions on turn off.
        _state.update {
            it.copy(
                playerState = it.playerState.copy(
                    ccSelection = if (it.playerState.ccSelection == SubtitleState.NONE) SubtitleState.ENGLISH else SubtitleState.NONE
                )
            )
        }
    }

    fun refreshSplash() {
        viewModelScope.launch {
            splashVisibilityObserver.refresh(false)
        }
    }

    /** Whether the channel shown is a favourite, as the backend holds it; its own flag where the backend can't say. */
    private suspend fun isFavorite(channel: Channel) = favoriteUseCase.isFavorite(StreamType.CHANNEL, channel.slug).getOrDefault(channel.favorite)

    /**
     * Loading is set before the launch so it shows at once. A failure in selectChannel or
     * selectEpg aborts the switch and sets the error text.
     */
    fun playNow(channel: Channel, epg: EpgProgram) {
        _state.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            runCatching {
                val channelGuide = channelsUseCase.loadCategoriesAndChannels().first
                channelsUseCase.selectChannel(channel).getOrThrow()
                // Only the use case receives the copy marked selected; the state below stores epg
                // as passed.
                val activeEpg = epg.copy(isSelected = true)
                channelsUseCase.selectEpg(activeEpg).getOrThrow()

                val stream = streamUseCase.getStreamForProgram(epg, channel, channelGuide).getOrElse { Stream.default }
                val isFavorite = isFavorite(channel)
                _state.update {
                    it.copy(
                        channel = channel.copy(stream = stream),
                        epg = epg,
                        shouldShowChannelGuide = true,
                        playerState = it.playerState.copy(isFavorite = isFavorite)
                    )
                }
            }.onFailure { err ->
                _state.update {
                    it.copy(error = err.message ?: "")
                }
                Logger.log("Error playing now: ${err.message}")
            }.also {
                _state.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Timer.schedule(task, Date) throws for a null date, so a program without a changeover goes to
     * the catch. A date already past runs the task immediately, on the Timer's own thread.
     */
    fun scheduleEpgChangeover(epg: EpgProgram) {
        try {
            // Drops any earlier changeover so only the latest program can trigger a refresh.
            epgTimer?.cancel()
            val timer = Timer()
            epgTimer = timer
            timer.schedule(
                object: TimerTask() {
                    override fun run() {
                        refreshLiveEpg()
                    }
                },
                epg.changeover?.date
            )
        } catch (e: Throwable) {
            // The new Timer was already stored before schedule threw, so this ends its thread.
            epgTimer?.cancel()
            Logger.log("Could not schedule epg changeover. ex: $e")
        }
    }

    /**
     * Stops a pending changeover so it cannot call refreshLiveEpg once the ViewModel is cleared.
     */
    override fun onCleared() {
        epgTimer?.cancel()
        super.onCleared()
    }

    /**
     * Unlike clearTransientState, which sets the flag false, this forces it true; toggleBusy flips
     * it.
     */
    fun markBusy() {
        _state.update { it.copy(shouldShowChannelGuide = true) }
    }

    fun toggleBusy() {
        _state.update {
            it.copy(shouldShowChannelGuide = !it.shouldShowChannelGuide)
        }
    }

    fun setErrorMessage(message: String) {
        _state.update { it.copy(error = message) }
    }

    /**
     * Starts from the program currently in state. Unlike the other paths, a missing stream here is
     * a failure, so the state keeps the old channel and program.
     */
    fun handleEpgPlayerCommand(epgPlayerCommand: EpgPlayerCommand) {
        playerJob?.cancel()
        playerJob = viewModelScope.launch {
            runCatching {
                _state.update { it.copy(isLoading = true) }

                val channelEpg  = state.value.epg
                val (currentChannel, currentEpg) = channelsUseCase.switchEpgByCommand(channelEpg, epgPlayerCommand).getOrThrow()
                val channels = channelsUseCase.loadCategoriesAndChannels().first
                val stream = streamUseCase.getStreamForProgram(currentEpg, currentChannel, channels).getOrThrow()
                val isFavorite = isFavorite(currentChannel)

                _state.update {
                    it.copy(
                        channel = currentChannel.copy(stream = stream),
                        epg = currentEpg,
                        shouldShowChannelGuide = false,
                        playerState = it.playerState.copy(isFavorite = isFavorite)
                    )
                }
            }.onFailure { err ->
                Logger.log("Could not change the current Epg.")
            }.also {
                _state.update { it.copy(isLoading = false) }
            }
        }
    }

    fun clearErrorMessage() {
        setErrorMessage("")
    }

    fun fetchClosedCaptions() {
        viewModelScope.launch {
            try {
                // update is inline and reruns its block if the state changed in between, so the
                // preference fetch can run more than once. A failed fetch sets captions to NONE
                // rather than reaching the catch.
                _state.update { state ->
                    state.copy(
                        playerState = state.playerState.copy(
                            ccSelection = profileUseCase.fetchSubtitlePreference().getOrElse { SubtitleState.NONE }
                        )
                    )
                }
            } catch (e: Throwable) {
                Logger.log("Error fetching closed captions: ${e.message}")
            }
        }
    }
}
