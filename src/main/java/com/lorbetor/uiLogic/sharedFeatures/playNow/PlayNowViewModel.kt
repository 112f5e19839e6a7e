/*
 * Backs a play-now screen: it keeps the chosen channel, EPG program and package in LiveData, then
 * favorites or unfavorites the channel, schedules or removes recordings, and commits the choice as
 * what is now playing. selectProgram should run first, because the other methods read those
 * LiveData values and otherwise fall back to EMPTY objects or empty slugs. Outcomes reach the UI
 * through the loading flag and through one-shot PlayNowEvents on a SharedFlow.
 */
package com.lorbetor.uiLogic.sharedFeatures.playNow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lorbetor.analytics.Analytics
import com.lorbetor.uiLogic.analytics.PlayerAnalytics

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

import unnamed.Channel
import unnamed.DeviceInfo
import unnamed.EpgProgram
import unnamed.ErrorType
import unnamed.FavoriteAddedEvent
import unnamed.FavoriteRemovedEvent
import unnamed.FavoritesInteractor
import unnamed.RecordingManager
import unnamed.StreamType
import unnamed.DeviceChannelsInteractor
import unnamed.ChannelGuideInteractor
import unnamed.RecordingStatus
import unnamed.RecordingUseCase
import unnamed.BaseViewModel
import unnamed.Package

@HiltViewModel
class PlayNowViewModel @Inject constructor(
    private val favoriteUseCase: FavoritesInteractor,
    private val recordingUseCase: RecordingUseCase,
    private val homeUseCase: RecordingManager,
    private val packagesUseCase: DeviceChannelsInteractor,
    private val channelsUseCase: ChannelGuideInteractor,
    private val analytics: Analytics,
    private val playerAnalytics: PlayerAnalytics
) : BaseViewModel() {

    /**
     * Starts as true, so the screen shows progress until the favorite lookup in selectProgram
     * finishes.
     */
    private val _loading = MutableLiveData(true)
    val loading: LiveData<Boolean> = _loading

    private val _selectedChannel = MutableLiveData<Channel>()
    val selectedChannel: LiveData<Channel> = _selectedChannel

    private val _currentProgram = MutableLiveData<EpgProgram>()
    val currentProgram: LiveData<EpgProgram> = _currentProgram

    private val _currentPackage = MutableLiveData<Package>()
    val currentPackage: LiveData<Package> = _currentPackage

    private val _message = MutableLiveData<String>()
    val message: LiveData<String> = _message

    /**
     * With no replay or buffer, an event emitted while nothing collects the flow is dropped.
     */
    private val _events = MutableSharedFlow<PlayNowEvents>()
    val eventFlow: SharedFlow<PlayNowEvents> = _events.asSharedFlow()

    /**
     * Program and package are set at once, but the channel is published only after the favorite
     * lookup. Observers therefore first see it with the right favorite flag, or false if the
     * lookup fails.
     */
    fun selectProgram(channel: Channel, epgProgram: EpgProgram, epgPackage: Package) {
        _currentProgram.value = epgProgram
        _currentPackage.value = epgPackage
        viewModelScope.launch {
            val isFavor = favoriteUseCase.isFavorite(StreamType.CHANNEL, channel.slug).getOrDefault(false)
            _loading.value = false
            _selectedChannel.value = channel.copy(favorite = isFavor)
        }
    }

    fun updateFavorite(isFavorite: Boolean) {
        _loading.value = true
        viewModelScope.launch {
            // If no channel has been selected yet, the request goes out with an empty slug.
            val slug = _selectedChannel.value?.slug.orEmpty()
            val result = favoriteUseCase.setFavorite(StreamType.CHANNEL, slug, isFavorite)
            // A Result is either success or failure, so exactly one of the two blocks below runs.
            if (result.isSuccess) {
                _selectedChannel.value = _selectedChannel.value?.copy(favorite = isFavorite)
                // Analytics run only on success, and the name is read from the channel just
                // updated.
                val channelName = _selectedChannel.value?.name.orEmpty()
                if (isFavorite) sendAddFavoriteEvent(channelName)
                else sendRemoveFavoriteEvent(channelName)
                _loading.value = false
            }
            if (result.isFailure) {
                _loading.value = false
                _events.emit(PlayNowEvents.Error(if (isFavorite) ErrorType.ADD_FAVORITE_ERROR else ErrorType.REMOVE_FAVORITE_ERROR))
            }
        }
    }

    fun addFavorite() {
        updateFavorite(true)
    }

    fun removeFavorite() {
        updateFavorite(false)
    }

    /**
     * The code only removes recordings. Home programs delete their rule by homeRecordingId along
     * with device info. Other programs are removed by package slug and program slug.
     */
    fun toggleRecording() {
        _loading.value = true
        val program = _currentProgram.value ?: EpgProgram.EMPTY
        viewModelScope.launch {
            val result = if (program.isLorbetorHome) {
                homeUseCase.deleteRecordingRule(program.homeRecordingId, resolveSettings())
            } else {
                recordingUseCase.removeRecording(_currentPackage.value?.slug ?: "", program.slug)
            }
            if (result.isSuccess) {
                _loading.value = false
                // The emitted copy has its recording status reset to UNKNOWN.
                _events.emit(PlayNowEvents.RecordingStopped(program.copy(recordingStatus = RecordingStatus.UNKNOWN)))
            } else {
                _loading.value = false
                _events.emit(PlayNowEvents.Error(ErrorType.STOP_RECORDING_ERROR))
            }
        }
    }

    fun scheduleRecording() {
        _loading.value = true
        viewModelScope.launch {
            // getOrThrow turns a failed Result into an exception, so either failing branch lands
            // in the catch, which reports the error and clears loading.
            try {
                val program = _currentProgram.value ?: EpgProgram.EMPTY

                if (program.isLorbetorHome) {
                    // The program sent carries the selected channel's url and name, and the event
                    // reports SCHEDULED with the returned rule id.
                    val recordingStatus = homeUseCase.recordProgram(
                        program.copy(url = _selectedChannel.value?.url.orEmpty(), channelName = _selectedChannel.value?.name.orEmpty()),
                        resolveSettings()
                    ).getOrThrow()
                    _events.emit(
                        PlayNowEvents.RecordingScheduled(
                            program.copy(
                                recordingStatus = RecordingStatus.SCHEDULED,
                                scheduledRecordingId = recordingStatus.recordingRuleId
                            )
                        )
                    )
                } else {
                    val recordingStatus = recordingUseCase.recordEpg(
                        _currentPackage.value?.slug ?: "",
                        program.slug
                    ).getOrThrow()
                    // Unlike the home path, the status and EPG status here come from the service
                    // result.
                    _events.emit(PlayNowEvents.RecordingScheduled(program.copy(recordingStatus = recordingStatus.status, epgStatus = recordingStatus.epg.status)))
                }

                _loading.value = false
            } catch (_: Throwable) {
                _events.emit(PlayNowEvents.Error(ErrorType.SCHEDULE_RECORDING_ERROR))
                _loading.value = false
            }
        }
    }

    suspend fun trackChannelPlayed(channel: Channel) {

        // If the lookup fails, the comparison is made against Channel.EMPTY, so onPlayed fires
        // unless the given channel equals EMPTY.
        val currentChannel = channelsUseCase.getCurrentChannel().getOrDefault(Channel.EMPTY)
        if (currentChannel != channel)
            playerAnalytics.onPlayed()
    }

    // Stores the selected channel, program and package as the ones now playing
    suspend fun refreshNowPlaying() = withContext(NonCancellable) {
        // NonCancellable lets these writes finish even if viewModelScope is cancelled midway. Each
        // getOrThrow stops the sequence at the first failed step.
        channelsUseCase.selectChannel(_selectedChannel.value ?: Channel.EMPTY).getOrThrow()
        channelsUseCase.selectEpg(_currentProgram.value ?: EpgProgram.EMPTY).getOrThrow()
        val `package` = _currentPackage.value
        packagesUseCase.setSelectedPackageSlug(`package`?.slug ?: "").getOrThrow()
        // Device info is reset to EMPTY only when a package exists and is not subscribed.
        if (`package` != null && !`package`.isSubscribed) {
            val deviceInfo = DeviceInfo.EMPTY
            packagesUseCase.setDeviceInfo(deviceInfo).getOrThrow()
        }
    }

    /**
     * Programs are compared by id only. A match just invokes onSameEpgSelected and changes
     * nothing.
     */
    fun onEpgProgramClick(epgProgram: EpgProgram, channel: Channel, onDifferentEpgSelected: () -> Unit, onSameEpgSelected: () -> Unit) {
        viewModelScope.launch {
            val currentEpgProgram = channelsUseCase.getCurrentEpg().getOrDefault(EpgProgram.EMPTY)
            if (epgProgram.id == currentEpgProgram.id) onSameEpgSelected.invoke()
            else {
                // This must run before refreshNowPlaying, which replaces the current channel that
                // trackChannelPlayed compares against.
                trackChannelPlayed(channel)
                refreshNowPlaying()
                onDifferentEpgSelected.invoke()
            }
        }
    }

    private fun sendAddFavoriteEvent(channelName: String) {
        analytics.trackCustomEvent(FavoriteAddedEvent("Channels", channelName))
    }

    private fun sendRemoveFavoriteEvent(channelName: String) {
        analytics.trackCustomEvent(FavoriteRemovedEvent("Channels", channelName))
    }

    /**
     * Falls back to DeviceInfo.EMPTY when device info cannot be read.
     */
    private fun resolveSettings(): DeviceInfo {
        return packagesUseCase.getDeviceInfo().getOrDefault(DeviceInfo.EMPTY)
    }
}
