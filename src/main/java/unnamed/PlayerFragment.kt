/*
 * Plays one media URL, passed in through newInstance's arguments, in a video player view with a
 * custom controls layout. bindView wires the controls to the player and to the view model. The
 * volume button toggles mute in the view model, whose muted value then sets both the icon and the
 * player volume. The screen stays on from onCreate to onDestroy, and the player is released when
 * the view is destroyed. Back hides the controls first before popping the fragment.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.lorbetor.navigation.base.PopFragment
import com.lorbetor.uiLogic.videoPlayer.PlayerError
import com.lorbetor.uiLogic.videoPlayer.VideoPlayer
import com.lorbetor.uiLogic.videoPlayer.models.PlayerConfig
import com.lorbetor.watch.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PlayerFragment : Hilt_ContentInfoPlayerFragment<FragmentPlayerBinding>(), VideoPlayer.VideoPlayerListener {
  /**
   * Read lazily from arguments; becomes an empty string when no URL was stored, and that value is
   * passed straight to play().
   */
  private val mediaUrl: String by lazy {
    arguments?.get(MEDIA_URL_KEY) as String? ?: ""
  }
  private val viewModel: ContentInfoPlayerViewModel by viewModels()

  /**
   * Inflated without a parent and handed to the player in bindView as its controls layout.
   */
  private val controls: InfoPlayerControlsBinding by lazy {
    InfoPlayerControlsBinding.inflate(layoutInflater)
  }

  @Inject
  lateinit var analyticsTracker: MediaSourceFactory

  @Inject
  lateinit var popFragment: PopFragment

  /**
   * Toggles mute in the view model. The icon and volume change only through the muted observer in
   * bindView.
   */
  private fun onRetryClicked(v: View) {
    viewModel.toggleMute()
  }

  /**
   * Branches on the player's current isPlaying state, so one button both pauses and resumes.
   */
  private fun onPlayPauseClick(v: View, binding: FragmentPlayerBinding) =
    if (binding.videoPlayer.isPlaying) binding.videoPlayer.pause() else binding.videoPlayer.resume()

  /**
   * Bound to seekForwardButton; seeks the player forward.
   */
  private fun onStopClick(v: View, binding: FragmentPlayerBinding) = binding.videoPlayer.seekForward()

  /**
   * Bound to seekBackButton; seeks the player back.
   */
  private fun onForwardClick(v: View, binding: FragmentPlayerBinding) = binding.videoPlayer.seekBack()

  override fun inflateBinding(
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): FragmentPlayerBinding = FragmentPlayerBinding.inflate(layoutInflater, container, false)

  override fun bindView(binding: FragmentPlayerBinding) {
    setupBackHandler()

    // The controls layout and listener are set before play() starts playback, so this fragment
    // receives the player's callbacks from the start.
    binding.videoPlayer.apply {
      setControlsLayout(controls)
      setListener(this@PlayerFragment)
      play(ChannelStream(data = mediaUrl), BoxType.NONE, PlayerConfig.createDefault(), this@PlayerFragment)
    }

    controls.apply {
      caption.invisible()
      volumeButton.setOnClickListener(::onRetryClicked)
      playPauseButton.setOnClickListener { onPlayPauseClick(it, binding) }
      seekForwardButton.setOnClickListener { onStopClick(it, binding) }
      seekBackButton.setOnClickListener { onForwardClick(it, binding) }
    }

    // Observed with the view lifecycle. True gives volume 0 and the volume-off icon; false
    // restores volume 1 and the volume-up icon.
    viewModel.muted.observe(
      viewLifecycleOwner,
      {
        controls.volumeButton.setImageResource(
          if (it) R.drawable.ic_volume_off else R.drawable.ic_volume_up
        )
        binding.videoPlayer.volume = if (it) 0f else 1f
      }
    )
  }

  private fun setupBackHandler() {
    requireActivity().onBackPressedDispatcher
      .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          if (controls.root.isVisible) {
            controls.root.hide()
          } else popFragment.execute()
        }
      })
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Keeps the screen on for the whole fragment lifetime, not just while the view exists.
    requireActivity().keepScreenOn()
  }

  override fun onIsPlayingChanged(isPlaying: Boolean) {
    controls.playPauseButton.isSelected = isPlaying

    if (isPlaying) {
      // Reset each time playback starts. For example, a duration of 90000 gives a seek bar max of
      // 90000 after toInt().
      val maxSeekValue: Int = (binding.videoPlayer.duration.toInt())
      controls.seekBar.max = maxSeekValue
    }
  }

  override fun onPlayerError(error: PlayerError) {
    // Errors are only logged here.
    Logger.log("Unexpected player error: $error")
  }

  override fun onDestroy() {
    super.onDestroy()
    // Undoes keepScreenOn from onCreate.
    requireActivity().clearKeepScreenOn()
  }

  override fun onDestroyView() {
    // Releases the player before super.onDestroyView runs, so binding is read first.
    binding.videoPlayer.release()
    super.onDestroyView()
  }

  companion object {
    private const val MEDIA_URL_KEY = "mediaUrl"

    /**
     * Stores the URL in the arguments Bundle under MEDIA_URL_KEY, where mediaUrl reads it.
     */
    fun newInstance(mediaUrl: String): PlayerFragment = PlayerFragment().apply {
      arguments = Bundle().apply {
        putString(MEDIA_URL_KEY, mediaUrl)
      }
    }
  }
}
