/*
 * Turns each one-shot event from the expanded EPG screen into a UI action: emit maps every
 * ExpandedEpgEvents case onto a fragment command, a dialog, a view-model call, a Compose state
 * write or a scroll. Events reach emit one at a time through collect, in the order the flow emits
 * them. RecordingCanceled and ScrollToCurrentProgram hand their work off, to a main-thread Handler
 * and to launchScope, so that work can still be pending when later events are handled. flagState
 * is shared with the composable: MultipleDevicesFound sets it to true and SameDeviceSelected sets
 * it back to false. Dialog arguments carry small callback objects, such as ExecuteCommandLambda
 * and ShowVdgoLambda, so the dialogs can call back into the fragment.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyListState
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
 * EpgEventFlowSuspendLambda builds a new instance each time it collects, so these references are
 * held only for that collection. channelListState, programListState and viewState are only
 * forwarded to UpdateScrollSuspendLambda.
 */
internal class EpgEventCollector(
    private val collectScope: CoroutineScope,
    private val fragment: ExpandedEpgFragment,
    private val eventSink: EpgEventSink,
    private val eventClearable: EventClearable,
    private val launchScope: CoroutineScope,
    private val actionHandler: EpgActionHandler,
    private val flagState: MutableState<Boolean>,
    private val channelListState: LazyListState,
    private val programListState: LazyListState,
    private val viewState: State<EpgViewState>,
) : FlowCollector<ExpandedEpgEvents> {
    /**
     * collect calls this once per event, in emission order.
     */
    override suspend fun emit(value: ExpandedEpgEvents) {
                        // RecordingCanceled does not act at once. It posts OpenEventPageLambda to
                        // the main looper with a 500 ms delay, so the view model learns of the
                        // cancellation about half a second later, on the main thread.
                        when (value) {
                            is ExpandedEpgEvents.RecordingCanceled ->
                                Handler(Looper.getMainLooper()).postDelayed(OpenEventPageLambda(fragment, value), 500L)
                            is ExpandedEpgEvents.PlayNow ->
                                fragment.showPlayNowWithPackage(
                                    channel = value.channel,
                                    epgProgram = value.epgProgram,
                                    epgPackage = value.pkg,
                                )
                            is ExpandedEpgEvents.PlayNowUnavailable ->
                                fragment.displaySubscriptionDialog.execute(
                                    DisplaySubscriptionDialog.Args(
                                        unsubscribedPackage = value.pkg,
                                        channel = value.channel,
                                        epgProgram = value.epgProgram,
                                    )
                                )
                            is ExpandedEpgEvents.DVRServiceNotAvailable ->
                                fragment.displayAddDVRServiceDialog.execute(
                                    DisplayAddDVRServiceDialog.Args(
                                        channel = value.channel,
                                        epgProgram = value.epgProgram,
                                        onClickAddDvrService = ExecuteCommandLambda(fragment),
                                    )
                                )
                            is ExpandedEpgEvents.PlayEpg -> {
                                // This screen is popped off the back stack first. The fragment
                                // then opens play-now for the event's channel and program.
                                fragment.popFragment.execute()
                                fragment.openPlayNowFromState(value.channel, value.epgProgram)
                            }
                            is ExpandedEpgEvents.MultipleDevicesFound ->
                                flagState.value = true
                            is ExpandedEpgEvents.ConfirmSubscriptionData ->
                                fragment.showChannelsPackageDialog(
                                    value.channelPackage,
                                    value.channelsLogos,
                                    value.paymentInformation,
                                )
                            // VidgoSelected is an object case and matches by equality. Its
                            // onSuccess callback reports success back to the view model.
                            ExpandedEpgEvents.VidgoSelected ->
                                fragment.displayVidgoFragment.execute(
                                    DisplayVdgoFragment.Args(onSuccess = ShowVdgoLambda(fragment))
                                )
                            ExpandedEpgEvents.SlingSelected -> fragment.showSlingSetupDialog()
                            // Clears the flag that MultipleDevicesFound set, so the composable
                            // reading flagState sees false.
                            ExpandedEpgEvents.SameDeviceSelected -> flagState.value = false
                            is ExpandedEpgEvents.EpgsChanged -> if (value.autoPlay) {
                                // Reached only when autoPlay is true; otherwise EpgsChanged
                                // has no effect.
                                fragment.viewModel.reloadEpgs()
                            }
                            // Hides the play-now dialog only. Unlike RecordingStopped and FavoritesUpdated,
                            // it leaves the library's details open.
                            ExpandedEpgEvents.RecordingScheduled ->
                                eventSink.hidePlayNow()
                            // The play-now dialog hides before the library's details close; FavoritesUpdated
                            // uses the same order.
                            ExpandedEpgEvents.RecordingStopped -> {
                                eventSink.hidePlayNow()
                                eventClearable.dismissDetails()
                            }
                            is ExpandedEpgEvents.RecordingStreamLoaded -> {
                                // The library's details close before the player fragment opens.
                                eventClearable.dismissDetails()
                                // Opens the player with the loaded stream, together with the
                                // program and channel it belongs to.
                                fragment.displayContentPlayerFragment.execute(
                                    DisplayContentPlayerFragment.Args(
                                        stream = value.stream,
                                        epgProgram = value.epgProgram,
                                        channel = value.channel,
                                    )
                                )
                            }
                            // Same steps and order as RecordingStopped.
                            ExpandedEpgEvents.FavoritesUpdated -> {
                                eventSink.hidePlayNow()
                                eventClearable.dismissDetails()
                            }
                            // Scrolling suspends, so it is launched in launchScope instead of
                            // running inside emit. emit returns right away, and the scroll may
                            // still be running when the next event arrives. PlayNowError, below,
                            // passes its error straight to actionHandler.showError.
                            ExpandedEpgEvents.ScrollToCurrentProgram ->
                                launchScope.launch(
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
