/*
 * Plays a tuned live or DVR stream through ExoPlayer, with a remote session supplying the video
 * and a fixed progressive media source reading it into the player. init must run first: it builds
 * the player, a controller-less PlayerView, a transparent subtitle overlay and a pinch-zoom
 * detector. play(stream) then registers the view with the session and tunes it. Only when the tune
 * succeeds does it attach the lazily built media source and a Player.Listener that relays state to
 * the registered VideoPlayerListeners on the main thread. Pause, resume and stop go to the
 * session, while seeking, volume and subtitle toggling go to ExoPlayer.
 */
package com.lorbetor.uiLogic.videoPlayer.airtv

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.util.DebugTextViewHelper
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.ui.PlayerView
import androidx.media3.ui.SubtitleView
import androidx.viewbinding.ViewBinding
import com.lorbetor.uiLogic.videoPlayer.PlayerError
import com.lorbetor.uiLogic.videoPlayer.VideoPlayer
import com.lorbetor.uiLogic.videoPlayer.models.PlayerConfig
import com.renvito.slingPlayer.slingClient.SlingAsync
import com.renvito.slingPlayer.slingClient.SlingBaseData
import com.renvito.slingPlayer.slingClient.SlingCallback
import com.renvito.slingPlayer.slingClient.SlingClient
import com.renvito.slingPlayer.slingClient.SlingDVRConstants
import com.renvito.slingPlayer.slingClient.SlingRequestStatus
import com.renvito.slingPlayer.slingClient.SlingSession
import com.renvito.slingPlayer.slingClient.SlingSessionConstants
import com.renvito.slingPlayer.slingClient.SlingStatsInfo
import com.renvito.slingPlayer.slingClient.SlingStatus
import com.renvito.slingPlayer.slingClient.SlingTimeShiftInfo
import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import unnamed.MainThreadScheduler
import unnamed.PinchZoomListener
import unnamed.Stream
import unnamed.configureSubtitleView
import unnamed.currentPositionSeconds

class AirTvVideoPlayer : VideoPlayer, SlingCallback.SessionVideoCallback {
    /**
     * Created on first use, which is normally the first play; pause, resume, stop and release also
     * touch it.
     */
    private val session by lazy { SlingClient.createSlingSession() }
    /**
     * Built once on the first successful play and reused by every later play; the same
     * AirTvLoadControl instance fills both parameters of AirTvDataSourceFactory.
     */
    private val mediaSource by lazy {
        val loadControl = AirTvLoadControl()
        val videoSource = AirTvDataSourceFactory(loadControl, loadControl)
        // Tells the TS extractor to expose CEA-608 and CEA-708 caption tracks with ids en-608 and
        // en-708, so captions carried in the stream reach the text renderer.
        val subtitleSource = DefaultExtractorsFactory().also {
            it.setTsSubtitleFormats(
                listOf(
                    Format.Builder().setSampleMimeType(MimeTypes.APPLICATION_CEA608).setId("en-608").build(),
                    Format.Builder().setSampleMimeType(MimeTypes.APPLICATION_CEA708).setId("en-708").build()
                )
            )
        }

        // The media item URI does not depend on the stream; switching streams changes only what
        // the session tunes in play.
        ProgressiveMediaSource.Factory(videoSource, subtitleSource)
            .createMediaSource(MediaItem.fromUri("file://local.ts"))
    }

    /**
     * Null before init and after release; every member reads it with safe calls, so they return
     * defaults or do nothing then.
     */
    private var player: ExoPlayer? = null
    private var playerView: PlayerView? = null
    private var gestureDetector: ScaleGestureDetector? = null

    /**
     * Returns -1 without a player, so callers can tell "no player" from a real position of 0.
     */
    override val currentPositionInSeconds: Long get() = player?.currentPositionSeconds ?: -1
    /**
     * When the player exists but has no known duration, ExoPlayer reports C.TIME_UNSET rather than
     * 0.
     */
    override val duration: Long get() = player?.duration ?: 0L
    override val isPlaying: Boolean get() = player?.isPlaying == true
    override val position: Long get() = player?.currentPosition ?: 0L
    /**
     * A set, so adding the same listener twice notifies it once.
     */
    private val listeners = mutableSetOf<VideoPlayer.VideoPlayerListener>()
    // The player listener the last play added; the next play removes it before adding its own.
    private var playerListener: Player.Listener? = null
    override var volume: Float
        get() = player?.volume ?: 0F
        set(value) {
            player?.volume = value
        }
    /**
     * Used by the no-argument play().
     */
    private var defaultStream: Stream = Stream.default

    /**
     * The main looper makes Player.Listener callbacks run on the main thread; both seek increments
     * come from config.defaultIncrement.
     */
    private fun buildPlayer(context: Context, config: PlayerConfig): ExoPlayer {
        return ExoPlayer.Builder(context, DefaultRenderersFactory(context))
            .setLooper(Looper.getMainLooper())
            .setLoadControl(AirTvLoadControl())
            .setSeekBackIncrementMs(config.defaultIncrement)
            .setSeekForwardIncrementMs(config.defaultIncrement)
            .build()
            .apply { repeatMode = Player.REPEAT_MODE_ONE }
    }

    /**
     * Returns true only when the scale detector consumed the event; a null event or no detector
     * yields false.
     */
    private fun handleTouch(view: View?, event: MotionEvent?): Boolean {
        return event?.let { gestureDetector?.onTouchEvent(it) } ?: false
    }

    private fun notifyTuneFailed() {
        listeners.forEach {
            it.onPlayerError(PlayerError.GenericError("Tune failed"))
        }
    }

    override fun OnSlingVideoEvent(p0: SlingAsync?) = Unit
    override fun addListener(listener: VideoPlayer.VideoPlayerListener) {
        listeners.add(listener)
    }

    /**
     * Disables the text track type and clears any text overrides; showSubtitle is the same chain
     * with the flag set to false.
     */
    override fun hideSubtitle() {
        player?.apply {
            trackSelectionParameters = trackSelectionParameters
                .buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                .clearOverridesOfType(C.TRACK_TYPE_TEXT)
                .build()
        }
    }

    /**
     * Until this runs, player and playerView are null, so play still tunes the session but sets up
     * no playback.
     */
    override fun init(viewGroup: ViewGroup, config: PlayerConfig, controls: ViewBinding?) {
        super.init(viewGroup, config, controls)

        val context = viewGroup.context
        player = buildPlayer(context, config)

        playerView = PlayerView(context).apply {
            useController = false
            player = this@AirTvVideoPlayer.player
        }

        gestureDetector = ScaleGestureDetector(
            context,
            PinchZoomListener(playerView!!)
        )

        // Added after the player view, so it is drawn above the video.
        val subtitle = SubtitleView(context).apply {
            setBackgroundColor(Color.TRANSPARENT)
            configureSubtitleView()
        }

        viewGroup.addView(playerView)
        viewGroup.addView(subtitle)

        // The controls root is added last, so it sits above both video and subtitles.
        controls?.run { viewGroup.addView(this.root) }

        // In debug builds, a TextView in the player's overlay frame shows live playback stats.
        if (config.isDebug && player != null) {
            DebugTextViewHelper(player!!, TextView(viewGroup.context).also {
                playerView?.overlayFrameLayout?.addView(it)
            }).start()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun landscape() {
        // Landscape enables pinch zoom by routing touches to the scale detector; portrait removes
        // this listener again.
        playerView?.setOnTouchListener(::handleTouch)
        playerView?.run {
            layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    /**
     * The player is read once when collection starts; if it is null, the flow completes without
     * emitting. Otherwise it loops until the collector cancels, emitting milliseconds only while
     * playing, e.g. every 1 second for a 1-second interval.
     */
    override fun listenCurrentPosition(interval: Duration) = flow {
        val player = player ?: return@flow

        while (true) {
            if (isPlaying) emit(player.currentPosition)
            delay(interval)
        }
    }

    override fun OnSlingRequestResult(status: SlingRequestStatus?) = Unit
    override fun pause() {
        session?.pause()
    }

    override fun play() {
        play(defaultStream)
    }

    /**
     * Order matters: the view is registered with the session before tuning, and the player is
     * prepared only after the tune succeeds.
     */
    override fun play(stream: Stream) {
        session.registerVideoView(playerView, this)

        // DVR streams are tuned with the resume option; live streams are tuned with the data
        // alone.
        val tuneStatus = if (stream.isDvr) {
            session.tune(stream.data, SlingDVRConstants.PlaybackOptions.PlaybackOptions_Resume)
        } else {
            session.tune(stream.data)
        }

        // An empty stream id, a request id of -1 or any non-success result code counts as a failed
        // tune. Listeners hear of it on the main thread, and the player is left untouched.
        if (
            stream.data.isEmpty()
            || tuneStatus.requestId == -1
            || tuneStatus.code != SlingSessionConstants.ESlingRequestResultCode.ESlingRequestStatusSuccess.value
        ) {
            MainThreadScheduler.post { notifyTuneFailed() }
            return
        }

        player?.run {
            setMediaSource(mediaSource)
            prepare()
            playWhenReady = true
            // Removing the previous listener keeps repeated plays from delivering each event more
            // than once.
            playerListener?.let { removeListener(it) }
            addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)

                    MainThreadScheduler.post {
                        listeners.forEach { it.onIsPlayingChanged(isPlaying) }
                    }
                }

                // Only STATE_ENDED is forwarded; buffering, ready and idle are dropped.
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)

                    MainThreadScheduler.post {
                        listeners.forEach {
                            when (playbackState) {
                                Player.STATE_ENDED -> it.onPlaybackEnded()
                                else -> Unit
                            }
                        }
                    }
                }

                // Listeners receive only the numeric error code as text.
                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)

                    MainThreadScheduler.post {
                        listeners.forEach {
                            it.onPlayerError(PlayerError.GenericError(error.errorCode.toString()))
                        }
                    }
                }
            }.also { playerListener = it })
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun portrait() {
        // Clearing the touch listener turns pinch zoom off in portrait.
        playerView?.setOnTouchListener(null)
        playerView?.run {
            layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // 16:9 height based on the screen width
                height = playerView?.resources?.displayMetrics
                    ?.run { widthPixels.times(9).div(16) } ?: 0
            }
        }
    }

    /**
     * Stops the session video before releasing the player; after this, the player-backed
     * properties return their defaults until init runs again.
     */
    override fun release() {
        session?.stopVideo(false)
        player?.release()
        player = null
    }

    /**
     * Resume and pause act on the session, not on ExoPlayer directly.
     */
    override fun resume() {
        session?.resume()
    }

    /**
     * Steps by config.defaultIncrement, set in buildPlayer.
     */
    override fun seekBack() {
        player?.seekBack()
    }

    override fun seekForward() {
        player?.seekForward()
    }

    override fun seekTo(position: Long) {
        player?.seekTo(position)
    }

    override fun showSubtitle() {
        player?.apply {
            trackSelectionParameters = trackSelectionParameters
                .buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                .clearOverridesOfType(C.TRACK_TYPE_TEXT)
                .build()
        }
    }

    /**
     * Stops only the session video; the player stays built, so a later play can reuse it.
     */
    override fun stop() {
        session?.stopVideo(false)
    }

    /**
     * Session error and status callbacks are ignored; failures reach listeners only through the
     * tune result and ExoPlayer errors.
     */
    override fun OnSlingVideoError(status: SlingStatus?) = Unit
    override fun OnSlingVideoEvent(status: SlingStatus?) = Unit
    override fun OnSlingVideoInternalDetails(
        p0: Boolean,
        p1: Boolean,
        p2: Int,
        p3: Int
    ) = Unit

    override fun OnSlingVideoRequestResponse(
        p0: SlingRequestStatus?,
        p1: Int,
        p2: ArrayList<SlingBaseData>?
    ) = Unit

    override fun OnSlingVideoStatsInfo(p0: SlingStatsInfo?) = Unit
    override fun OnSlingVideoThumbnailEvent(p0: SlingStatus?) = Unit
    override fun OnSlingVideoTimeShiftInfo(p0: SlingTimeShiftInfo?) = Unit
}
