/*
 * Plays one stream in a fragment and drives its controls, sweepstakes card and analytics events
 * from view-model state. Arguments written by newInstance are read lazily through the property
 * delegates and handed to the view model in onCreate. The view model's LiveData then feeds the
 * player, seek bar, volume, subtitles and loader. Four event helpers pick an analytics call by
 * content kind: a guide program without content detail, an episode, or anything else. Key events
 * from MainActivity are received between onCreate or onStart and the next onStop or onDestroyView.
 */
package unnamed

import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.setFragmentResult
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import coil.load
import com.lorbetor.features.MainActivity
import com.lorbetor.features.closedCaptions.navigation.DisplayCloseCaptionsDialog
import com.lorbetor.navigation.base.PopFragment
import com.lorbetor.uiLogic.videoPlayer.PlayerError
import com.lorbetor.uiLogic.videoPlayer.VideoPlayer
import com.lorbetor.uiLogic.videoPlayer.models.PlayerConfig
import com.lorbetor.watch.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Reacts to the player's play-state, end and error callbacks, and to remote key events forwarded
 * by MainActivity.
 */
@AndroidEntryPoint
class ContentPlayerFragment : Hilt_ContentPlayerFragment<VideoPlayerBinding>(),
    VideoPlayer.VideoPlayerListener,
    MainActivity.KeyEventNotifier {
    @Inject
    lateinit var displayCloseCaptionsDialog: DisplayCloseCaptionsDialog

    @Inject
    lateinit var popFragment: PopFragment

    /**
     * Each argument property reads the bundle entry named after it on first access and otherwise
     * falls back to its type's EMPTY or DEFAULT value, so comparing against EMPTY tells which kind
     * of content is playing.
     */
    private val streamArgs by StreamArgsDelegate()

    private val episode by EpisodeDelegate()

    private val contentDetail by ContentDetailDelegate()

    private val channel by ChannelDelegate()

    private val epgProgram by EpgProgramDelegate()

    private val season by SeasonDelegate()

    val viewModel: PlayerViewModel by viewModels()

    /**
     * Kept so that a new stream cancels the previous position collector instead of stacking a
     * second one.
     */
    private var positionJob: Job? = null

    /**
     * Set in onStop so that onStart resumes and re-registers only after a real stop, not on the
     * first start.
     */
    private var stopped = false

    // Hides the sweepstakes card after 30 seconds, showing the remaining seconds meanwhile
    private val countdownTimer = object : CountDownTimer(30000, 1000) {
        // Integer division floors the value, so 29,400 ms left shows 29.
        override fun onTick(millisUntilFinished: Long) {
            binding.sweepstakes.countdown.text = (millisUntilFinished / 1000).toString()
        }

        // Runs only if the countdown completes; onStop and onDestroyView cancel it first.
        override fun onFinish() {
            binding.sweepstakes.root.hide()

            viewModel.setSweepstakesVisible(true)
        }
    }

    /**
     * Inflated once per fragment instance and reused by every bindView, which sets all its
     * listeners again.
     */
    private val controlsBinding by lazy { ControlsBinding.inflate(layoutInflater) }

    override fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?): VideoPlayerBinding =
        VideoPlayerBinding.inflate(layoutInflater, container, false)

    override fun bindView(binding: VideoPlayerBinding) {
        with(binding) {
            applyPlayerSettings()

            player.setControlsLayout(controlsBinding)

            setupSeekBar()

            // After this, the button comes back only through the near-end check in
            // observePlaybackPosition.
            nextEpisodeBtn.setOnClickListener {
                nextEpisodeBtn.hide()
                player.pause()

                startPlayback()

                viewModel.loadNextEpisode()
            }

            // Each emitted stream starts playback with this fragment as listener and restarts
            // position tracking for that stream.
            viewModel.contentStreamState.observe(viewLifecycleOwner) { stream ->
                player.play(
                    stream,
                    stream.boxType,
                    PlayerConfig.createDefault(),
                    this@ContentPlayerFragment,
                )
                observePlaybackPosition()
            }

            viewModel.sweepstakesVisible.observe(viewLifecycleOwner) { visible ->
                // if sweepstakes is already visible, return
                if (sweepstakes.root.visibility == View.VISIBLE || !visible) {
                    return@observe
                }

                sweepstakes.root.setVisibilityAndAlpha(visible)
                sweepstakes.ivSweepstakes.load("https://assets.example/Sweepstakes/TV/Sweepstakes_TV.png")

                countdownTimer.start()
            }

            viewModel.posterUrl.observe(viewLifecycleOwner) { url ->
                sweepstakes.qrCode.setImageBitmap(QrCodeEncoder.encode(url))
            }

            // true mutes (volume 0, volume-off icon); false restores full volume 1 with the
            // volume-up icon.
            viewModel.expandedState.observe(viewLifecycleOwner) { expanded ->
                controlsBinding.volumeBtn.setImageResource(
                    when (expanded) {
                        true -> R.drawable.ic_volume_off
                        false -> R.drawable.ic_volume_up
                    },
                )
                player.volume =
                    when (expanded) {
                        true -> 0f
                        false -> 1f
                    }
            }

            viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
                loader.setVisibilityAndAlpha(isLoading)
            }

            viewModel.seasonState.observe(viewLifecycleOwner) { state ->
                when (state) {
                    // Any state other than NONE turns subtitles on and marks the captions button
                    // selected.
                    SubtitleState.NONE -> {
                        player.hideSubtitle()
                        controlsBinding.closedCaptionsBtn.isSelected = false
                    }

                    else -> {
                        player.showSubtitle()
                        controlsBinding.closedCaptionsBtn.isSelected = true
                    }
                }
            }

            // Player controls listeners
            controlsBinding.run {
                volumeBtn.setOnClickListener {
                    viewModel.toggleExpanded()
                }
                // The player stays paused while the dialog is open; the
                // closed_captions_refresh_key listener in onCreate resumes it.
                closedCaptionsBtn.setOnClickListener {
                    player.pause()
                    displayCloseCaptionsDialog.execute()
                }
                // Pausing sends the start-type event for the content kind and resuming sends the
                // end-type event, through startPlayback and resumePlayback.
                playPauseBtn.setOnClickListener {
                    when (player.isPlaying) {
                        true -> {
                            player.pause()
                            startPlayback()
                        }

                        false -> {
                            player.resume()
                            resumePlayback()
                        }
                    }
                }
                forwardBtn.setOnClickListener {
                    player.seekForward()
                }
                backBtn.setOnClickListener {
                    player.seekBack()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here means the first onStart, with stopped still false, does not add the
        // notifier a second time.
        activity?.let { it.keepScreenOn() }
        (activity as? MainActivity)?.addKeyEventNotifier(this)
        // This first access reads every lazy argument delegate; the values go to the view model in
        // each onCreate.
        viewModel.startPlayback(streamArgs, episode,
            contentDetail, channel, epgProgram, season)
        // Only a result equal to Bundle.EMPTY resumes straight away; any other bundle reloads the
        // profile before resuming.
        setFragmentResultListener("closed_captions_refresh_key") { _, bundle ->
            when (bundle) {
                Bundle.EMPTY ->
                    binding.player.resume()
                else -> {
                    viewModel.loadProfile()
                    binding.player.resume()
                }
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Hide error if any
        hidePlayerError()

        viewModel.updatePlaying(isPlaying, true)

        controlsBinding.playPauseBtn.isSelected = isPlaying

        // A missing or zero watch time on turning to playing sends the autoPlayNext event; after
        // savePlaybackPosition resets the watcher, this can fire again.
        if (isPlaying) {
            if ((binding.player.timeWatchedInSeconds ?: 0) == 0) {
                autoPlayNext()
            }

            // The seek bar uses the player's duration unit, the same one observePlaybackPosition
            // feeds in as progress and divides by 1000 for seconds.
            controlsBinding.seekBar.max = binding.player.duration.toInt()
        }
    }

    /**
     * Reports and resets watch time after popping, so a later onStop reports only time gathered
     * since this reset.
     */
    override fun onPlaybackEnded() {
        popFragment.execute()
        savePlaybackPosition()
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.let { activity -> activity.clearKeepScreenOn() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackCallback()
    }

    /**
     * The action and keyCode parameters are ignored, with the key read from event; center, select
     * and up reveal the controls whatever the action.
     */
    override fun onKeyEventNotified(action: Int, keyCode: Int, event: KeyEvent) {
        val receivedKeyCode = event.keyCode
        if (listOf(
                KeyEvent.KEYCODE_DPAD_CENTER,
                KeyEvent.KEYCODE_BUTTON_SELECT,
                KeyEvent.KEYCODE_DPAD_UP,
            ).contains(receivedKeyCode))
            controlsBinding.root.show()
    }

    override fun onDestroyView() {
        // Player and countdown both touch this binding's views, so they are stopped before
        // super.onDestroyView.
        binding.player.release()
        countdownTimer.cancel()
        (activity as? MainActivity)?.removeKeyEventNotifier(this@ContentPlayerFragment)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        if (stopped) {
            stopped = false
            (activity as? MainActivity)?.addKeyEventNotifier(this)
            binding.player.resume()
        }
    }

    override fun onStop() {
        super.onStop()
        // Watch time is reported and reset before the player is paused.
        savePlaybackPosition()
        binding.player.pause()
        stopped = true
        countdownTimer.cancel()
        (activity as? MainActivity)?.removeKeyEventNotifier(this@ContentPlayerFragment)
    }

    /**
     * Branches are checked in order, so a guide program with no content detail counts as video
     * even if an episode is set; next any episode; all else falls to the last event. The other
     * event helpers share this order.
     */
    private fun startPlayback() {
        viewModel
        when {
            epgProgram != EpgProgram.EMPTY && contentDetail == ContentDetail.EMPTY -> {
                viewModel.sendVideoStartEvent()
            }

            episode != Episode.EMPTY -> {
                viewModel.sendEpisodeStartEvent(season.number)
            }

            else -> {
                viewModel.sendSeasonOpenedEvent()
            }
        }
    }

    /**
     * A null watch time reports as 0. Resetting afterwards makes each report cover only the time
     * since the previous one: 120 s, stop, 30 s more, stop reports 120 and then 30.
     */
    private fun savePlaybackPosition() {
        viewModel
        val timeWatched = binding.player.timeWatchedInSeconds ?: 0
        when {
            epgProgram != EpgProgram.EMPTY && contentDetail == ContentDetail.EMPTY -> {
                viewModel.sendVideoProgressEvent(timeWatched)
            }

            episode != Episode.EMPTY -> {
                viewModel.sendEpisodeProgressEvent(season.number, timeWatched)
            }

            else -> {
                viewModel.sendEpisodeWatchEvent(timeWatched)
            }
        }
        binding.player.resetTimeWatcher()
    }

    /**
     * Called when the play button resumes playback.
     */
    private fun resumePlayback() {
        viewModel
        when {
            epgProgram != EpgProgram.EMPTY && contentDetail == ContentDetail.EMPTY -> {
                viewModel.sendVideoEndEvent()
            }

            episode != Episode.EMPTY -> {
                viewModel.sendEpisodeCompletedEvent(season.number)
            }

            else -> {
                viewModel.sendMovieSelectedEvent()
            }
        }
    }

    /**
     * Only without a channel: an episode sends the season.number event, no episode sends the start
     * event, and a channel sends nothing.
     */
    private fun applyPlayerSettings() {
        viewModel
        when {
            episode != Episode.EMPTY && channel == Channel2.EMPTY -> {
                viewModel.sendSeasonLoadedEvent(season.number)
            }

            episode == Episode.EMPTY && channel == Channel2.EMPTY -> {
                viewModel.sendSeasonStartEvent()
            }
        }
    }

    /**
     * Tied to viewLifecycleOwner, so the callback goes away with the view and a recreated view
     * registers a new one.
     */
    private fun registerBackCallback() {
        requireActivity().onBackPressedDispatcher
            .addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // A press while controls are shown only hides them; the next press leaves
                        // the screen.
                        if (controlsBinding.root.visibility == View.VISIBLE) {
                            controlsBinding.root.hide()
                            return
                        }

                        // With content detail, the view model's current season goes back under
                        // result key current_season, bundle key season, before popping.
                        if (contentDetail != ContentDetail.EMPTY) {
                            val bundle = Bundle().apply {
                                putSerializable(
                                    "season",
                                    viewModel.currentSeason,
                                )
                            }
                            setFragmentResult("current_season", bundle)
                        }

                        popFragment.execute()
                    }
                },
            )
    }

    private fun setupSeekBar() {
        controlsBinding.seekBar
            .setOnSeekBarChangeListener(
                object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar?,
                        progress: Int,
                        fromUser: Boolean,
                    ) {
                        // Only user drags seek; progress set from observePlaybackPosition reports
                        // fromUser false and does not loop back into seekTo.
                        if (fromUser) {
                            binding.player.seekTo(progress.toLong())
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
                },
            )
    }

    /**
     * A null flow leaves positionJob null and nothing tracked; the collector runs in the view
     * lifecycle scope and stops with the view.
     */
    private fun observePlaybackPosition() {
        positionJob?.cancel()
        positionJob = binding.player.listenCurrentPosition()
            ?.onEach { currentPosition ->
                val duration = binding.player.duration
                controlsBinding.seekBar.progress = currentPosition.toInt()
                // Updated only for episodes while playing, so a pause keeps the last state; e.g.
                // 1,800,000 and 1,770,000 reach isNearEnd as 1800 and 1770.
                if (episode != Episode.EMPTY && binding.player.isPlaying) {
                    binding.nextEpisodeBtn.setVisibilityAndAlpha(
                        isNearEnd(duration / 1000, currentPosition / 1000),
                    )
                }
            }
            ?.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showPlayerError() =
        with(binding) {
            playerErrorTitle.show()
            playerErrorDescription.show()
        }

    private fun hidePlayerError() =
        with(binding) {
            playerErrorTitle.hide()
            playerErrorDescription.hide()
        }

    /**
     * Reached from onIsPlayingChanged when playback starts with no watched time.
     */
    private fun autoPlayNext() {
        viewModel
        when {
            epgProgram != EpgProgram.EMPTY && contentDetail == ContentDetail.EMPTY -> {
                viewModel.sendContentViewEvent()
            }

            episode != Episode.EMPTY -> {
                viewModel.sendSeasonSelectedEvent(season.number)
            }

            else -> {
                viewModel.sendSeasonCompletedEvent()
            }
        }
    }

    override fun onPlayerError(error: PlayerError) =
        showPlayerError()

    companion object {
        // Multi-word keys go through bundleKey; single-word keys already equal their property
        // names.
        private const val keyStreamArgs = "stream_args"
        private const val keyContentDetail = "content_detail"
        private const val keyEpisode = "episode"
        private const val keyChannel = "channel"
        private const val keySeason = "season"
        private const val keyEpgProgram = "epg_program"

        // The argument delegates read the argument named after their property: "stream_args"
        // becomes "streamArgs".
        private fun bundleKey(key: String): String =
            key.split('_').mapIndexed { index, part ->
                if (index == 0) part else part.replaceFirstChar { it.uppercase() }
            }.joinToString("")

        // Every key written must equal its property name in this fragment, or that delegate falls
        // back to EMPTY; bundleKey("epg_program") splits into epg and program, capitalises the
        // second and joins to epgProgram.
        fun newInstance(
            stream: Stream,
            contentDetail: ContentDetail,
            episode: Episode,
            channel: Channel2,
            epgProgram: EpgProgram,
            season: SeasonInfo,
        ) = ContentPlayerFragment().apply {
            arguments =
                Bundle().apply {
                    putSerializable(
                        bundleKey(keyStreamArgs),
                        stream,
                    )
                    putSerializable(
                        bundleKey(keyContentDetail),
                        contentDetail,
                    )
                    putSerializable(keyEpisode, episode)
                    putSerializable(keyChannel, channel)
                    putSerializable(keySeason, season)
                    putSerializable(
                        bundleKey(keyEpgProgram),
                        epgProgram,
                    )
                }
        }
    }
}
