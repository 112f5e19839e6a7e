/*
 * Backs a screen with two tabs, one listing a package's recordings and one listing favorite
 * channels, and turns user actions into repository calls. loadPackage stores the package slug that
 * later recording fetches and analytics use, then loads favorites and recordings in two parallel
 * coroutines. Each list has its own loading flag, which also blocks repeat taps in
 * downloadRecording and selectFavorite. One-off outcomes, such as a stream ready to play, a
 * recording deleted or a channel that can't be opened, go out through the events flow. State
 * reaches the view through LiveData.
 */
package com.lorbetor.features.recordings

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.lorbetor.analytics.Analytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.Channel
import unnamed.ChannelGuideInteractor
import unnamed.convertDateFormat
import unnamed.DateFormatSpec
import unnamed.DeviceChannelsInteractor
import unnamed.DeviceInfo
import unnamed.DVRDeleted
import unnamed.EpgProgram
import unnamed.Favorite
import unnamed.FavoriteRemovedEvent
import unnamed.FavoritesInteractor
import unnamed.Logger
import unnamed.MutableLiveValue
import unnamed.Package
import unnamed.Recording
import unnamed.RecordingManager
import unnamed.RecordingStatus
import unnamed.RecordingTab
import unnamed.RecordingUseCase
import unnamed.StreamType
import unnamed.StreamUseCase

@HiltViewModel
class RecordingsViewModel @Inject constructor(
    private val favoritesUseCase: FavoritesInteractor,
    private val recordingUseCase: RecordingUseCase,
    private val packagesUseCase: DeviceChannelsInteractor,
    private val lorbetorHomeUseCase: RecordingManager,
    private val channelsUseCase: ChannelGuideInteractor,
    private val streamUseCase: StreamUseCase,
    private val analytics: Analytics
) : BaseViewModel() {

    /**
     * True while a favorites request runs; selectFavorite returns at once while it is set, and
     * every path in selectFavorite, removeFavorite and loadPackage's favorites job clears it when
     * done.
     */
    private val favoriteLoadingMutable = MutableLiveValue<Boolean>()
    val favoriteLoading: LiveData<Boolean> = favoriteLoadingMutable

    /**
     * Shared by loading, deleting and stream lookup, so any of these in flight makes
     * downloadRecording ignore new taps.
     */
    private val recordingLoadingMutable = MutableLiveValue<Boolean>()
    val recordingLoading: LiveData<Boolean> = recordingLoadingMutable

    private val favoritesMutable = MutableLiveValue<List<Favorite>>()
    val favorites: LiveData<List<Favorite>> = favoritesMutable

    private val recordingsMutable = MutableLiveValue<List<Recording>>()
    val recordings: LiveData<List<Recording>> = recordingsMutable

    private val tabMutable = MutableLiveValue<RecordingTab>()
    val tab: LiveData<RecordingTab> = tabMutable

    /**
     * Built with no replay, so an event emitted while nothing collects is dropped rather than kept
     * for a later collector.
     */
    private val eventsMutable = MutableSharedFlow<RecordingsEvent>()
    val events: SharedFlow<RecordingsEvent> = eventsMutable.asSharedFlow()

    /**
     * Set by loadPackage; fetchRecordings and shareRecording read it, so loadPackage must run
     * before them to target the chosen package.
     */
    private var packageSlug: String = ""

    /**
     * Both a failed Result and a thrown exception become an empty list, so callers see failure as
     * no recordings and their catch blocks are not reached from here.
     */
    suspend private fun fetchRecordings(): List<Recording> =
        runCatching {
            recordingUseCase.getRecordings(packageSlug).getOrElse { emptyList() }
        }.getOrElse { emptyList() }

    /**
     * The loading flag doubles as a lock: a second call while a stream lookup, load or delete is
     * running does nothing.
     */
    fun downloadRecording(recording: Recording) {
        if (recordingLoadingMutable.value == true) {
            return
        }
        recordingLoadingMutable.value = true
        viewModelScope.launch {
            // On success the flag is cleared before emitting, and the program is copied with
            // isLive set to true for playback; on failure the flag is only cleared and nothing is
            // emitted.
            val result = streamUseCase.getStreamForRecording(recording)
            if (result.isSuccess) {
                recordingLoadingMutable.value = false
                eventsMutable.emit(
                    RecordingsEvent.StreamLoaded(
                        stream = result.getOrThrow(),
                        channel = recording.channel,
                        epgProgram = recording.epg.copy(isLive = true)
                    )
                )
            }
            if (result.isFailure) {
                recordingLoadingMutable.value = false
            }
        }
    }

    /**
     * Resets the tab to recordings and raises both loading flags before either coroutine starts,
     * so the view shows loading at once.
     */
    fun loadPackage(packageSlug: String) {
        this.packageSlug = packageSlug

        tabMutable.value = RecordingTab.RECORDINGS

        favoriteLoadingMutable.value = true
        recordingLoadingMutable.value = true

        viewModelScope.launch {
            val result = favoritesUseCase.fetchChannels(1)
            if (result.isSuccess) {
                favoritesMutable.value = result.getOrThrow().items
                favoriteLoadingMutable.value = false
            }
            if (result.isFailure) {
                favoriteLoadingMutable.value = false
            }
        }

        viewModelScope.launch {
            recordingLoadingMutable.value = true
            try {
                val recordings = fetchRecordings()
                recordingsMutable.value = recordings
                    .withShownStatuses().sortedBy {
                        it.status == RecordingStatus.RECORDING
                    }
                recordingLoadingMutable.value = false
            } catch (error: Throwable) {
                Logger.log("Error getting recordings: ${error.message}")
                recordingLoadingMutable.value = false
            }
        }
    }

    /**
     * Runs only after a non-home delete in deleteRecording. It sends a DVRDeleted analytics event
     * built asynchronously, listing the names of the package's categories, or none if that lookup
     * fails. It also turns the program start from ISO 8601 into an AM/PM time.
     */
    private fun shareRecording(recording: Recording) {
        analytics.trackAsyncCustomEvent {
            val categoriesResult = channelsUseCase.getCategories(packageSlug).getOrNull().orEmpty()
            val deviceChannels = categoriesResult.map { it.name }
            return@trackAsyncCustomEvent DVRDeleted(
                categories = deviceChannels,
                categorySlug = recording.channel.categorySlug,
                channel = recording.channel.name,
                packageName = packageSlug,
                program = recording.epg.title,
                programTime = recording.epg.startTime.convertDateFormat(
                    DateFormatSpec.ISO_8601,
                    DateFormatSpec.AM_PM
                )
            )
        }
    }

    /**
     * Called only after removeFavorite succeeds.
     */
    private fun trackContent(contentName: String) {
        analytics.trackCustomEvent(FavoriteRemovedEvent("", contentName))
    }

    fun selectTab(tab: RecordingTab) {
        tabMutable.value = tab
    }

    /**
     * Opens a favorite channel by first resolving its package, its channel across all of that
     * package's categories, and a program.
     */
    fun selectFavorite(favorite: Favorite) {
        if (favoriteLoadingMutable.value == true) {
            return
        }
        favoriteLoadingMutable.value = true
        viewModelScope.launch {
            try {
                val packages = channelsUseCase.getPackages().getOrElse { emptyList() }
                val pkg = packages.find { it.slug == favorite.packageSlug } ?: Package.EMPTY
                val categories = channelsUseCase.getCategories(favorite.packageSlug)
                    .getOrElse { emptyList() }
                val channel = categories.flatMap { it.channels }
                    .find { it.slug == favorite.slug } ?: Channel.EMPTY
                // Emitting InvalidChannel and then throwing sends control to the catch, which logs
                // the error, and to the finally, which clears the loading flag.
                if (channel == Channel.EMPTY) {
                    eventsMutable.emit(RecordingsEvent.InvalidChannel)
                    throw Exception("Invalid channel")
                }
                // Prefers the live program, then the first listed one. A channel with no programs
                // is treated as invalid.
                val epg = channel.epgPrograms.find { it.isLive }
                    ?: channel.epgPrograms.firstOrNull()
                    ?: EpgProgram.EMPTY
                if (epg == EpgProgram.EMPTY) {
                    eventsMutable.emit(RecordingsEvent.InvalidChannel)
                    throw Exception("Invalid channel")
                }
                // If the package is unknown or unavailable, the view gets the resolved package,
                // channel and program to handle itself, and no selection is stored; the finally
                // still clears the flag.
                if (!pkg.isAvailable || channel == Channel.EMPTY) {
                    eventsMutable.emit(
                        RecordingsEvent.PackageUnavailable(pkg, channel, epg)
                    )
                    return@launch
                }
                // Stores package, channel and program in that order before announcing the channel
                // slug.
                channelsUseCase.setSelectedPackageSlug(pkg.slug)
                channelsUseCase.selectChannel(channel)
                channelsUseCase.selectEpg(epg)
                eventsMutable.emit(RecordingsEvent.PackageAvailable(channel.slug))
            } catch (error: Exception) {
                Logger.log("Error selecting favorite: ${error.message}")
            } finally {
                favoriteLoadingMutable.value = false
            }
        }
    }

    /**
     * Has no repeat-tap guard. On success it drops the favorite from the current list by slug
     * instead of refetching; if no list was loaded yet, the value stays null.
     */
    fun removeFavorite(favorite: Favorite) {
        favoriteLoadingMutable.value = true
        viewModelScope.launch {
            val result = favoritesUseCase.setFavorite(StreamType.CHANNEL, favorite.slug, false)
            if (result.isSuccess) {
                trackContent(favorite.name)
                favoritesMutable.value = favoritesMutable.value?.filter { it.slug != favorite.slug }
                favoriteLoadingMutable.value = false
            }
            if (result.isFailure) {
                favoriteLoadingMutable.value = false
            }
        }
    }

    /**
     * Home or on-TV recordings go through the recording manager with the device info; others go
     * through the recording use case and are then reported to analytics. A failure in either
     * delete skips the refetch and the event.
     */
    fun deleteRecording(recording: Recording) {
        recordingLoadingMutable.value = true
        viewModelScope.launch {
            try {
                if (recording.isLorbetorHome || recording.isOnTv) {
                    lorbetorHomeUseCase.deleteRecording(recording, getPackage())
                } else {
                    recordingUseCase.deleteRecording(recording.slug)
                    shareRecording(recording)
                }
                val recordings = fetchRecordings()
                recordingsMutable.value = recordings
                    .withShownStatuses().sortedBy {
                        it.status.priority
                    }
                recordingLoadingMutable.value = false
                // Sent only after the delete and the refetch succeed.
                eventsMutable.emit(RecordingsEvent.RecordingDeleted)
            } catch (error: Throwable) {
                Logger.log("Error deleting recording: ${error.message}")
                recordingLoadingMutable.value = false
            }
        }
    }

    /** The recordings the list shows: recorded, recording and scheduled ones. */
    private fun List<Recording>.withShownStatuses() = filter {
        it.status == RecordingStatus.RECORDED
                || it.status == RecordingStatus.RECORDING
                || it.status == RecordingStatus.SCHEDULED
    }

    /**
     * A failed device lookup yields DeviceInfo.EMPTY rather than an error.
     */
    private fun getPackage(): DeviceInfo =
        packagesUseCase.getDeviceInfo().getOrElse { DeviceInfo.EMPTY }

}
