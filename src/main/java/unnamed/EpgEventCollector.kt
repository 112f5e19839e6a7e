package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lorbetor.features.epg.presentation.viewmodel.EpgViewState
import com.lorbetor.features.epg.presentation.viewmodel.ExpandedEpgEvents
import com.lorbetor.features.freecasthome.navigation.DisplayAddDVRServiceDialog
import com.lorbetor.features.subscription.navigation.DisplaySubscriptionDialog
import com.lorbetor.features.vdgo.navigation.DisplayVdgoFragment
import com.lorbetor.navigation.sharedCommands.DisplayContentPlayerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each ExpandedEpgEvents value into one UI action. Handlers run inline in emit, in the order
 * written. Two are handed off: RecordingCanceled is scheduled with a 500 ms delay, and
 * ScrollToCurrentProgram is passed to launchScope.
 */
internal class EpgEventCollector(
    private val collectScope: CoroutineScope,
    private val fragment: ExpandedEpgFragment,
    private val eventSink: EpgEventSink,
    private val eventClearable: EventClearable,
    private val launchScope: CoroutineScope,
    private val actionHandler: EpgActionHandler,
    private val flagState: MutableState<Boolean>,
    private val channelListState: xv2,
    private val programListState: xv2,
    private val viewState: State<EpgViewState>,
) : FlowCollector<ExpandedEpgEvents> {
    override suspend fun emit(value: ExpandedEpgEvents) {
                        // Branches without "is" are matched by equals against a single value.
                        // Branches with "is" read the event's fields.
                        when (value) {
                            is ExpandedEpgEvents.RecordingCanceled ->
                                Handler.runDelayed(500L, OpenEventPageLambda(fragment, value))
                            is ExpandedEpgEvents.PlayNow ->
                                fragment.openPlayNowWithPackage(
                                    channel = value.channel,
                                    epg = value.epg,
                                    selectedPackage = value.selectedPackage,
                                )
                            is ExpandedEpgEvents.PlayNowUnavailable ->
                                fragment.subscriptionDialog.execute(
                                    DisplaySubscriptionDialog.SubscriptionDialogArgs(
                                        unsubscribedPackage = value.unsubscribedPackage,
                                        channel = value.channel,
                                        epgProgram = value.epgProgram,
                                    )
                                )
                            is ExpandedEpgEvents.DvrServiceNotAvailable ->
                                fragment.addDvrServiceDialog.execute(
                                    DisplayAddDVRServiceDialog.AddDvrServiceArgs(
                                        channel = value.channel,
                                        epgProgram = value.epgProgram,
                                        onClickAddDvrService = ExecuteCommandLambda(fragment),
                                    )
                                )
                            is ExpandedEpgEvents.PlayEpg -> {
                                // popFragment runs before playback opens from state.
                                fragment.popFragment.execute()
                                fragment.openPlayNowFromState(value.channel, value.epgProgram)
                            }
                            is ExpandedEpgEvents.MultipleDevicesFound ->
                                flagState.writeFlagRaw(true)
                            is ExpandedEpgEvents.ConfirmSubscriptionData ->
                                fragment.openConfirmSubscription(
                                    subscription = value.subscription,
                                    uid = value.uids,
                                    creditCard = value.creditCards,
                                )
                            // The onSuccess callback goes to the view model through
                            // ShowVdgoLambda, not handled here.
                            ExpandedEpgEvents.VidgoSelected ->
                                fragment.vidgoFragment.execute(
                                    DisplayVdgoFragment.VdgoFragmentArgs(onSuccess = ShowVdgoLambda(fragment))
                                )
                            ExpandedEpgEvents.SlingSelected -> fragment.invokeRefresh()
                            // Resets the flag that MultipleDevicesFound sets to true.
                            ExpandedEpgEvents.SameDeviceSelected -> flagState.writeFlagRaw(false)
                            is ExpandedEpgEvents.EpgsChanged -> if (value.shouldReload) {
                                // Reached only when shouldReload is true; otherwise EpgsChanged
                                // has no effect.
                                fragment.getViewModel().reloadEpgs()
                            }
                            // Flushes only. Unlike RecordingStopped and FavoritesUpdated, it does
                            // not reset eventClearable.
                            ExpandedEpgEvents.RecordingScheduled ->
                                eventSink.flush()
                            // flush runs before reset; FavoritesUpdated uses the same order.
                            ExpandedEpgEvents.RecordingStopped -> {
                                eventSink.flush()
                                eventClearable.reset()
                            }
                            is ExpandedEpgEvents.RecordingStreamLoaded -> {
                                // Uses clear() rather than reset(), and calls it before the player
                                // fragment opens.
                                eventClearable.clear()
                                fragment.contentPlayerFragment.execute(
                                    DisplayContentPlayerFragment.DisplayContentPlayerArgs(
                                        stream = value.stream,
                                        epgProgram = value.epgProgram,
                                        channel = value.channel,
                                    )
                                )
                            }
                            // Same steps and order as RecordingStopped: flush, then reset.
                            ExpandedEpgEvents.FavoritesUpdated -> {
                                eventSink.flush()
                                eventClearable.reset()
                            }
                            // The block reads viewState when it runs, not when this event arrives,
                            // so it scrolls to the position current at that time.
                            ExpandedEpgEvents.ScrollToCurrentProgram ->
                                launchScope.d(
                                    block =
                                        UpdateScrollSuspendLambda(
                                            channelListState = channelListState,
                                            programListState = programListState,
                                            viewState = viewState,
                                        ),
                                )
                            is ExpandedEpgEvents.PlayNowError -> actionHandler.showError(value.error)
                        }
    }
}
