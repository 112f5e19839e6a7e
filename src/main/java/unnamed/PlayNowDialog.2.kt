package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.imageLoader
import coil.request.ImageRequest
import com.lorbetor.features.dialog.navigation.DisplayAlertDialog
import com.lorbetor.features.recordings.navigation.DisplayStopRecordingDialog
import com.lorbetor.uiLogic.sharedFeatures.playNow.PlayNowEvents
import com.lorbetor.uiLogic.sharedFeatures.playNow.PlayNowViewModel
import com.lorbetor.watch.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PlayNowDialog : Hilt_PlayNowFragment<PlayNowBinding>() {

    @Inject
    lateinit var displayStopRecordingDialog: DisplayStopRecordingDialog

    @Inject
    lateinit var displayAlertDialog: DisplayAlertDialog

    private val viewModel by viewModels<PlayNowViewModel>()

    /**
     * Arguments are read lazily by property name, so the delegated names must match the keys put
     * in newInstance; missing keys fall back to the empty defaults.
     */
    private val channel by ChannelArgumentProvider(Channel2.EMPTY)
    private val epgProgram by ProgramArgumentProvider(EpgProgram.empty())
    private val epgPackage by PackageArgumentProvider(Package.empty())

    /**
     * Callbacks are plain fields set through the setters, not arguments, so a dialog recreated by
     * the system runs these no-op defaults.
     */
    private var onPlayCallback: (channel: Channel2, epgProgram: EpgProgram) -> Unit = { _, _ -> }
    private var onCatchUpCallback: (channel: Channel2, epgProgram: EpgProgram) -> Unit = { _, _ -> }
    private var onRecordingScheduledCallback: ((EpgProgram) -> Unit) = {}
    private var onRecordingStoppedCallback: ((EpgProgram) -> Unit) = {}
    private var onEpgProgramCallback: ((EpgProgram) -> Unit) = {}

    // Back key resumes the EPG runnable, any other key restarts it; the key event is never consumed.
    private val keyListener by lazy {
        ActionDownKeyListener { keyCode ->
            val key = if (keyCode == KeyEvent.KEYCODE_BACK) "add_epg_runnable" else "restart_epg_runnable"

            setFragmentResult(key, Bundle.EMPTY)
            false
        }
    }

    override fun inflateBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = PlayNowBinding.inflate(layoutInflater, container, false)


    override fun bindView(binding: PlayNowBinding) {
        val animationStyle = R.style.SlideInDialog
        dialog.setDialogAnimations(animationStyle)

        val eventsFlow = viewModel.eventFlow

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so events are handled only
            // while the dialog is visible.
            viewLifecycleOwner.repeatOnLifecycle(
                state = Lifecycle.State.STARTED
            ) {
                eventsFlow.collect { events ->
                    when (events) {
                        is PlayNowEvents.Error -> {
                            // Errors of other actions get the generic label.
                            val message = getString(
                                when (events.error) {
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
                            // The callback runs before dismiss here; the stopped case dismisses
                            // first.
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

        binding.btnContainer.requestFocusOnFirstVisibleChild()

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.loading.setVisible(loading)
        }

        viewModel.message.observe(viewLifecycleOwner) { message ->
            displayAlertDialog.execute(
                DisplayAlertDialog.AlertDialogArgs(
                    title = getString(R.string.label_error),
                    message = message,
                    positiveButtonLabel = getString(R.string.label_ok)
                )
            )
        }

        viewModel.selectedChannel.observe(viewLifecycleOwner) { channel ->
            binding.logo.setVisible(channel.logo.isNotEmpty())
            binding.name.setVisible(channel.logo.isEmpty())

            binding.logo.context.imageLoader.enqueue(
                ImageRequest.Builder(binding.logo.context)
                    .data(channel.logo)
                    .target(binding.logo)
                    .build()
            )

            binding.name.text = channel.name
            binding.nameLabel.text = channel.name
            binding.typeLabel.text = channel.type

            // Favorite actions use the program from the arguments, not the view model's current
            // one. Both stay hidden for placeholders; otherwise exactly one shows.
            binding.favorite.setVisible(!epgProgram.isPlaceholder && !channel.favorite)
            binding.removeFavorite.setVisible(!epgProgram.isPlaceholder && channel.favorite)

            // Posted on every emission, including the first, so the caller refreshes favorites
            // whenever the channel is (re)delivered.
            setFragmentResult("refresh_channels_favorite", Bundle())
        }

        viewModel.currentProgram.observe(viewLifecycleOwner) { program ->
            binding.titleLabel.text = program.title
            binding.description.text = program.description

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
                binding.playNow.hide()
                binding.catchUp.hide()
                // Recording buttons are only updated when the program is neither playable nor has
                // catch-up. Schedule shows only for UNKNOWN; stop shows for RECORDING, PENDING or
                // SCHEDULED.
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
            // Dismisses right after requesting removal, without waiting for it to finish; the flag
            // comes from newInstance.
            if (arguments?.getBoolean("should_dismiss_after_removing_favorite") == true)
                dismiss()
        }

        binding.playNow.setOnClickListener {
            // The click is decided from the argument values, while the callbacks pass the view
            // model's current values, falling back to empty ones when unset.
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

        binding.catchUp.setOnClickListener {
            dismiss()
            onCatchUpCallback(viewModel.selectedChannel.value ?: Channel2.EMPTY, viewModel.currentProgram.value ?: EpgProgram.empty())
        }

        binding.scheduleRecording.setOnClickListener {
            viewModel.scheduleRecording()
        }

        binding.stopRecording.setOnClickListener {
            // The recording is toggled only after the user confirms in the stop dialog.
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
        // Set in onStart because the dialog is created by then; it is reattached on every start.
        dialog?.setOnKeyListener(keyListener)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so the dialog keeps 80% of the width after returning.
        setDialogWidthPercent(0.8f)
    }

    /**
     * Each setter returns this dialog for chaining; passing null restores the no-op.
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
        // The style must be set before the dialog is created, hence onCreate rather than
        // setUpBinding.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.RoundedDialog)

        // Runs on every onCreate, including after recreation, with the values read from arguments.
        viewModel.selectProgram(channel, epgProgram, epgPackage)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Posted on every dismissal, including those from dismiss() calls above, so the caller
        // refreshes the bar and resumes the EPG runnable.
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
            val bundle = Bundle()

            // Keys match the delegated property names read by the argument providers.
            bundle.putSerializable("channel", channel)
            bundle.putSerializable("epgProgram", epgProgram)
            bundle.putSerializable("epgPackage", epgPackage)
            // Read by the remove-favorite click to decide whether to close the dialog.
            bundle.putBoolean("should_dismiss_after_removing_favorite", shouldDismissAfterRemovingFavorite)
            arguments = bundle
        }
    }
}
