package com.lorbetor.features.epg.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorbetor.analytics.Analytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AdItem
import unnamed.AdsUseCase
import unnamed.VidgoUseCase
import unnamed.Channel
import unnamed.ChannelGuideInteractor
import unnamed.ChannelGuideRepository
import unnamed.DefaultDispatcherProvider
import unnamed.DeviceChannelsInteractor
import unnamed.DeviceInfo
import unnamed.DeviceRefreshStatus
import unnamed.EpgProgram
import unnamed.FavoritesInteractor
import unnamed.HomeSource
import unnamed.NearbyDevicesLoader
import unnamed.Package
import unnamed.Position
import unnamed.ProfileUseCase
import unnamed.Recording
import unnamed.RecordingManager
import unnamed.RecordingStatus
import unnamed.RecordingUseCase
import unnamed.SlingSessionManager
import unnamed.StreamType
import unnamed.StreamUseCase

/**
 * View model of the channel guide (ExpandedEpgFragment): packages, categories and channels with
 * their programs, recordings of programs, favorite channels and the tuner boxes of the local
 * network.
 */
@HiltViewModel
class EpgViewModel @Inject constructor(
    val channelsUseCase: ChannelGuideInteractor,
    val packagesUseCase: DeviceChannelsInteractor,
    val homeUseCase: RecordingManager,
    private val vidgoUseCase: VidgoUseCase,
    val profileUseCase: ProfileUseCase,
    val recordingUseCase: RecordingUseCase,
    private val homeDevicesUseCase: NearbyDevicesLoader,
    private val playbackUseCase: StreamUseCase,
    val analytics: Analytics,
    val adsUseCase: AdsUseCase,
    private val favoritesUseCase: FavoritesInteractor,
    private val slingSessionManager: SlingSessionManager,
) : ViewModel() {

    val mutableState = MutableStateFlow(EpgViewState.EMPTY)
    val uiState: StateFlow<EpgViewState> = mutableState.asStateFlow()

    val mutableEvents = MutableSharedFlow<ExpandedEpgEvents>()
    val events: SharedFlow<ExpandedEpgEvents> = mutableEvents.asSharedFlow()

    /** Reloads the selected package's categories and channels every five minutes while the guide is open. */
    val channelsRefresher = ChannelGuideRepository(
        channelsUseCase = channelsUseCase,
        packagesUseCase = packagesUseCase,
        dispatcherProvider = DefaultDispatcherProvider()
    )

    /** The channel and program the play-now dialog shows. */
    var selectedChannel: Channel = Channel.empty
    var selectedProgram: EpgProgram = EpgProgram.empty

    private var refreshJob: Job? = null
    private var deviceRefreshJob: Job? = null

    val selectedPackageSlug: String
        get() = channelsUseCase.getSelectedPackageSlugOrDefault()

    val packageSlug: String
        get() = selectedPackageSlug

    val deviceInfo: DeviceInfo
        get() = packagesUseCase.getDeviceInfo().getOrElse { DeviceInfo.empty() }

    fun getDefaultPackage(): Package = uiState.value.selectedPackage

    fun loadEpg() {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch { RefreshEpgLambda(this@EpgViewModel)() }
    }

    fun reloadEpgs() = loadEpg()

    fun onEvent(event: ExpandedEpgEvents) {
        viewModelScope.launch { mutableEvents.emit(event) }
    }

    /** A package picked in the packages row. */
    fun selectPackageAsync(pkg: Package) {
        viewModelScope.launch { HandleActionLambda(pkg, this@EpgViewModel)() }
    }

    fun selectPackage(pkg: Package) {
        packagesUseCase.setSelectedPackageSlug(pkg.slug)
        loadEpg()
    }

    suspend fun isChannelAvailable(slug: String): Boolean =
        packagesUseCase.isPackageAvailable(slug).getOrDefault(false)

    /** A package the viewer has no access to: its channels' logos and the payment methods go to the subscription dialogs. */
    fun loadChannelsForPackage(pkg: Package) {
        viewModelScope.launch {
            val logos = channelsUseCase.getCategories(pkg.slug).getOrElse { emptyList() }
                .flatMap { it.channels }.map { it.logo }.distinct()
            val cards = profileUseCase.fetchUserPaymentMethods().getOrElse { emptyList() }
            mutableEvents.emit(ExpandedEpgEvents.ConfirmSubscriptionData(pkg, cards, logos))
        }
    }

    /** The Vidgo package asks the viewer to sign in to Vidgo first. */
    suspend fun selectLorbetorPackage(pkg: Package) {
        if (vidgoUseCase.attemptAuthentication().getOrDefault(false)) selectPackage(pkg)
        else mutableEvents.emit(ExpandedEpgEvents.VidgoSelected)
    }

    fun onVdgoSuccess() = selectPackage(Package(slug = HomeSource.VIDGO.slug))

    /** Several tuner boxes answered: the viewer picks one. */
    suspend fun showPackageOptions(pkg: Package) {
        mutableState.update { it.copy(isLoadingNearDevices = true) }
        val devices = homeDevicesUseCase.loadNearbyDevices().getOrElse { pkg.devices }
        mutableState.update { it.copy(isLoadingNearDevices = false, devices = devices) }
        mutableEvents.emit(ExpandedEpgEvents.MultipleDevicesFound(devices))
    }

    /** The local tuner box's package: its one device becomes the current one. */
    fun markPackageSeen(pkg: Package) {
        if (pkg.deviceInfo != DeviceInfo.empty()) packagesUseCase.setDeviceInfo(pkg.deviceInfo)
        selectPackage(pkg)
    }

    fun selectDeviceInfo(device: DeviceInfo) {
        packagesUseCase.setDeviceInfo(device)
        if (device.deviceType == unnamed.DeviceType.SLING) onEvent(ExpandedEpgEvents.SlingSelected)
        onEvent(ExpandedEpgEvents.SameDeviceSelected)
        // The AirTV box's channels, player and recordings go through its session: it is joined before the box's guide loads.
        viewModelScope.launch {
            if (device.deviceType == unnamed.DeviceType.SLING) slingSessionManager.startSession()
            selectPackage(Package.devicesChannel())
        }
    }

    fun selectCategory(category: unnamed.Category) {
        mutableState.update { it.copy(position = Position(program = 0, channel = it.indexOfCategory(category))) }
        onEvent(ExpandedEpgEvents.ScrollToCurrentProgram)
    }

    /** Moves the table to the selected channel's program on air. */
    fun selectCurrentEpg() {
        val state = uiState.value
        val channel = state.channels.firstOrNull { it.isSelected } ?: state.channels.firstOrNull() ?: return
        val program = channel.epgPrograms.firstOrNull { it.isLive } ?: channel.epgPrograms.firstOrNull() ?: EpgProgram.empty
        mutableState.update {
            it.copy(position = Position(program = it.indexOfProgram(program, channel), channel = it.indexOfChannel(channel)))
        }
        onEvent(ExpandedEpgEvents.ScrollToCurrentProgram)
    }

    /** A channel ad plays the ad's channel from its program on air. */
    fun openAds(ads: AdItem) {
        val channel = uiState.value.channels.firstOrNull { it.slug == ads.objectSlug } ?: return
        onEvent(ExpandedEpgEvents.PlayEpg(channel, channel.epgPrograms.firstOrNull { it.isLive } ?: EpgProgram.empty))
    }

    /** A favourite picked in the recordings panel, stored as the current channel and program, plays on live TV. */
    fun playCurrentChannel() {
        viewModelScope.launch {
            val channel = channelsUseCase.getCurrentChannel().getOrNull() ?: return@launch
            val program = channelsUseCase.getCurrentEpg().getOrNull() ?: return@launch
            mutableEvents.emit(ExpandedEpgEvents.PlayEpg(channel, program))
        }
    }

    fun recordProgram(program: EpgProgram) {
        mutableState.update { it.copy(isRecordingOperationInProgress = true) }
        viewModelScope.launch { RecordingToggleLambda(program, this@EpgViewModel)() }
    }

    fun stopRecording(program: EpgProgram) {
        mutableState.update { it.copy(isRecordingOperationInProgress = true) }
        viewModelScope.launch { RecordingRemoveLambda(program, this@EpgViewModel)() }
    }

    /**
     * The record button: a scheduled program is cancelled; where the guide's package has no DVR
     * service the viewer is offered one (a home box's program records on the box); any other
     * program is scheduled.
     */
    fun scheduleRecording(program: EpgProgram) = when {
        program.status == RecordingStatus.SCHEDULED -> stopRecording(program)
        !program.isLorbetorHome && !getDefaultPackage().dvr -> onEvent(ExpandedEpgEvents.DVRServiceNotAvailable(selectedChannel, program))
        else -> recordProgram(program)
    }

    fun onRecordingCanceled(program: EpgProgram) = updateProgram(program.copy(recordingStatus = RecordingStatus.UNKNOWN))

    fun onPlayRecordingClicked(recording: Recording) {
        viewModelScope.launch {
            playbackUseCase.getStreamForRecording(recording).onSuccess {
                mutableEvents.emit(ExpandedEpgEvents.RecordingStreamLoaded(it, recording.channel, recording.epg))
            }
        }
    }

    fun toggleFavorite(channel: Channel) {
        viewModelScope.launch {
            val favorite = !channel.favorite
            favoritesUseCase.setFavorite(StreamType.CHANNEL, channel.slug, favorite)
                .onSuccess {
                    mutableState.update { state ->
                        state.copy(channels = state.channels.map { if (it.slug == channel.slug) it.copy(favorite = favorite) else it })
                    }
                    if (selectedChannel.slug == channel.slug) selectedChannel = selectedChannel.copy(favorite = favorite)
                    mutableEvents.emit(ExpandedEpgEvents.FavoritesUpdated)
                }
                .onFailure {
                    mutableEvents.emit(
                        ExpandedEpgEvents.PlayNowError(if (favorite) EpgError.AddFavoriteError else EpgError.RemoveFavoriteError)
                    )
                }
        }
    }

    /** Puts [program] in place of the program of the same slug. */
    fun updateProgram(program: EpgProgram) {
        if (selectedProgram.slug == program.slug) selectedProgram = program
        mutableState.update { state ->
            state.copy(channels = state.channels.map { channel ->
                channel.copy(epgPrograms = channel.epgPrograms.map { if (it.slug == program.slug) program else it })
            })
        }
    }

    fun setLoadingChannels(loading: Boolean) {
        mutableState.update { it.copy(isRecordingOperationInProgress = loading) }
    }

    fun resetRefreshing() {
        mutableState.update { it.copy(lorbetorHomeRefreshProgress = DeviceRefreshStatus.getDefault()) }
    }

    /** Rescans the tuner box's channel line-up, follows its progress until the scan ends, then loads the channels found. */
    fun startDeviceRefresh() {
        deviceRefreshJob?.cancel()
        deviceRefreshJob = viewModelScope.launch {
            val device = deviceInfo
            homeUseCase.startRefresh(device)
            do {
                val status = homeUseCase.getRefreshStatus(device).getOrElse { DeviceRefreshStatus.getDefault() }
                mutableState.update { it.copy(lorbetorHomeRefreshProgress = status) }
                if (status.scanInProgress) delay(REFRESH_POLL_MILLIS)
            } while (status.scanInProgress)
            loadEpg()
        }
    }

    fun stopRefresh() {
        deviceRefreshJob?.cancel()
        viewModelScope.launch {
            homeUseCase.stopRefresh(deviceInfo)
            resetRefreshing()
        }
    }

    private companion object {
        const val REFRESH_POLL_MILLIS = 1_000L
    }
}
