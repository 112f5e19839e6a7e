/*
 * Hosts a replaceable VideoPlayer inside a black FrameLayout and forwards controls to it, giving
 * null, false or zero when no player exists. play builds a player through VideoPlayerFactory only
 * when the box type changes or needsInit is set, initialises it into this view with the stored
 * controls binding, and attaches a WatchTimeTracker; otherwise it reuses the current player.
 * release drops the player and sets needsInit, so the next play rebuilds it. setControlsLayout
 * only reaches a player built after it is called.
 */
package com.lorbetor.uiLogic.videoPlayer

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.lorbetor.uiLogic.videoPlayer.VideoPlayer.VideoPlayerListener
import com.lorbetor.uiLogic.videoPlayer.models.PlayerConfig
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import unnamed.BoxType
import unnamed.VideoPlayerFactory
import unnamed.ChannelStream

class VideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var player: VideoPlayer? = null
    private var controlsLayout: ViewBinding? = null
    /**
     * Recreated with each new player, so watch time starts again from zero after a rebuild.
     */
    private var timeWatcher: StreamTimeWatcher? = null

    fun <T: ViewBinding> setControlsLayout(view: T) {
        this.controlsLayout = view
    }


    init {
        setBlackBackground()
    }

    private var boxType: BoxType = BoxType.NONE
    var needsInit = true

    val isPlaying: Boolean get() = player?.isPlaying == true
    val duration: Long get() = player?.duration ?: 0L
    val position: Long get() = player?.position ?: 0L
    val currentPositionInSeconds: Long get() = player?.currentPositionInSeconds ?: 0L
    val timeWatchedInSeconds: Int?
        get() = timeWatcher?.totalTimeWatchedInSeconds

    fun play(
        stream: ChannelStream,
        boxType: BoxType,
        config: PlayerConfig,
        listener: VideoPlayerListener?
    ) {
        // A new player is only created when the box type changes or a fresh init was requested.
        if (this.boxType != boxType || needsInit) {
            // The previous player is released before its replacement is built and attached to this
            // view.
            player?.release()

            val newPlayer = VideoPlayerFactory.createPlayer(boxType, config)
            player = newPlayer
            newPlayer?.let {
                it.init(
                    viewGroup = this,
                    config = config,
                    controlsLayout = controlsLayout
                )
                timeWatcher = WatchTimeTracker(it)
            }
        }

        // The listener is added on every call, including on a reused player, so passing the same
        // one on repeated calls adds it again.
        listener?.let { player?.addListener(it) }
        // Recording the box type and clearing needsInit lets the next call with the same box type
        // reuse this player.
        needsInit = false
        this.boxType = boxType
        player?.play(stream)
    }

    var volume: Float
        get() = player?.volume ?: 0F
        set(newValue) = run { player?.volume = newValue }

    fun pause() = player?.pause()
    fun resume() = player?.resume()
    fun stop() = player?.stop()
    fun seekForward() = player?.seekForward()
    fun seekBack() = player?.seekBack()
    fun seekTo(positionMs: Long) = player?.seekTo(positionMs)

    fun showSubtitle() = player?.showSubtitle()
    fun hideSubtitle() = player?.hideSubtitle()

    fun listenCurrentPosition(updateFrequency: Duration = 1.seconds): Flow<Long>? =
        player?.listenCurrentPosition(updateFrequency)

    fun applyPortraitLayout() {
        // Full width with a 16:9 height.
        layoutParams = (layoutParams as ViewGroup.LayoutParams)
            .also {
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                // Dividing first rounds down: a 1080-pixel width gives 1080 / 16 = 67, then 67 * 9
                // = 603 pixels high.
                it.height = resources.displayMetrics.widthPixels / 16 * 9
            }
        player?.portrait()
    }

    fun resetTimeWatcher() = timeWatcher?.reset()

    fun release() {
        player?.release()
        player = null
        // Makes the next play build a new player even when the box type is unchanged.
        needsInit = true
        removeAllViews()
    }

    fun setListener(listener: VideoPlayerListener) {
        player?.addListener(listener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The portrait size is applied again each time the view is attached.
        applyPortraitLayout()
    }

    private fun setBlackBackground() {
        background = ColorDrawable(ContextCompat.getColor(context, android.R.color.black))
    }

}
