/*
 * Shows an expanded program guide as a Compose panel over live TV and closes it on idle, back, or
 * when the user leaves the app. onCreate starts the guide load and registers with MainActivity,
 * which then reports key presses and user-leave hints back here. onResume installs fragment-result
 * listeners and arms an idle timer on the main Handler; every key press re-arms it, and onPause
 * cancels it. CreateRootLayout turns the view model's uiState into sections chosen by deviceType
 * and loading, chains their focus with FocusRequesters, and collects view-model events while the
 * view is at least STARTED. Program, package and subscription choices open dialogs through the
 * injected display commands, and most results return to the view model.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorbetor.features.MainActivity
import com.lorbetor.features.home.HomeFragment
import com.lorbetor.features.epg.navigation.DisplayChannelsPackageDialog
import com.lorbetor.features.epg.navigation.DisplayConfirmSubscriptionDialog
import com.lorbetor.features.epg.navigation.DisplaySlingSetupDialog
import com.lorbetor.features.epg.presentation.viewmodel.EpgError
import com.lorbetor.features.epg.presentation.viewmodel.EpgViewModel
import com.lorbetor.features.epg.presentation.viewmodel.ExpandedEpgEvents
import com.lorbetor.features.freecasthome.navigation.DisplayAddDVRServiceDialog
import com.lorbetor.features.freecasthome.navigation.DisplayDVRServiceQRCodeDialog
import com.lorbetor.features.freecasthome.navigation.DisplayNearbyDevicesDialog
import com.lorbetor.features.hdrunRefresh.navigation.DisplayHdRunRefreshFragment
import com.lorbetor.features.playnow.navigation.DisplayPlayNowDialog
import com.lorbetor.features.recordings.navigation.DisplayRecordingsDialog
import com.lorbetor.features.subscription.navigation.DisplaySubscriptionDialog
import com.lorbetor.features.vdgo.navigation.DisplayVdgoFragment
import com.lorbetor.navigation.base.PopFragment
import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment
import com.lorbetor.navigation.sharedCommands.DisplayContentPlayerFragment
import com.lorbetor.watch.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * MainActivity calls onKeyEventNotified and onUserLeaveHint through the two notifier interfaces.
 * The lateinit command fields are filled by injection, so reading one before that throws
 * UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class ExpandedEpgFragment : Hilt_ExpandedEpgFragment(), MainActivity.KeyEventNotifier, MainActivity.UserLeaveHintNotifier {

    /**
     * Used only by showPlayNowWithPackage.
     */
    @Inject
    lateinit var displayPlayNowDialog: DisplayPlayNowDialog

    @Inject
    lateinit var displaySubscriptionDialog: DisplaySubscriptionDialog

    /**
     * Opened by the click callback of the packages row, with the selected package slug.
     */
    @Inject
    lateinit var recordingsDialog: DisplayRecordingsDialog

    @Inject
    lateinit var displayAddDVRServiceDialog: DisplayAddDVRServiceDialog

    @Inject
    lateinit var displayDVRServiceQRCodeDialog: DisplayDVRServiceQRCodeDialog

    @Inject
    lateinit var displayVidgoFragment: DisplayVdgoFragment

    @Inject
    lateinit var nearbyDevicesDialog: DisplayNearbyDevicesDialog

    @Inject
    lateinit var hdRunRefreshFragment: DisplayHdRunRefreshFragment

    /**
     * Used for start-over playback, which opens the player directly instead of going through the
     * "playNow" result.
     */
    @Inject
    lateinit var displayContentPlayerFragment: DisplayContentPlayerFragment

    /**
     * Used only by showSlingSetupDialog.
     */
    @Inject
    lateinit var displaySetupSlingPackageFragment: DisplaySlingSetupDialog

    /**
     * This command and the channels-package command open each other, forming the subscription
     * dialog loop below.
     */
    @Inject
    lateinit var displayConfirmSubscriptionDialog: DisplayConfirmSubscriptionDialog

    @Inject
    lateinit var displayChannelsPackageDialog: DisplayChannelsPackageDialog

    @Inject
    lateinit var displayContentDetailFragment: DisplayContentDetailFragment

    /**
     * Closes the guide. The idle runnable, the back callback and onUserLeaveHint all close it
     * through this call.
     */
    @Inject
    lateinit var popFragment: PopFragment

    /**
     * The view model is scoped to this fragment. It holds uiState, the event flow, and the
     * selectedChannel and selectedProgram that the play-now dialog reads.
     */
    val viewModel by viewModels<EpgViewModel>()

    /**
     * It is built lazily on the first channel click from the table, after this fragment is fully
     * constructed. URL selection goes to launchUri, and each click callback receives this
     * fragment.
     */
    private val adsController by lazy {
        ClickDispatcher(
            selectUrl = ::launchUri,
            onChannelClicked = SelectAdsLambda(this),
            onMovieClicked = MovieDetailLambda(this),
            onTvShowClicked = TvShowDetailLambda(this),
            onValueChannelClickedWhenSubscribed = ItemFirstLambda(this),
            onValueChannelClickedWhenUnsubscribed = ItemSecondLambda(this),
        )
    }

    /**
     * Uses the main looper so the idle check and popFragment run on the UI thread, the same thread
     * that reads isAdded.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // Closes the guide once no key has been pressed for the idle timeout
    private val refreshRunnable = Runnable {
        // isAdded stops a pop after the fragment has left its manager. The elapsed check is
        // measured from the last key press, not from when the run was posted. For example, a key
        // press at 0 ms followed by a run at 120 000 ms gives 120 000 >= 120 000, so the guide
        // closes.
        if (isAdded && System.currentTimeMillis() - lastInteractionTime >= IDLE_TIMEOUT_MILLIS) {
            popFragment.execute()
        }
    }
    /**
     * Set once when the object is built and afterwards only by onKeyEventNotified;
     * scheduleAutoRefresh does not touch it.
     */
    private var lastInteractionTime: Long = System.currentTimeMillis()

    private val layoutId = 8

    /**
     * Cancelling before super.onPause means a paused guide is never closed by the timer. onResume
     * arms it again with a full timeout.
     */
    override fun onPause() {
        mainHandler.removeCallbacks(refreshRunnable)
        super.onPause()
    }

    /**
     * Both objects are stored as Serializable under "channel" and "epgProgram". The back callback
     * publishes the same "playNow" key with an empty bundle, so a listener for this key can
     * receive a bundle without either entry.
     */
    fun openPlayNowFromState(chn: Channel, epg: EpgProgram) {
        val bundle = Bundle()
        bundle.putSerializable("channel", chn)
        bundle.putSerializable("epgProgram", epg)
        setFragmentResult("playNow", bundle)
    }

    /**
     * Play now goes back through the "playNow" fragment result, and start over opens the player on
     * the selected channel's stream. Scheduling and cancelling a recording are forwarded to the
     * view model.
     */
    fun showPlayNowWithPackage(
        channel: Channel,
        epgProgram: EpgProgram,
        epgPackage: Package
    ) {
        displayPlayNowDialog.execute(
            DisplayPlayNowDialog.Args(
                channel = channel,
                epgProgram = epgProgram,
                epgPackage = epgPackage,
                onPlayNowClicked = { selectedChannel: Channel, selectedProgram: EpgProgram ->
                    openPlayNowFromState(
                        selectedChannel,
                        selectedProgram
                    )
                },
                onStartOverClicked = { selectedChannel: Channel, selectedProgram: EpgProgram ->
                    displayContentPlayerFragment.execute(
                        DisplayContentPlayerFragment.Args(
                            stream = selectedChannel.stream,
                            epgProgram = selectedProgram,
                            channel = selectedChannel
                        )
                    )
                },
                onRecordingScheduled = { viewModel.recordProgram(it) },
                onRecordingCanceled = { viewModel.stopRecording(it) }
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Setting a listener for a key replaces any earlier one for that key, so registering again
        // on every resume does not stack listeners. This one asks the view model to reload after
        // the guide data changes.
        setFragmentResultListener("refresh_epg") { _, _ ->
            viewModel.onEvent(ExpandedEpgEvents.EpgsChanged())
        }

        // This only cancels the pending close and posts nothing new. The timer stays off until
        // "add_epg_runnable", a key press, a cancelled play-now dialog, or the next resume arms
        // it.
        setFragmentResultListener("restart_epg_runnable") { _, _ ->
            mainHandler.removeCallbacks(refreshRunnable)
        }

        setFragmentResultListener("add_epg_runnable") { _, _ ->
            scheduleAutoRefresh()
        }

        // Arms the idle close on every resume, matching the removal in onPause.
        scheduleAutoRefresh()
    }

    @Composable
    override fun CreateRootLayout() {
        // The State object is kept alongside the delegated value because the helpers below take
        // the State itself and read its current value when they run.
        val uiStateRef = viewModel.uiState.collectAsStateWithLifecycle()
        val uiState by uiStateRef
        val scope = rememberCoroutineScope()
        val verticalListState = rememberLazyListState()
        val horizontalMenuState = rememberLazyListState()
        val dialogState = rememberLibraryDialogState()
        val epgActionHandler = rememberEpgActionHandler()
        // Holds the play-now dialog's visibility: showPlayNow and hidePlayNow flip it, and
        // isPlayNowVisible gates the dialog below.
        val epgEventSink = rememberEpgEventSink()
        // The nearby-devices picker (set by MultipleDevicesFound) and the tuner rescan dialog.
        val shouldShowPlayNowDialog = remember { mutableStateOf(false) }
        // Set to true only by the FCH refresh button. The lambda shown in the second
        // AnimatedVisibility receives this state.
        val shouldShowDVRServiceDialog = remember { mutableStateOf(false) }
        // These six requesters link the sections for D-pad moves: the packages column, the
        // categories row, the box around the now-playing button, the table, the requester given to
        // Packages, and the refresh button.
        val packagesFocusRequester = remember { FocusRequester() }
        val categoriesFocusRequester = remember { FocusRequester() }
        val channelsFocusRequester = remember { FocusRequester() }
        val placeholderFocusRequester = remember { FocusRequester() }
        val playNowFocusRequester = remember { FocusRequester() }
        val refreshFocusRequester = remember { FocusRequester() }

        // Re-runs whenever deviceType changes. requestFocus throws if its requester is not
        // attached to composed content, and runCatching swallows that. NONE sends focus to the
        // packages column; FCH and REGULAR send it to the requester handed to Packages.
        LaunchedEffect(uiState.deviceType) {
            if (uiState.deviceType == FocusStateKind.NONE) {
                runCatching { packagesFocusRequester.requestFocus() }
            } else {
                runCatching { playNowFocusRequester.requestFocus() }
            }
        }

        // The collector is launched in the view lifecycle's scope, not in this effect's coroutine,
        // so it is cancelled with the fragment's view rather than when this effect leaves
        // composition. The Unit key starts it once for each time the layout enters composition.
        LaunchedEffect(Unit) {
            val owner = viewLifecycleOwner
            owner.lifecycleScope.launch(
                block = LifecycleEventSuspendLambda(
                    owner = owner,
                    lifecycleState = Lifecycle.State.STARTED,
                    flow = viewModel.events,
                    fragment = this@ExpandedEpgFragment,
                    eventSink = epgEventSink,
                    eventClearable = dialogState,
                    launchScope = scope,
                    actionHandler = epgActionHandler,
                    flagState = shouldShowPlayNowDialog,
                    channelListState = verticalListState,
                    programListState = horizontalMenuState,
                    viewState = uiStateRef,
                )
            )
        }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The panel spans 85% of the width at the bottom of the screen, with the black_80
            // colour behind it.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.85f)
                    .background(
                        color = Color(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.black_80
                            )
                        )
                    )
                    .padding(start = Dimens.contentSpacing, top = Dimens.sectionSpacing)
            ) {
                Column(
                    modifier = Modifier.focusRequester(packagesFocusRequester)
                ) {
                    // While loading equals PACKAGES, a placeholder takes the place of the packages
                    // row.
                    if (uiState.loading != PlaceholderCategory.PACKAGES) {
                        Packages(
                            packages = uiState.packages,
                            isSelected = uiState.loading.isVisible,
                            focusRequester = playNowFocusRequester,
                            onFocusProperties = {
                                down = when {
                                    // In the FCH state, Categories and the now-playing button are
                                    // not composed, so down must go straight to the refresh button.
                                    uiState.deviceType == FocusStateKind.FCH -> refreshFocusRequester
                                    // With no channels and no refresh button, DOWN searches as usual (nothing below takes the focus).
                                    uiState.deviceType == FocusStateKind.REGULAR -> FocusRequester.Default
                                    // For example, with deviceType NONE and the package loaded,
                                    // DOWN goes to the categories. With NONE and the package not
                                    // yet loaded, no categories are composed, so DOWN goes to the
                                    // now-playing button's box.
                                    uiState.isSelectedPackageLoaded -> categoriesFocusRequester
                                    else -> channelsFocusRequester
                                }
                            },
                            onPackage = ItemFirstLambda(this@ExpandedEpgFragment),
                            onClick = {
                                // A favourite picked in the panel leaves the guide for live TV.
                                recordingsDialog.execute(
                                    DisplayRecordingsDialog.Args(
                                        onPlayNowClicked = { viewModel.playCurrentChannel() },
                                        packageSlug = uiState.selectedPackage.slug
                                    )
                                )
                            }
                        )
                    } else {
                        TvEpgTablePlaceholder(category = uiState.loading)
                    }

                    // The gap shrinks to collapsedCategoriesSpacing when the categories row is
                    // absent.
                    VerticalSpacer(if (uiState.isSelectedPackageLoaded) Dimens.sectionSpacing else Dimens.collapsedCategoriesSpacing)

                    if (uiState.isSelectedPackageLoaded && uiState.deviceType == FocusStateKind.NONE) {
                        // Alpha 0 hides the categories while loading but keeps their layout space,
                        // so the table below does not jump when loading ends.
                        Categories(
                            modifier = Modifier.alpha(if (uiState.loading.isVisible) 0f else 1f),
                            categories = uiState.categories,
                            focusRequester = categoriesFocusRequester,
                            focusProperties = { down = channelsFocusRequester },
                            onCategoryClick = { cat -> viewModel.selectCategory(cat) }
                        )
                    }

                    VerticalSpacer(Dimens.contentSpacing)
                    // channelsFocusRequester is attached only here, so onBoundaryReached and
                    // onBackPressed can move focus to it only while focusState is NONE.
                    if (uiState.deviceType == FocusStateKind.NONE) {
                        Box(modifier = Modifier.focusRequester(channelsFocusRequester)) {
                            // UP returns to the categories when they exist and otherwise to the
                            // packages column. DOWN enters the table.
                            PlayingNowButton(
                                onClick = { viewModel.selectCurrentEpg() },
                                onFocusProperties = {
                                    up = if (uiState.isSelectedPackageLoaded) categoriesFocusRequester else packagesFocusRequester
                                    down = placeholderFocusRequester
                                }
                            )
                        }
                    }

                    VerticalSpacer(Dimens.tableTopSpacing)

                    // The table is always composed so placeholderFocusRequester stays attached.
                    // While loading, alpha 0 hides it without changing the layout.
                    TvEpgTableView(
                        modifier = Modifier
                            .focusRequester(placeholderFocusRequester)
                            .alpha(if (uiState.loading.isVisible) 0f else 1f),
                        items = uiState.listItems,
                        position = uiState.position,
                        verticalScrollState = verticalListState,
                        horizontalScrollState = horizontalMenuState,
                        onBoundaryReached = {
                            placeholderFocusRequester.freeFocus()
                            runCatching { channelsFocusRequester.requestFocus() }
                        },
                        onProgramClick = { chan: Channel, epg: EpgProgram ->
                            viewModel.selectedChannel = chan
                            viewModel.selectedProgram = epg
                            epgEventSink.showPlayNow()
                        },
                        onBackPressed = { runCatching { channelsFocusRequester.requestFocus() } },
                        onChannelClick = { ads -> adsController.dispatchAdClick(ads, uiState.packages) },
                    )
                }

                // Shown when the FCH package has no channels
                if (uiState.deviceType == FocusStateKind.FCH) {
                    // Centered over the panel. The refresh button is the only focus target in this
                    // message.
                    Column(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(top = Dimens.messageTopPadding)
                    ) {
                        Text(
                            text = stringResource(R.string.no_channels_found_title),
                            color = Color.White,
                            fontSize = 18.sp
                        )
                        VerticalSpacer(Dimens.contentSpacing)
                        Text(
                            text = stringResource(R.string.no_channels_found_fch_description),
                            color = Color.White,
                            fontSize = 14.sp
                        )
                        VerticalSpacer(Dimens.buttonSpacing)
                        PrimaryButton(
                            modifier = Modifier
                                .width(200.dp)
                                .focusProperties {
                                    // LEFT leads back to the requester given to Packages, the same
                                    // one focused when deviceType becomes FCH.
                                    left = playNowFocusRequester
                                },
                            focusRequester = refreshFocusRequester,
                            config = IconSpec(
                                IconSpec.Resource(
                                    R.drawable.ic_refresh_timer,
                                    Dimens.iconSize,
                                    Color.White,
                                    Color.Black
                                )
                            ),
                            variant = ButtonVariant.INVERSE,
                            // Rescans the tuner's channel line-up, then reloads the guide.
                            onClick = { shouldShowDVRServiceDialog.value = true },
                            text = stringResource(R.string.refresh)
                        )
                    }
                }

                // Shown when no channels are available
                if (uiState.deviceType == FocusStateKind.REGULAR) {
                    // focusable(false) keeps this message out of D-pad navigation, so focus stays
                    // in the packages row.
                    Column(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(top = Dimens.messageTopPadding)
                            .focusable(false),
                        verticalArrangement = Arrangement.Center
                    ) {
                        Text(
                            text = stringResource(R.string.no_channels_found_title),
                            color = Color.White,
                            fontSize = 18.sp
                        )
                        VerticalSpacer(Dimens.messageSpacing)
                        Text(
                            text = stringResource(R.string.no_channels_found_description),
                            color = Color.White,
                            fontSize = 14.sp
                        )
                    }
                }
            }

            // Play is enabled only for a playable program, and delete only for a program whose
            // status is RECORDED. Stop and record both go to scheduleRecording, while
            // dismiss-confirm and delete both go to stopRecording.
            if (epgEventSink.isPlayNowVisible) {
                PlayNowDialog(
                    channel = viewModel.selectedChannel,
                    program = viewModel.selectedProgram,
                    state = epgEventSink,
                    playEnabled = viewModel.selectedProgram.isPlayable,
                    canDelete = viewModel.selectedProgram.status == RecordingStatus.RECORDED,
                    onPlay = ChannelEpgClickLambda(epgEventSink, this@ExpandedEpgFragment),
                    onStartOver = ChannelEpgPlayLambda(epgEventSink, this@ExpandedEpgFragment),
                    onPlayRecording = PlayRecordingRef(viewModel),
                    onStopRecording = { viewModel.scheduleRecording(it) },
                    onRecord = { viewModel.scheduleRecording(it) },
                    onDismissConfirmed = { epg, _ -> viewModel.stopRecording(epg) },
                    onDelete = { viewModel.stopRecording(it) },
                    onFavorite = FavoriteToggleRef(viewModel),
                    onUnfavorite = FavoriteToggleAltRef(viewModel),
                    onCancel = {
                        epgEventSink.hidePlayNow()
                        scheduleAutoRefresh()
                    }
                )
            }

            // Fades the content tied to shouldShowPlayNowDialog in and out; the lambda receives
            // that state so it can clear it.
            AnimatedVisibility(
                visible = shouldShowPlayNowDialog.value,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                ExpandedContentLambda(uiStateRef, this@ExpandedEpgFragment, shouldShowPlayNowDialog).Content(this)
            }

            // The same fade is used for the dialog opened by the FCH refresh button.
            AnimatedVisibility(
                visible = shouldShowDVRServiceDialog.value,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                CreateRootLayoutLambda(uiStateRef, this@ExpandedEpgFragment, shouldShowDVRServiceDialog)(this)
            }

            // The four known errors get their own messages; any other error falls back to the
            // unexpected-error text. Dismissing, confirming and cancelling all clear the error the
            // same way.
            if (epgActionHandler.hasError) {
                val messageRes = when (epgActionHandler.error) {
                    EpgError.AddFavoriteError -> R.string.favorite_channel_error_label
                    EpgError.RemoveFavoriteError -> R.string.remove_favorite_channel_error_label
                    EpgError.ScheduleRecordingError -> R.string.schedule_recording_error_label
                    EpgError.StopRecordingError -> R.string.stop_recording_error_label
                    else -> R.string.unexpected_error_label
                }
                TvAlertDialog(
                    message = stringResource(id = messageRes),
                    onDismissRequest = { epgActionHandler.dismiss() },
                    onConfirm = { epgActionHandler.dismiss() },
                    onCancel = { epgActionHandler.dismiss() }
                )
            }
        }
    }

    /**
     * Supplies the layoutId field to the base class.
     */
    override fun getRootLayoutId(): Int = layoutId

    /**
     * Created enabled. It first sends an empty "playNow" result, then disables itself so a second
     * back press is not handled here, and then closes the guide.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            setFragmentResult("playNow", Bundle.EMPTY)
            isEnabled = false
            popFragment.execute()
        }
    }

    // The composed content's back handler comes first: it runs the same callback.
    override fun onCloseRequested() {
        // Once the callback has run it is disabled, so a repeated close request does not pop the
        // guide a second time.
        if (backCallback.isEnabled) backCallback.handleOnBackPressed()
    }

    // Live TV, which the guide is added over in the same container: its buttons would take the
    // focus from the guide.
    private val liveTv: ViewGroup?
        get() = parentFragmentManager.fragments.firstOrNull { it is HomeFragment }?.view as? ViewGroup

    override fun onViewCreated() {
        super.onViewCreated()
        // Registering with viewLifecycleOwner removes the callback automatically when the view is
        // destroyed. Blocking live TV's descendants keeps its buttons from taking focus while the
        // guide is open; if no HomeFragment view exists, nothing is blocked.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backCallback)
        liveTv?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    // However the guide closes, live TV takes the focus again, with its menu beside it.
    override fun onDestroyView() {
        // Restores FOCUS_BEFORE_DESCENDANTS before requestFocus, so live TV's children can take
        // the focus again.
        liveTv?.run { descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS; requestFocus() }
        setMainVisibility(View.VISIBLE)
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Notifier registration here is matched by removal in onDestroy. If the host is not MainActivity,
        // neither happens, and key presses never reset the idle countdown.
        viewModel.loadEpg()
        (activity as? MainActivity)?.apply {
            // The same instance is passed to the matching remove calls in onDestroy.
            this.addKeyEventNotifier(this@ExpandedEpgFragment)
            this.addUserLeaveHintNotifier(this@ExpandedEpgFragment)
        }
    }

    override fun onDestroy() {
        (activity as? MainActivity)?.apply {
            // A missing or different host activity skips the removal, matching the skipped
            // registration in onCreate.
            this.removeKeyEventNotifier(this@ExpandedEpgFragment)
            this.removeUserLeaveHintNotifier(this@ExpandedEpgFragment)
        }
        super.onDestroy()
    }

    /**
     * Removing first leaves at most one pending run, so every call restarts the full two-minute
     * countdown.
     */
    fun scheduleAutoRefresh() {
        mainHandler.removeCallbacks(refreshRunnable)
        mainHandler.postDelayed(refreshRunnable, IDLE_TIMEOUT_MILLIS)
    }

    /**
     * Every key event counts as interaction, whatever its action or keyCode; a single press
     * therefore updates the time twice, on down and on up.
     */
    override fun onKeyEventNotified(action: Int, keyCode: Int, event: KeyEvent) {
        lastInteractionTime = System.currentTimeMillis()
        scheduleAutoRefresh()
    }

    /**
     * Leaving the app, for example with the Home button, closes the guide at once instead of
     * waiting for the timer.
     */
    override fun onUserLeaveHint() {
        popFragment.execute()
    }

    /**
     * Both the app-not-installed case and sign-in open a URI through launchUri.
     */
    fun showSlingSetupDialog() {
        displaySetupSlingPackageFragment.execute(
            DisplaySlingSetupDialog.Args(
                onAppNotInstalled = ::launchUri,
                onSignInClicked = ::launchUri
            )
        )
    }

    /**
     * Dismissing this dialog opens the confirm dialog, and that dialog's channels-included action
     * reopens this one. The same package, logos and cards are passed each time, so a user can go
     * back and forth any number of times.
     */
    fun showChannelsPackageDialog(
        `package`: Package,
        channelsInPackage: List<String>,
        paymentInformation: List<CreditCard>
    ) {
        displayChannelsPackageDialog.execute(
            DisplayChannelsPackageDialog.Args(
                channelPackage = `package`,
                channelsLogo = channelsInPackage,
                onDismissCallback = {
                    showConfirmSubscriptionDialog(
                        `package`,
                        channelsInPackage,
                        paymentInformation
                    )
                }
            )
        )
    }

    /**
     * Confirming shows a short toast and selects the package in the view model, which updates the
     * guide.
     */
    private fun showConfirmSubscriptionDialog(
        `package`: Package,
        channelsInPackage: List<String>,
        paymentInformation: List<CreditCard>
    ) {
        displayConfirmSubscriptionDialog.execute(
            DisplayConfirmSubscriptionDialog.Args(
                channelPackage = `package`,
                paymentInformation = paymentInformation,
                channelsLogos = channelsInPackage,
                onSubscriptionConfirmed = {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.label_confirm_subscription),
                        Toast.LENGTH_SHORT
                    ).show()
                    viewModel.selectPackage(`package`)
                },
                onChannelsIncludedCallback = {
                    showChannelsPackageDialog(
                        `package`,
                        channelsInPackage,
                        paymentInformation
                    )
                }
            )
        )
    }

    /**
     * Only the two caught exceptions are printed and dropped; any other exception from parsing or
     * starting the activity propagates. startActivity throws IllegalStateException when the
     * fragment is not attached, and ActivityNotFoundException when no app can handle the URI.
     */
    private fun launchUri(uriString: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString))
            startActivity(intent)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    companion object {
        // Two minutes without a key press
        private const val IDLE_TIMEOUT_MILLIS = 120_000L

        /**
         * Takes no arguments; the guide loads its own data in onCreate.
         */
        fun newInstance(): ExpandedEpgFragment = ExpandedEpgFragment()
    }
}
