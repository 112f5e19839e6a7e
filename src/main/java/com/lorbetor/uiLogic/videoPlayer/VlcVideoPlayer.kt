/*
 * Wraps LibVLC behind the VideoPlayer interface. init builds the LibVLC instance, a MediaPlayer
 * and a VLCVideoLayout inside the given container, and must run first; until then mediaPlayer is
 * null and the other calls do nothing. play(stream) loads a URI from the stream's data and starts
 * it, and LibVLC events come back as listener callbacks on the main thread. landscape and portrait
 * switch pinch zoom on and off by setting or clearing a container touch listener that feeds a
 * ScaleGestureDetector. release tears all of this down and leaves mediaPlayer null.
 */
package com.lorbetor.uiLogic.videoPlayer

import android.annotation.SuppressLint
import android.net.Uri
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lorbetor.uiLogic.videoPlayer.VideoPlayer.VideoPlayerListener
import com.lorbetor.uiLogic.videoPlayer.models.PlayerConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer
import org.videolan.libvlc.util.VLCVideoLayout
import unnamed.ChannelStream
import unnamed.MainThreadScheduler
import kotlin.time.Duration

class VlcVideoPlayer : VideoPlayer {

    var libVlc: LibVLC? = null
    var mediaPlayer: MediaPlayer? = null
    private var scaleGestureDetector: ScaleGestureDetector? = null
    private var container: ViewGroup? = null
    private var videoLayout: VLCVideoLayout? = null
    private var config: PlayerConfig = PlayerConfig.createDefault()
    /**
     * Cumulative zoom of the video layout. Each pinch step multiplies it, so steps of 1.5 and 2
     * give 3, and only portrait resets it to 1.
     */
    private var scaleFactor = 1f
    private val listeners = mutableSetOf<VideoPlayerListener>()
    private val positionFlow = MutableStateFlow(0L)
    /**
     * Holds the last stream passed to play(stream), which play() replays; it starts as the default
     * stream.
     */
    private var currentStream: ChannelStream = ChannelStream.createDefault()

    override val duration: Long get() = mediaPlayer?.length ?: 0L

    override val position: Long get() = mediaPlayer?.time ?: 0L

    override val currentPositionInSeconds: Long
        get() = (mediaPlayer?.time ?: 0L) / 1000

    @SuppressLint("ClickableViewAccessibility")
    override fun init(
        viewGroup: ViewGroup,
        config: PlayerConfig,
        controls: ViewBinding?,
    ) {
        super.init(viewGroup, config, controls)
        this.container = viewGroup
        this.config = config
        // The layout is created here, so the let block below always runs.
        this.videoLayout = VLCVideoLayout(viewGroup.context)
        libVlc = LibVLC(viewGroup.context, buildLibVlcOptions(config.isDebug))
        this.videoLayout?.let {
            mediaPlayer = MediaPlayer(libVlc)
            mediaPlayer?.attachViews(it, null, false, false)
            scaleGestureDetector = ScaleGestureDetector(viewGroup.context,
                object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    override fun onScale(detector: ScaleGestureDetector): Boolean {
                        scaleFactor *= detector.scaleFactor
                        it.scaleX = scaleFactor
                        it.scaleY = scaleFactor
                        return true
                    }
                })

            // Each handled event is reposted through MainThreadScheduler instead of notifying listeners
            // inside the LibVLC callback. Other event types are ignored.
            mediaPlayer?.setEventListener { event -> onPlayerEvent(event) }

            viewGroup.addView(it)
            // The controls are added after the video layout, so as the later child they draw on
            // top of it.
            controls?.let { c -> viewGroup.addView(c.root) }
        }
    }

    private fun buildLibVlcOptions(debug: Boolean): ArrayList<String> {
        return if (debug) arrayListOf("-vvv") else arrayListOf()
    }

    private fun onPlayerEvent(event: MediaPlayer.Event?) {
        when (event?.type) {

            MediaPlayer.Event.EncounteredError ->
                MainThreadScheduler.post { notifyPlaybackError() }

            MediaPlayer.Event.Playing ->
                MainThreadScheduler.post { notifyPlaybackStarted() }

            MediaPlayer.Event.Paused ->
                MainThreadScheduler.post { notifyPlaybackPaused() }

            MediaPlayer.Event.EndReached ->
                MainThreadScheduler.post {
                    // Paused is sent before ended, so listeners see playback stopped before they
                    // get the end callback.
                    notifyPlaybackPaused()
                    notifyPlaybackEnded()
                }

        }
    }

    private fun notifyPlaybackError() =
        listeners.forEach { it.onPlayerError(PlayerError.GenericError("Error playing video")) }

    private fun notifyPlaybackStarted() = listeners.forEach { it.onIsPlayingChanged(true) }

    private fun notifyPlaybackPaused() =
        listeners.forEach { it.onIsPlayingChanged(false) }

    private fun notifyPlaybackEnded() = listeners.forEach { it.onPlaybackEnded() }

    override var volume: Float
        get() = mediaPlayer?.volume?.toFloat() ?: 0f
        set(value) {
            // The value is truncated to an int, so 0.7f sets 0 and 1.9f sets 1; the getter returns
            // that int widened back to a float.
            mediaPlayer?.setVolume(value.toInt())
        }

    override val isPlaying: Boolean get() = mediaPlayer?.isPlaying ?: false

    @SuppressLint("ClickableViewAccessibility")
    override fun landscape() {
        // Pinch zoom works only while this listener is set; portrait removes it.
        container?.setOnTouchListener { view, event -> onContainerTouch(view, event) }
    }

    override fun listenCurrentPosition(updateFrequency: Duration): Flow<Long> {
        return positionFlow
    }

    override fun pause() {
        mediaPlayer?.pause()
    }

    override fun play() {
        play(currentStream)
    }

    override fun play(stream: ChannelStream) {
        // The stream is saved before the empty check, so a later play() retries the same stream
        // even if it failed here.
        currentStream = stream
        if (stream.data.isEmpty())
            listeners.forEach { it.onPlayerError(PlayerError.GenericError("Stream data is empty")) }
        else {
            try {
                // Nothing happens, and no error is reported, before init runs or after release
                // clears mediaPlayer.
                mediaPlayer?.let {
                    val media = Media(libVlc, Uri.parse(stream.data))
                    it.setMedia(media)
                    // setMedia keeps its own reference to the media, so this drops only the local
                    // one.
                    media.release()
                    it.play()
                }
            } catch (e: Exception) {
                // An exception from parsing, loading or starting is reported with its full stack
                // trace as the message.
                listeners.forEach {
                    it.onPlayerError(PlayerError.GenericError(e.stackTraceToString()))
                }
            }
        }
    }

    private fun onContainerTouch(v: View, event: MotionEvent) =
        scaleGestureDetector?.onTouchEvent(event) ?: false

    @SuppressLint("ClickableViewAccessibility")
    override fun portrait() {
        videoLayout?.let {
            it.scaleX = 1f
            it.scaleY = 1f
        }
        scaleFactor = 1f
        container?.setOnTouchListener(null)
    }

    override fun release() {
        // Listeners are cleared first, so notifications already posted through MainThreadScheduler find no
        // one to call.
        listeners.clear()
        mediaPlayer?.detachViews()
        mediaPlayer?.release()
        libVlc?.release()
        // Once this is null, every later call does nothing and the position getters return 0.
        mediaPlayer = null
    }

    override fun hideSubtitle() = Unit

    override fun resume() {
        mediaPlayer?.play()
    }

    override fun seekBack() {
        // Subtracts config.defaultIncrement from the current time; for example, 30000 becomes
        // 20000 with an increment of 10000.
        mediaPlayer?.let { it.setTime(it.time - config.defaultIncrement) }
    }

    override fun seekForward() {
        mediaPlayer?.let { it.setTime(it.time + config.defaultIncrement) }
    }

    override fun seekTo(position: Long) {
        mediaPlayer?.let { it.setTime(position) }
    }

    override fun showSubtitle() = Unit

    override fun stop() {
        mediaPlayer?.stop()
    }

    override fun addListener(listener: VideoPlayerListener) {
        listeners.add(listener)
    }

}
