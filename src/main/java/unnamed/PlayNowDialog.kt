/*
 * Shows a play-now dialog for a channel and its program in two forms, a Compose dialog and a
 * view-binding dialog fragment. The composable draws the channel logo over a background tinted
 * with the logo's dominant color, then time and description text, then buttons chosen from
 * program, recording and favorite state. Each button forwards to a callback, and the two
 * confirmation dialogs are driven by flags held in an EpgEventSink. The fragment reads channel,
 * program and package from its arguments and hands them to PlayNowViewModel in onCreate. It then
 * fills its views from the model's LiveData, reacts to one-off events by showing errors or
 * dismissing, and reports outcomes through settable callbacks and fragment results.
 */
package unnamed

import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.palette.graphics.Palette
import coil.compose.rememberAsyncImagePainter
import coil.imageLoader
import coil.request.ImageRequest
import coil.size.Size
import coil.transform.Transformation
import com.lorbetor.features.dialog.navigation.DisplayAlertDialog
import com.lorbetor.features.recordings.navigation.DisplayStopRecordingDialog
import com.lorbetor.uiLogic.sharedFeatures.playNow.PlayNowEvents
import com.lorbetor.uiLogic.sharedFeatures.playNow.PlayNowViewModel
import com.lorbetor.watch.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Used as the height of the logo header box, not as a width.
 */
private val DialogWidth = 168.dp

/**
 * The composable holds no action logic: buttons call the passed lambdas, and the confirm dialogs
 * at the end read and clear flags on state, which rememberPlayNowState keeps across
 * recompositions.
 */
@Composable
/**
 * Modal dialog with play, start over, recording and favorite controls depending on program state.
 */
fun PlayNowDialog(
    channel: Channel2 = Channel2.empty,
    program: EpgProgram = EpgProgram.empty,
    recording: Recording = Recording.EMPTY,
    favorite: Favorite = Favorite.default,
    state: EpgEventSink = rememberPlayNowState(),
    playEnabled: Boolean = false,
    canDelete: Boolean = false,
    onPlay: (Channel2, EpgProgram) -> Unit = { _, _ -> },
    onStartOver: (Channel2, EpgProgram) -> Unit = { _, _ -> },
    onPlayRecording: (Recording) -> Unit = {},
    onStopRecording: (EpgProgram) -> Unit = {},
    onRecord: (EpgProgram) -> Unit = {},
    onDismissConfirmed: (EpgProgram, Channel2) -> Unit = { _, _ -> },
    onDelete: (EpgProgram) -> Unit = {},
    onFavorite: (Channel2) -> Unit = {},
    onUnfavorite: (Channel2) -> Unit = {},
    onCancel: () -> Unit = {}
) {
    val context = LocalContext.current
    // Remembered so the same requester is attached to the Column and used by the LaunchedEffect.
    val firstFocusRequester = remember { FocusRequester() }
    val settings = remember { mutableStateOf(Color.Black) }

    // A dismiss request goes to onCancel, the same callback as the Cancel button.
    TvDialog(
        properties = TvDialogProperties(width = 0.5f, height = -1f),
        onDismissRequest = onCancel
    ) {
        // Runs once when the dialog first enters composition. It moves focus into the dialog so remote
        // or D-pad input lands on it: the Column below is not focusable itself, so its first button
        // takes the focus, and the D-pad moves between the buttons.
        LaunchedEffect(Unit) {
            firstFocusRequester.requestFocus()
        }

        Column(
            modifier = Modifier.focusRequester(firstFocusRequester),
            verticalArrangement = Arrangement.Top
        ) {
            // The background is looked up by logo URL in the sink's color map and stays black
            // until a color has been stored for that URL.
            Box(
                modifier = Modifier.fillMaxWidth()
                    .background(state.logoColors()[channel.logo] ?: Color.Black)
                    .height(DialogWidth),
                contentAlignment = Alignment.Center
            ) {
                // With no logo URL, the monochrome launcher icon is drawn at the theme's logo size
                // instead of loading an image.
                if (channel.logo.isEmpty()) {
                    Image(
                        painterResource(R.drawable.ic_launcher_monochrome),
                        null,
                        Modifier.size(AppTheme.dimensions.spacing.logoSize)
                    )
                } else {
                    // The URL is passed through ensureHttps before loading, and the same launcher
                    // icon serves as placeholder while it loads.
                    Image(
                        rememberAsyncImagePainter(
                            ImageRequest.Builder(context)
                                .data(channel.logo.ensureHttps())
                                .placeholder(R.drawable.ic_launcher_monochrome)
                                .crossfade(true)
                                // Stores the logo's dominant color as the background for this logo URL
                                .transformations(object : Transformation {
                                    // Coil includes this key in its cache key, so results are
                                    // shared per logo URL and state. A cache hit skips transform(), so the
                                    // color is only computed on a miss.
                                    override val cacheKey: String get() = "${channel.logo}#${System.identityHashCode(state)}"
                                    // Returns the input bitmap unchanged, so the image looks the
                                    // same and only the side effect of picking a color matters.
                                    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
                                        // Palette's generate with a listener runs in the
                                        // background, so transform returns before the color is
                                        // known; a null palette or one with no dominant swatch
                                        // stores nothing.
                                        Palette.from(input).generate { palette ->
                                            palette?.dominantSwatch?.rgb?.let { state.applyPalette(channel.logo, Color(it)) }
                                        }
                                        return input
                                    }
                                }).build()
                        ),
                        null,
                        Modifier.clip(RoundedCornerShape(AppTheme.dimensions.corners.logo))
                    )
                }
            }

            Column(
                modifier = Modifier.padding(AppTheme.dimensions.spacing.large),
                verticalArrangement = Arrangement.Top
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(channel.name, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)

                    // The record icon shows for RECORDING, SCHEDULED and PENDING; any other status
                    // shows no icon.
                    if (program.recordingStatus == RecordingStatus.RECORDING ||
                        program.recordingStatus == RecordingStatus.SCHEDULED ||
                        program.recordingStatus == RecordingStatus.PENDING) {
                        Image(painterResource(R.drawable.ic_rec), null)
                    }
                }

                // A program equal to EpgProgram.empty means only the channel is shown, so the
                // channel description, up to two lines, takes the place of the time line.
                if (program != EpgProgram.empty) {
                    val time = if (program.isLive) {
                        // Uppercasing with Locale.ROOT gives the same result whatever the device
                        // locale is.
                        stringResource(R.string.label_live).uppercase(Locale.ROOT)
                    } else {
                        // Both ends are converted from ISO 8601 to the AM/PM form, then filled
                        // into the epg_duration string as start and end.
                        val start = program.startTime.convertDateFormat(DateFormatSpec.ISO_8601, DateFormatSpec.AM_PM)
                        val end = program.endTime.convertDateFormat(DateFormatSpec.ISO_8601, DateFormatSpec.AM_PM)
                        stringResource(R.string.epg_duration, start, end)
                    }
                    Text(time, color = Color.LightGray, fontSize = 12.sp, lineHeight = 10.sp, maxLines = 1)
                } else {
                    Text(
                        channel.description,
                        color = Color.LightGray,
                        fontSize = 12.sp,
                        lineHeight = 18.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }

                VerticalSpacer(AppTheme.dimensions.spacing.small)

                // When the program has an empty description, the channel description is shown
                // instead.
                if (program != EpgProgram.empty) {
                    val description = program.description
                    Text(
                        if (description.isEmpty()) channel.description else description,
                        color = Color.LightGray,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }

                VerticalSpacer(AppTheme.dimensions.spacing.medium)

                Column(
                    modifier = Modifier.padding(horizontal = AppTheme.dimensions.spacing.medium),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacing.buttonSpacing)
                ) {
                    // Play shows for a live program, a non-default favorite, or a recorded
                    // recording; for example, a past program on a channel with the default
                    // favorite and no recording gets no Play button. A click plays the recording
                    // if one is recorded, otherwise it plays the channel and program.
                    if (program.isLive || favorite != Favorite.default || recording.isRecorded()) {
                        PrimaryButton(
                            config = IconSpec(
                                IconSpec.Resource(
                                    R.drawable.ic_play_now,
                                    AppTheme.dimensions.spacing.iconSize,
                                    Color.White,
                                    Color.Black
                                )
                            ),
                            variant = ButtonVariant.INVERSE,
                            onClick = {
                                if (recording.isRecorded()) onPlayRecording(recording)
                                else onPlay(channel, program)
                            },
                            enabled = playEnabled,
                            text = stringResource(R.string.play_now)
                        )
                    }

                    // Start over is left out once a recording is recorded, because Play then opens
                    // the recording.
                    if (program.canStartOver && !recording.isRecorded()) {
                        PrimaryButton(
                            config = IconSpec(
                                IconSpec.Resource(
                                    R.drawable.ic_start_over,
                                    AppTheme.dimensions.spacing.iconSize,
                                    Color.White,
                                    Color.Black
                                )
                            ),
                            variant = ButtonVariant.INVERSE,
                            onClick = { onStartOver(channel, program) },
                            enabled = playEnabled,
                            text = stringResource(R.string.start_over)
                        )
                    }

                    // The stop and delete actions of RecordingControls go to the sink's close()
                    // and closeAndConfirm(), not to a callback here; only onStopRecording is
                    // passed through.
                    if (program.canStop) {
                        RecordingControls(
                            program = program,
                            canDelete = canDelete,
                            onStopRecording = onStopRecording,
                            onStop = { state.close() },
                            onDelete = { state.closeAndConfirm() }
                        )
                    } else if (program.isRecordable && program.recordingStatus == RecordingStatus.UNKNOWN && !program.isEnded()) {
                        // As the search's program detail offers it: a program that takes
                        // recordings, has none yet and has not ended.
                        PrimaryButton(
                            variant = ButtonVariant.INVERSE,
                            onClick = { onRecord(program) },
                            text = stringResource(R.string.label_schedule_recording)
                        )
                    }

                    // Favorite controls appear only for channels that allow it.
                    if (channel.canFavorite) {
                        FavoriteControls(
                            channel = channel,
                            onFavorite = onFavorite,
                            onUnfavorite = onUnfavorite
                        )
                    }

                    // Cancel is always shown.
                    PrimaryButton(
                        variant = ButtonVariant.INVERSE,
                        onClick = onCancel,
                        text = stringResource(R.string.cancel)
                    )

                    VerticalSpacer(AppTheme.dimensions.spacing.large)
                }
            }
        }
    }

    // Both buttons clear the flag first; only the confirm button then calls onDismissConfirmed
    // with the program and channel.
    if (state.showDismiss()) {
        ConfirmDismissDialog(
            { state.hideDismiss() },
            {
                state.hideDismiss()
                onDismissConfirmed(program, channel)
            }
        )
    }

    // The delete confirmation works the same way, calling onDelete with the program only after the
    // flag is cleared.
    if (state.showClose()) {
        DeleteRecordingConfirmationDialog(
            { state.hideClose() },
            {
                state.hideClose()
                onDelete(program)
            }
        )
    }
}

/**
 * The sink receives the composition's coroutine scope, and remember keeps one instance for as long
 * as the caller stays in composition, which also keeps the identity hash in the logo cache key
 * stable.
 */
@Composable
fun rememberPlayNowState(): EpgEventSink {
    val scope = rememberCoroutineScope()
    return remember { EpgEventSink(scope) }
}

@AndroidEntryPoint
class PlayNowDialog : Hilt_PlayNowFragment<PlayNowBinding>() {

    @Inject
    lateinit var displayStopRecordingDialog: DisplayStopRecordingDialog

    @Inject
    lateinit var displayAlertDialog: DisplayAlertDialog

    /**
     * Scoped to this fragment through viewModels, so the model lives as long as the fragment.
     */
    private val viewModel by viewModels<PlayNowViewModel>()

    /**
     * Each value is read from the arguments bundle written by newInstance, falling back to the
     * empty value given here.
     */
    private val channel by ChannelArgumentProvider(Channel2.EMPTY)
    private val epgProgram by ProgramArgumentProvider(EpgProgram.empty())
    private val epgPackage by PackageArgumentProvider(Package.empty())

    /**
     * Callbacks default to no-ops and are held only in fields, not in the arguments, so a new
     * instance has none until the setters are called on it.
     */
    private var onPlayCallback: (channel: Channel2, epgProgram: EpgProgram) -> Unit = { _, _ -> }
    private var onCatchUpCallback: (channel: Channel2, epgProgram: EpgProgram) -> Unit = { _, _ -> }
    private var onRecordingScheduledCallback: ((EpgProgram) -> Unit) = {}
    private var onRecordingStoppedCallback: ((EpgProgram) -> Unit) = {}
    private var onEpgProgramCallback: ((EpgProgram) -> Unit) = {}

    // Back key resumes the EPG runnable, any other key restarts it; the key event is never consumed.
    private val keyListener by lazy {
        // Returning false passes the key on, so Back still reaches the dialog's default handling
        // after the result is sent.
        ActionDownKeyListener { keyCode ->
            val key = if (keyCode == KeyEvent.KEYCODE_BACK) "add_epg_runnable" else "restart_epg_runnable"

            setFragmentResult(key, Bundle.EMPTY)
            false
        }
    }

    /**
     * Inflates with attachToRoot false, leaving the caller to attach the view.
     */
    override fun inflateBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = PlayNowBinding.inflate(layoutInflater, container, false)


    override fun bindView(binding: PlayNowBinding) {
        val animationStyle = R.style.SlideInDialog
        // Applies the slide-in animation style to the dialog window.
        dialog.setDialogAnimations(animationStyle)

        val eventsFlow = viewModel.eventFlow

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED; it stops below that state
            // and starts again when the view returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(
                state = Lifecycle.State.STARTED
            ) {
                eventsFlow.collect { events ->
                    when (events) {
                        is PlayNowEvents.Error -> {
                            // Errors of other actions get the generic label.
                            val message = getString(
                                when (events.error) {
                                    // Each known failure type maps to its own message; the else
                                    // branch catches all remaining types.
                                    ErrorType.STOP_RECORDING_ERROR -> R.string.stop_recording_error_label
                                    ErrorType.ADD_FAVORITE_ERROR -> R.string.favorite_channel_error_label
                                    ErrorType.REMOVE_FAVORITE_ERROR -> R.string.remove_favorite_channel_error_label
                                    ErrorType.SCHEDULE_RECORDING_ERROR -> R.string.schedule_recording_error_label
                                    else -> R.string.unexpected_error_label
                                }
                            )

                            displayAlertDialog.execute(
                                DisplayAlertDialog.AlertDialogArgs(
                                    title = getString(R.string.label_error),
                                    message = message,
                                    positiveButtonLabel = getString(R.string.label_ok),
                                )
                            )
                        }

                        is PlayNowEvents.RecordingScheduled -> {
                            // The callback runs before dismiss for a scheduled recording, while
                            // for a stopped recording below the dialog is dismissed first.
                            onRecordingScheduledCallback(events.epgProgram)
                            dismiss()
                        }

                        is PlayNowEvents.RecordingStopped -> {
                            dismiss()
                            onRecordingStoppedCallback(events.epgProgram)
                        }
                    }
                }
            }
        }

        // Focus is chosen from the button visibility at this point, since the observers below are
        // only registered after it.
        binding.btnContainer.requestFocusOnFirstVisibleChild()

        // The loading view follows the model's loading flag.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.loading.setVisible(loading)
        }

        // Each message emitted by the model is shown in the same error alert layout used for event
        // errors.
        viewModel.message.observe(viewLifecycleOwner) { message ->
            displayAlertDialog.execute(
                DisplayAlertDialog.AlertDialogArgs(
                    title = getString(R.string.label_error),
                    message = message,
                    positiveButtonLabel = getString(R.string.label_ok)
                )
            )
        }

        // Exactly one of logo and name is visible: the logo image when a URL exists, the name text
        // otherwise.
        viewModel.selectedChannel.observe(viewLifecycleOwner) { channel ->
            binding.logo.setVisible(channel.logo.isNotEmpty())
            binding.name.setVisible(channel.logo.isEmpty())

            // Coil loads the logo straight into the ImageView through the context's shared image
            // loader.
            binding.logo.context.imageLoader.enqueue(
                ImageRequest.Builder(binding.logo.context)
                    .data(channel.logo)
                    .target(binding.logo)
                    .build()
            )

            binding.name.text = channel.name
            binding.nameLabel.text = channel.name
            binding.typeLabel.text = channel.type

            // Both favorite buttons stay hidden for a placeholder argument program; otherwise
            // exactly one shows, depending on whether the channel is already a favorite.
            binding.favorite.setVisible(!epgProgram.isPlaceholder && !channel.favorite)
            binding.removeFavorite.setVisible(!epgProgram.isPlaceholder && channel.favorite)

            // Sent on every channel update, so listeners can refresh favorites after add or
            // remove.
            setFragmentResult("refresh_channels_favorite", Bundle())
        }

        viewModel.currentProgram.observe(viewLifecycleOwner) { program ->
            binding.titleLabel.text = program.title
            binding.description.text = program.description

            // Four cases: both flags give play and catch-up, only playable gives play, only
            // catch-up gives catch-up, neither hides both.
            if (program.isPlayable && program.hasCatchUp) {
                binding.playNow.show()
                binding.catchUp.show()
            } else if (program.isPlayable) {
                binding.playNow.show()
                binding.catchUp.hide()
            } else if (program.hasCatchUp) {
                binding.catchUp.show()
                binding.playNow.hide()
            } else {
                // Recording buttons are set only in this branch; in the other three cases they
                // keep whatever visibility they had.
                binding.playNow.hide()
                binding.catchUp.hide()
                // Schedule shows for a recordable program with no recording yet; stop shows for
                // one that is recording, pending or scheduled.
                binding.scheduleRecording.setVisible(program.isRecordable && program.recordingStatus == RecordingStatus.UNKNOWN)
                binding.stopRecording.setVisible(
                    program.isRecordable && (program.recordingStatus == RecordingStatus.RECORDING || program.recordingStatus == RecordingStatus.PENDING || program.recordingStatus == RecordingStatus.SCHEDULED)
                )
            }
        }

        binding.favorite.setOnClickListener {
            viewModel.addFavorite()
        }

        binding.removeFavorite.setOnClickListener {
            viewModel.removeFavorite()
            // Missing arguments or a missing key give false, so the dialog stays open unless the
            // flag was set to true.
            if (arguments?.getBoolean("should_dismiss_after_removing_favorite") == true)
                dismiss()
        }

        // The model compares the argument program with its current one; in both outcomes the
        // dialog is dismissed first and then the callback gets the latest LiveData values, or
        // empty ones when none are set.
        binding.playNow.setOnClickListener {
            viewModel.onEpgProgramClick(
                epgProgram = epgProgram,
                channel = channel,
                onDifferentEpgSelected = {
                    dismiss()
                    onPlayCallback(viewModel.selectedChannel.value ?: Channel2.EMPTY, viewModel.currentProgram.value ?: EpgProgram.empty())
                },
                onSameEpgSelected = {
                    dismiss()
                    onEpgProgramCallback(viewModel.currentProgram.value ?: EpgProgram.empty())
                }
            )
        }

        // Catch-up skips the model and hands the current channel and program straight to its
        // callback after dismissing.
        binding.catchUp.setOnClickListener {
            dismiss()
            onCatchUpCallback(viewModel.selectedChannel.value ?: Channel2.EMPTY, viewModel.currentProgram.value ?: EpgProgram.empty())
        }

        binding.scheduleRecording.setOnClickListener {
            viewModel.scheduleRecording()
        }

        // Stopping asks for confirmation first; toggleRecording runs only from the positive
        // button.
        binding.stopRecording.setOnClickListener {
            displayStopRecordingDialog.execute(
                args = DisplayStopRecordingDialog.Args(
                    positiveButtonCallback = {
                        viewModel.toggleRecording()
                    }
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // The listener is set on each start; dialog is accessed null-safely.
        dialog?.setOnKeyListener(keyListener)
    }

    override fun onResume() {
        super.onResume()
        // Sets the dialog width to 80 percent on each resume.
        setDialogWidthPercent(0.8f)
    }

    /**
     * Each setter returns this fragment for chaining after newInstance, and a null callback resets
     * it to a no-op.
     */
    fun setOnEpgProgramCallback(callback: ((EpgProgram) -> Unit)?) = apply {
        onEpgProgramCallback = callback ?: {}
    }

    fun setOnPlayCallback(callback: ((channel: Channel2, epgProgram: EpgProgram) -> Unit)?) = apply {
        onPlayCallback = callback ?: { _, _ -> }
    }

    fun setOnRecordingStoppedCallback(callback: ((EpgProgram) -> Unit)?) = apply {
        onRecordingStoppedCallback = callback ?: {}
    }

    fun setOnRecordingScheduledCallback(callback: ((EpgProgram) -> Unit)?) = apply {
        onRecordingScheduledCallback = callback ?: {}
    }

    fun setOnCatchUpCallback(callback: ((channel: Channel2, epgProgram: EpgProgram) -> Unit)?) = apply {
        onCatchUpCallback = callback ?: { _, _ -> }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, ahead of dialog creation.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.RoundedDialog)

        // Hands the argument values to the model, which then fills the LiveData observed in
        // bindView.
        viewModel.selectProgram(channel, epgProgram, epgPackage)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Both results are sent before the base dismiss runs, whatever closed the dialog.
        setFragmentResult("refresh_bar", Bundle())
        setFragmentResult("add_epg_runnable", Bundle())
        super.onDismiss(dialog)
    }

    companion object {
        fun newInstance(
            channel: Channel2,
            epgProgram: EpgProgram,
            epgPackage: Package,
            shouldDismissAfterRemovingFavorite: Boolean
        ) = PlayNowDialog().apply {
            // Builds the arguments the property delegates read back, along with the flag checked
            // when a favorite is removed.
            val bundle = Bundle()

            // Keys match the delegated property names read by the argument providers.
            bundle.putSerializable("channel", channel)
            bundle.putSerializable("epgProgram", epgProgram)
            bundle.putSerializable("epgPackage", epgPackage)
            bundle.putBoolean("should_dismiss_after_removing_favorite", shouldDismissAfterRemovingFavorite)
            arguments = bundle
        }
    }
}
