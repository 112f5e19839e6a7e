/*
 * Drives a program detail screen. loadProgram works out which action to offer for a guide program
 * and stores the args, that action and the addon state in selection. resolveWatchAction,
 * startRecording and cancelRecording read that stored selection and return at once until
 * loadProgram has set one. subscribeToChannel updates the addon and, on success, calls loadProgram
 * again. Progress goes out through loading, and one-off outcomes go through eventFlow as
 * RecordingState values.
 */
package unnamed

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.LiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class ProgramViewModel @Inject constructor(
    private val profileUseCase: ProfileUseCase,
    private val channelsUseCase: ChannelGuideInteractor,
    private val recordingUseCase: RecordingUseCase,
    private val packagesUseCase: DeviceChannelsInteractor,
) : BaseViewModel() {

    private val loadingData = MutableLiveValue<Boolean>()
    val loading: LiveData<Boolean> = loadingData

    private val selectionState =
        MutableLiveValue<Triple<SearchChannelDetailArgs, ContentAction, Boolean>>()
    val selection: LiveData<Triple<SearchChannelDetailArgs, ContentAction, Boolean>> = selectionState

    /**
     * A MutableSharedFlow built with no replay or buffer drops events emitted while nothing
     * collects, so screens must be collecting before these calls.
     */
    private val events = MutableSharedFlow<RecordingState>()
    val eventFlow: SharedFlow<RecordingState> = events.asSharedFlow()

    /**
     * Finds the selected channel by slug across all categories of the selected package. If the
     * categories fail to load or no slug matches, the result falls back to Channel.empty and a
     * WATCH_NOW error is emitted instead of WatchNow.
     */
    fun resolveWatchAction() {
        val selection = selectionState.value ?: return
        loadingData.value = true
        viewModelScope.launch {
            try {
                val packageChannel = channelsUseCase
                    .getCategories(selection.first.packageSlug)
                    .getOrNull()
                    ?.flatMap { category ->
                        category.channels.filter {
                            it.slug == selection.first.channelSlug
                        }
                    }?.firstOrNull() ?: Channel.empty

                if (packageChannel == Channel.empty) {
                    events.emit(RecordingState.Error(ErrorType.WATCH_NOW))
                } else {
                    // WatchNow is emitted only after the guide interactor has been given the
                    // package slug, the channel and the program, in that order.
                    val epgs = packageChannel.epgPrograms
                    channelsUseCase.setSelectedPackageSlug(selection.first.packageSlug)
                    channelsUseCase.selectChannel(packageChannel)
                    // Prefers the live program and falls back to the first one, or to
                    // EpgProgram.empty for an empty list. For example, with programs [A not live,
                    // B live], B is chosen and copied with the selection's channel slug.
                    val activeProgram = epgs.firstOrNull { it.isLive }?.copy(
                        channelSlug = selection.first.channelSlug,
                        isSubscriptionExpired = true
                    ) ?: epgs.firstOrNull() ?: EpgProgram.empty
                    channelsUseCase.selectEpg(activeProgram)
                    events.emit(RecordingState.WatchNow)
                }
                loadingData.value = false
            } catch (e: Exception) {
                loadingData.value = false
                Logger.logError(e)
                events.emit(RecordingState.Error(ErrorType.WATCH_NOW))
            }
        }
    }

    // Picks the modal action from the live state, the package and the subscription.
    private fun resolveModalType(epg: EpgProgram, pkgSlug: String, isSubscribed: Boolean) =
        when {
            // Live programs open as WATCH_NOW unless they belong to the HomeSource.VALUE package and
            // its addon is inactive; that case falls through to SUBSCRIBE.
            epg.isLive && (isSubscribed || pkgSlug != HomeSource.VALUE.slug) -> ContentAction.WATCH_NOW
            // Only the HomeSource.VALUE package is gated on the addon, and only once subscribed can a
            // recordable program offer DVR.
            pkgSlug == HomeSource.VALUE.slug -> {
                if (!isSubscribed) ContentAction.SUBSCRIBE else {
                    if (epg.isRecordable) ContentAction.DVR else ContentAction.LEARN_MORE
                }
            }

            else -> ContentAction.LEARN_MORE
        }

    /**
     * Payment methods are fetched only for a SUBSCRIBE action. A failed fetch gives an empty list,
     * the same as any other action.
     */
    private suspend fun fetchChannelsForModal(modalType: ContentAction) =
        if (modalType == ContentAction.SUBSCRIBE) {
            profileUseCase.fetchUserPaymentMethods().getOrNull().orEmpty()
        } else {
            emptyList()
        }

    fun loadProgram(args: SearchChannelDetailArgs) {
        loadingData.value = true
        viewModelScope.launch {
            try {
                val epgProgram = args.epg
                val pkgSlug = args.packageSlug
                val isSubscribed = isPackageSubscribed()
                // For example, a live program in another package gives WATCH_NOW. A non-live,
                // recordable program in the HomeSource.VALUE package gives DVR when subscribed and
                // SUBSCRIBE when not.
                val modalType = resolveModalType(epgProgram, pkgSlug, isSubscribed)
                val ccs = fetchChannelsForModal(modalType)
                // The price always comes from the HomeSource.VALUE channel, whatever package args
                // names.
                val channel = packagesUseCase.getChannel(HomeSource.VALUE)
                // The stored args carry the HomeSource.VALUE package channel's price and the payment
                // methods.
                selectionState.value = Triple(
                    args.copy(price = channel.price, creditCards = ccs),
                    modalType,
                    isPackageSubscribed()
                )
            } catch (t: Throwable) {
                // On failure, selection keeps its previous value, and finally still clears
                // loading.
                Logger.logError("Cannot load program %s", t.localizedMessage)
                events.emit(RecordingState.Error(ErrorType.GENERIC))
            } finally {
                loadingData.value = false
            }
        }
    }

    /**
     * A failed addon fetch counts as not subscribed. Only a subscribed addon whose package slug
     * matches HomeSource.VALUE returns true.
     */
    private suspend fun isPackageSubscribed() =
        profileUseCase.fetchUserAddons()
            .getOrNull().orEmpty()
            .any { it.packageSlug == HomeSource.VALUE.slug && it.subscribed }

    /**
     * On success, a Recorded event is emitted and then onSuccess runs. On failure, onError gets
     * the mapped message and no event is emitted.
     */
    fun startRecording(
        onSuccess: (Recording) -> Unit = {},
        onError: (String) -> Unit = {}
    ) {
        val selection = selectionState.value?.first ?: return
        viewModelScope.launch {
            loadingData.value = true
            val recording = recordingUseCase.recordEpg(
                selection.packageSlug,
                selection.epg.slug
            )
            recording
                .onSuccess {
                    loadingData.value = false
                    events.emit(RecordingState.Recorded(it))
                    onSuccess(it)
                }.onFailure {
                    onError(it.mapToError())
                    loadingData.value = false
                }
        }
    }

    /**
     * Rebuilds the program locally rather than refetching it. The copy takes its channel slug from
     * the selection and has status UNKNOWN, and it is sent as RecordedCanceled so collectors can
     * update their lists.
     */
    fun cancelRecording() {
        val selection = selectionState.value?.first ?: return
        viewModelScope.launch {
            loadingData.value = true
            val recordingStatus = recordingUseCase.removeRecording(
                selection.packageSlug,
                selection.epg.slug
            )
            recordingStatus
                .onSuccess {
                    loadingData.value = false
                    val updateProgram = selection.epg.copy(
                        channelSlug = selection.channelSlug,
                        recordingStatus = RecordingStatus.UNKNOWN
                    )

                    val updateRecording = Recording(
                        epg = updateProgram,
                        status = RecordingStatus.UNKNOWN,
                        slug = selection.epg.slug
                    )

                    events.emit(RecordingState.RecordedCanceled(updateRecording))
                }.onFailure { loadingData.value = false }
        }
    }

    /**
     * The Boolean result from the update decides the outcome. True reloads the stored args through
     * loadProgram, which recomputes the action and subscription state. False or a failure emits a
     * GENERIC error.
     */
    fun subscribeToChannel() {
        viewModelScope.launch {
            loadingData.value = true
            val addons = profileUseCase.updateAddons(
                "subscriptions",
                listOf("CHN-VAL")
            )
            addons.onSuccess { isSubscribed ->
                loadingData.value = false
                if (isSubscribed) {
                    // With no stored selection nothing is reloaded, and loading stays false.
                    selectionState.value?.first?.let { loadProgram(it) }
                } else {
                    events.emit(RecordingState.Error(ErrorType.GENERIC))
                }
            }.onFailure { e ->
                Logger.logError("Cannot subscribe to channel %s", e.localizedMessage)
                loadingData.value = false
                events.emit(RecordingState.Error(ErrorType.GENERIC))
            }
        }
    }

}
