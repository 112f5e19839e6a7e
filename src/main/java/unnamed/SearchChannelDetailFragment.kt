package unnamed

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.imageLoader
import coil.request.ImageRequest
import com.lorbetor.features.dialog.navigation.DisplayAlertDialog
import com.lorbetor.features.home.navigation.DisplayHomeFragment
import com.lorbetor.watch.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SearchChannelDetailFragment :
    Hilt_SearchChannelDetailFragment<FragmentSearchContentDetailBinding>() {

    override val defaultVisibility: Int = 0

    @Inject
    lateinit var displayAlertDialog: DisplayAlertDialog

    @Inject
    lateinit var displayHomeFragment: DisplayHomeFragment

    /**
     * Runs after super.onStart(), when the dialog window exists, so the window can be stretched to
     * fill the screen with a transparent background; the safe calls skip this when the fragment
     * has no dialog.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        setDialogSizePercent(1f, 1f)
    }

    /**
     * Reads the value that newInstance stores under the "args" key, on first use in onCreate; when
     * the arguments or that key are missing it falls back to SearchChannelDetailArgs.empty(),
     * while a value of another type throws a ClassCastException.
     */
    private val args: SearchChannelDetailArgs by lazy {
        arguments?.get("args") as SearchChannelDetailArgs?
            ?: SearchChannelDetailArgs.empty()
    }

    private val viewModel: ProgramViewModel by viewModels()

    /**
     * setStyle is called here, before the dialog is built, so the transparent style takes effect;
     * the program is loaded once for each time the fragment is created, which includes recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentDialog)
        viewModel.loadProgram(args)
    }

    /**
     * attachToRoot is false because the fragment machinery adds the returned root view to the
     * container itself.
     */
    override fun inflateBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentSearchContentDetailBinding {
        return FragmentSearchContentDetailBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Collects the view model's event flow only while the view lifecycle is at least STARTED:
     * repeatOnLifecycle cancels the collection on stop and restarts it on start, so events never
     * touch views that are gone; because it uses viewLifecycleOwner it can only be called once the
     * view exists, which is why bindView calls it.
     */
    fun observeEvents() {
        val recordingState = viewModel.eventFlow
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                recordingState.collect {
                    when (it) {
                        is RecordingState.Recorded -> {
                            // A finished recording and a cancelled one both send the same result,
                            // a refresh flag set to true under the shared result key, before
                            // closing, so the screen that listens can reload either way.
                            val result = Bundle().apply {
                                putBoolean("com.lorbetor.features.search.refresh", true)
                            }
                            setFragmentResult(
                                "search_channel_detail_result",
                                result
                            )
                            dismiss()
                        }

                        is RecordingState.RecordedCanceled -> {
                            val result = Bundle().apply {
                                putBoolean("com.lorbetor.features.search.refresh", true)
                            }
                            setFragmentResult(
                                "search_channel_detail_result",
                                result
                            )
                            dismiss()
                        }

                        is RecordingState.Error -> {
                            // Only the generic and watch-now errors show an alert, and both close
                            // with RESULT_CANCELED once the alert is dismissed; every other error
                            // type is ignored.
                            when (it.type) {
                                ErrorType.GENERIC -> {
                                    displayAlertDialog.execute(
                                        DisplayAlertDialog.AlertDialogArgs(
                                            title = getString(R.string.label_error),
                                            message = getString(R.string.unexpected_error_label),
                                            positiveButtonLabel = getString(R.string.label_ok),
                                            onDismissCallback = {
                                                finishWithResult(Activity.RESULT_CANCELED)
                                            }
                                        )
                                    )
                                }

                                ErrorType.WATCH_NOW -> {
                                    displayAlertDialog.execute(
                                        DisplayAlertDialog.AlertDialogArgs(
                                            title = getString(R.string.player_error_title),
                                            message = getString(R.string.player_error_description),
                                            positiveButtonLabel = getString(R.string.label_ok),
                                            onDismissCallback = {
                                                finishWithResult(Activity.RESULT_CANCELED)
                                            }
                                        )
                                    )
                                }

                                else -> {}
                            }
                        }

                        // Unlike the recording outcomes, this opens the home screen with default
                        // arguments and leaves this dialog open.
                        RecordingState.WatchNow -> {
                            displayHomeFragment.execute(DisplayHomeFragment.Args.default)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each emission of the selection rebinds the whole layout, so visibility and text always
     * reflect the latest channel, program and action pair.
     */
    override fun bindView(binding: FragmentSearchContentDetailBinding) {
        observeEvents()

        viewModel.selection.observe(viewLifecycleOwner) { selectionResult ->
            val (selectedChannel, action) = selectionResult
            val selectedProgram = selectedChannel.epg

            val coverImage = binding.cover
            val secureUrl = buildImageUrl(selectedProgram.imageUrl)
            val loader = coverImage.context.imageLoader
            val request = ImageRequest.Builder(coverImage.context)
                .data(secureUrl)
                .target(coverImage)
                .build()
            // Coil loads the image asynchronously into the cover view; this callback does not wait
            // for it.
            loader.enqueue(request)
            // Watch-now shows the channel name with its line breaks removed, and every other
            // action shows the program's search name.
            binding.title.text = if (action == ContentAction.WATCH_NOW) {
                selectedChannel.name.replace("\n", "")
            } else {
                selectedProgram.programNameForSearch
            }
            binding.time.text = ContentDisplayFormatter.format(selectedProgram, requireContext())
            binding.description.text = selectedProgram.description
            // An empty description hides the description view instead of leaving a blank gap.
            val hasDescription = selectedProgram.description.length > 0
            binding.description.setVisibleAnimated(hasDescription)
            // Close shows for LEARN_MORE, or for SUBSCRIBE when no cards are saved, and only while
            // the recording status is UNKNOWN; for example, SUBSCRIBE with zero cards and status
            // UNKNOWN shows Close next to the no-card panel.
            val showCloseButton = (action == ContentAction.LEARN_MORE
                    || (action == ContentAction.SUBSCRIBE && selectedChannel.creditCards.isEmpty())) &&
                    selectedProgram.recordingStatus == RecordingStatus.UNKNOWN
            binding.close.setVisibleAnimated(showCloseButton)
            // Recording can be scheduled only for DVR when the program has no known recording
            // status yet.
            val showRecordButton = action == ContentAction.DVR &&
                    selectedProgram.recordingStatus == RecordingStatus.UNKNOWN
            binding.scheduleRecording.setVisibleAnimated(showRecordButton)
            binding.watchNow.setVisibleAnimated(action == ContentAction.WATCH_NOW)
            // SUBSCRIBE splits on saved cards: with at least one card, the subscribe text, card
            // container, nevermind and subscribe buttons appear, and with none, only the no-card
            // panel does.
            val showSubscribeText = action == ContentAction.SUBSCRIBE
                    && selectedChannel.creditCards.isNotEmpty()
            binding.subscribe.setVisibleAnimated(showSubscribeText)
            binding.subscribe.text = getString(
                R.string.search_content_detail_subscribe,
                selectedChannel.price
            )
            val showCreditCard =
                action == ContentAction.SUBSCRIBE && selectedChannel.creditCards.isNotEmpty()
            binding.subscribeCreditCardContainer.setVisibleAnimated(showCreditCard)
            val showNoCreditCard =
                action == ContentAction.SUBSCRIBE && selectedChannel.creditCards.isEmpty()
            binding.noCreditCard.setVisibleAnimated(showNoCreditCard)
            binding.noCreditCardText.text = getString(
                R.string.search_content_detail_no_credit_card,
                selectedChannel.price
            )
            // Uses the last four characters of the first card's masked number, so a number ending
            // in 1234 shows "1234"; a shorter value is used whole, and an empty string stands in
            // when no card is saved.
            binding.subscribeCreditCard.text = getString(
                R.string.subscribe_channel_label,
                selectedChannel.name,
                selectedChannel.creditCards.firstOrNull()?.accountNumberMasked?.takeLast(4) ?: ""
            )
            val showSubscriptionActions =
                action == ContentAction.SUBSCRIBE && selectedChannel.creditCards.isNotEmpty()
            binding.nevermind.setVisibleAnimated(showSubscriptionActions)
            binding.btnSubscribe.setVisibleAnimated(showSubscriptionActions)

            // A program counts as recording when its status is anything but UNKNOWN and it has not
            // ended; the indicator, stop button and warning are shown or hidden together.
            val isRecording = selectedProgram.recordingStatus != RecordingStatus.UNKNOWN
                    && !selectedProgram.isEnded()
            binding.rec.setVisibleAnimated(isRecording)
            binding.stopRecording.setVisibleAnimated(isRecording)
            binding.stopRecordingWarning.setVisibleAnimated(isRecording)
            // The same watch button reads "start over" when the program allows it and "watch now"
            // otherwise.
            binding.watchNow.text = if (selectedProgram.canStartOver)
                getString(R.string.start_over) else
                getString(R.string.label_watch_now)


            // The listeners are set again on every emission, each one replacing the previous one,
            // so only the latest selection's handlers stay attached.
            binding.close.setOnClickListener { dismiss() }
            binding.nevermind.setOnClickListener { dismiss() }
            binding.btnSubscribe.setOnClickListener { viewModel.subscribeToChannel() }
            binding.watchNow.setOnClickListener { viewModel.resolveWatchAction() }
            binding.scheduleRecording.setOnClickListener { viewModel.startRecording() }
            binding.stopRecording.setOnClickListener { viewModel.cancelRecording() }

            // Focus goes to the first visible control in this order, so watch-now outranks close,
            // which outranks scheduling; for example, with watch-now hidden and close shown, close
            // takes focus, and when none is visible no focus is requested.
            listOf(
                binding.watchNow,
                binding.close,
                binding.scheduleRecording,
                binding.btnSubscribe,
                binding.stopRecording
            ).firstOrNull { it.visibility == View.VISIBLE }
                ?.requestFocusWhenVisible()
        }
        // The loading indicator follows the view model's loading flag for as long as the view
        // lives.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.loading.isVisible = loading
        }
    }

    companion object {

        /**
         * Puts args into the bundle under "args", the key the lazy args property reads, so it must
         * be Serializable, and it survives recreation along with the fragment's arguments.
         */
        fun newInstance(args: SearchChannelDetailArgs): SearchChannelDetailFragment {
            return SearchChannelDetailFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("args", args)
                }
            }
        }
    }
}
