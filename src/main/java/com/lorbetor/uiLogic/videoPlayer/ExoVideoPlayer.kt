/*
 * Plays streams with Media3 ExoPlayer inside a caller's ViewGroup and passes player events on to
 * registered listeners. init must run first: it builds the player, the PlayerView and its
 * pinch-zoom detector. Until then, every other method does nothing or returns a fallback value,
 * because the player is null. play turns a Stream into a media item or source, starts it, and
 * installs one Player.Listener whose callbacks are deferred through MainThreadScheduler.post
 * before they reach the listener set. landscape and portrait reshape the view, and the playback
 * position can also be polled as a Flow.
 */
package com.lorbetor.uiLogic.videoPlayer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.util.DebugTextViewHelper
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.media3.ui.SubtitleView
import androidx.viewbinding.ViewBinding

import com.lorbetor.uiLogic.videoPlayer.VideoPlayer.VideoPlayerListener
import com.lorbetor.uiLogic.videoPlayer.models.PlayerConfig

import kotlin.time.Duration

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import unnamed.MediaSourceFactory
import unnamed.PinchZoomListener
import unnamed.Stream
import unnamed.StreamAuth
import unnamed.StreamType
import unnamed.configureSubtitleView
import unnamed.currentPositionSeconds
import unnamed.MainThreadScheduler

class ExoVideoPlayer : VideoPlayer {
    private var player: ExoPlayer? = null
    private var playerView: PlayerView? = null
    private var scaleDetector: ScaleGestureDetector? = null
    private var mediaSourceFactory: MediaSourceFactory? = null
    /**
     * Filled through addListener; because it is a set, adding the same listener twice still
     * notifies it only once per event.
     */
    private val listeners = mutableSetOf<VideoPlayerListener>()
    // The player listener the last play added; the next play removes it before adding its own.
    private var playerListener: Player.Listener? = null

    /**
     * Each play(stream) stores its stream here so the no-argument play can restart it; until the
     * first play it holds Stream.DEFAULT.
     */
    private var currentStream = Stream.DEFAULT
    /**
     * False before init, since a null player never compares equal to true.
     */
    override val isPlaying: Boolean
        get() {
            val value = if (player?.isPlaying == true) {
                true
            } else {
                false
            }
            return value
        }

    override fun init(
        viewGroup: ViewGroup,
        config: PlayerConfig,
        controls: ViewBinding?,
    ) {
        super.init(viewGroup, config, controls)
        val context = viewGroup.context
        mediaSourceFactory = MediaSourceFactory(context)
        player = createPlayer(context, config)
        // The player is created before this view so the view can be bound to it here;
        // useController = false leaves on-screen controls to the optional controls binding.
        val view = PlayerView(context).apply {
            useController = false
            player = this@ExoVideoPlayer.player
        }
        playerView = view
        val pinchZoomListener = PinchZoomListener(view)
        scaleDetector = ScaleGestureDetector(context, pinchZoomListener)

        val subtitleView = SubtitleView(context).apply {
            setBackgroundColor(Color.TRANSPARENT)
            configureSubtitleView()
        }

        // Children are added in this order, so the subtitle view draws over the video and the
        // controls draw over both.
        viewGroup.apply {
            addView(playerView)
            addView(subtitleView)
            controls?.let { addView(it.root) }
            // The debug overlay is attached only in debug mode, inside the PlayerView's overlay
            // layer, and DebugTextViewHelper keeps it updated from the player once started.
            if (config.isDebug && player != null) {
                val debugTextView = TextView(context)
                playerView?.overlayFrameLayout?.addView(debugTextView)
                DebugTextViewHelper(player!!, debugTextView).start()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun landscape() {
        // Pinch gestures reach the scale detector only in landscape; FILL stretches the video to
        // the whole view regardless of its aspect ratio.
        playerView?.apply {
            setOnTouchListener { view, event ->
                onPlayerTouch(view, event)
            }
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
            layoutParams = layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun portrait() {
        playerView?.apply {
            // Removing the touch listener turns pinch zoom off again, and FIT letterboxes the
            // video inside the 16:9 box.
            setOnTouchListener(null)
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            // On a 1080-pixel-wide screen the height is 1080 * 9 / 16 = 607 after integer
            // division; without display metrics it becomes 0.
            layoutParams = layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // 16:9 height derived from the screen width
                height =
                    (resources?.displayMetrics?.widthPixels ?: 0) * 9 / 16
            }
        }
    }

    override fun play(stream: Stream) {
        currentStream = stream

        player?.apply {
            // The item built from the stream is set first; when the factory returns a source,
            // setMediaSource replaces it, so the item is used only when no source is produced.
            setMediaItem(stream.buildMediaItem())
            mediaSourceFactory?.createMediaSource(
                stream.data,
                stream.drmDetails
            )?.let { setMediaSource(it) }
            prepare()
            playWhenReady = true
            // Without this removal, each play would add one more listener, and listeners would be
            // notified once for every earlier call.
            playerListener?.let { removeListener(it) }
            addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                    MainThreadScheduler.post {
                        notifyPlayingChanged(isPlaying)
                    }
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    MainThreadScheduler.post {
                        notifyPlaybackEnded(playbackState)
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    MainThreadScheduler.post {
                        notifyPlayerError(error)
                    }
                }
            }.also { playerListener = it })
        }
    }

    override fun pause() {
        player?.pause()
    }

    override fun stop() {
        player?.stop()
    }

    override fun release() {
        player?.release()
    }

    override fun resume() {
        // prepare runs again because stop leaves the player idle; playWhenReady then starts
        // playback as soon as the player is ready.
        player?.prepare()
        player?.playWhenReady = true
    }

    override fun play() {
        play(currentStream)
    }

    override fun seekBack() {
        player?.seekBack()
    }

    override fun seekForward() {
        player?.seekForward()
    }

    override fun seekTo(position: Long) {
        player?.seekTo(position)
    }

    override val currentPositionInSeconds: Long
        get() = player?.currentPositionSeconds ?: -1

    override var volume: Float
        get() = player?.volume ?: 0f
        set(value) {
            player?.volume = value
        }

    override fun showSubtitle() {
        // Only text tracks are switched on; buildUpon copies every other selection parameter from
        // the current ones.
        player?.apply {
            trackSelectionParameters = trackSelectionParameters
                .buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                .clearOverridesOfType(3)
                .build()
        }
    }

    override fun hideSubtitle() {
        // Disables text tracks the same way showSubtitle enables them, so the two can be called in
        // any order.
        player?.apply {
            trackSelectionParameters = trackSelectionParameters
                .buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                .clearOverridesOfType(3)
                .build()
        }
    }

    override fun addListener(listener: VideoPlayerListener) {
        listeners.add(listener)
    }

    private fun onPlayerTouch(view: View, event: MotionEvent): Boolean =
        scaleDetector?.onTouchEvent(event) ?: false

    private fun notifyPlayingChanged(isPlaying: Boolean) {
        listeners.forEach { listener ->
            listener.onIsPlayingChanged(isPlaying)
        }
    }

    private fun notifyPlaybackEnded(playbackState: Int) {
        // Every state other than STATE_ENDED is ignored, so listeners hear only about the end of
        // playback.
        listeners.forEach { listener ->
            when (playbackState) {
                Player.STATE_ENDED -> listener.onPlaybackEnded()
            }
        }
    }

    private fun notifyPlayerError(error: PlaybackException) {
        // Only the numeric error code is forwarded, as its decimal text; the exception itself is
        // not passed on.
        listeners.forEach { listener ->
            listener.onPlayerError(PlayerError.GenericError(error.errorCode.toString()))
        }
    }

    /**
     * Keeps between 50 s and 50 s of media buffered, needs 2.5 s buffered to start and 5 s after a
     * rebuffer; HTTP connects and reads time out after 60 s.
     */
    private fun createPlayer(context: Context, config: PlayerConfig) =
        ExoPlayer.Builder(context)
            .setLoadControl(
                DefaultLoadControl.Builder()
                    .setBufferDurationsMs(
                        50000,
                        50000,
                        2500,
                        5000
                    )
                    .build()
            )
            .setTrackSelector(
                DefaultTrackSelector(context).apply {
                    // English text tracks are preferred, and text tracks with an undetermined
                    // language may also be selected.
                    setParameters(
                        buildUponParameters()
                            .setPreferredTextLanguage("en")
                            .clearOverridesOfType(3)
                            .setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, false)
                            .setSelectUndeterminedTextLanguage(true)
                            .setIgnoredTextSelectionFlags(2)
                            .build()
                    )
                }
            )
            .setMediaSourceFactory(
                DefaultMediaSourceFactory(context)
                    .setDataSourceFactory(
                        DefaultDataSource.Factory(
                            context,
                            DefaultHttpDataSource.Factory()
                                .setConnectTimeoutMs(60_000)
                                .setReadTimeoutMs(60_000)
                        )
                    )
            )
            .setSeekBackIncrementMs(config.defaultIncrement)
            .setSeekForwardIncrementMs(config.defaultIncrement)
            .build()
            .apply {
                // Loops the current item whenever it reaches its end.
                repeatMode = Player.REPEAT_MODE_ONE
            }

    fun Stream.buildMediaItem(): MediaItem {
        // Formats not listed map to an empty string, which leaves the MIME type unset below, so
        // the player infers the type from the URI.
        val mimeType = when (streamFormat) {
            StreamType.DASH -> MimeTypes.APPLICATION_MPD
            StreamType.HLS -> MimeTypes.APPLICATION_M3U8
            StreamType.TS -> MimeTypes.VIDEO_MP2T
            StreamType.SMOOTH_STREAMING -> MimeTypes.APPLICATION_SS
            else -> ""
        }

        val builder = MediaItem.Builder()
            .setUri(data)

        if (mimeType.isNotEmpty()) {
            builder.setMimeType(mimeType)
        }

        // DRM is configured only when the stream's auth differs from StreamAuth.empty(); Widevine
        // licenses are then requested from serverUrl, with the authorization value sent as a
        // request header.
        if (drmDetails != StreamAuth.empty()) {
            builder.setDrmConfiguration(
                MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                    .setLicenseUri(drmDetails.serverUrl)
                    .setMultiSession(true)
                    .setLicenseRequestHeaders(
                        mapOf("x-keyos-authorization" to drmDetails.authorization)
                    )
                    .build()
            )
        }

        return builder.build()
    }

    override val duration: Long
        get() = player?.duration ?: 0
    override val position: Long
        get() = player?.currentPosition ?: 0

    override fun listenCurrentPosition(interval: Duration): Flow<Long> = flow {
         // The player is captured once, when collection starts; with no player, the flow completes
         // without emitting anything.
         val player = player?:  return@flow
            // Runs until the collector is cancelled, emitting the position in milliseconds only
            // while playing and waiting one interval between checks.
            while (true) {
                if (isPlaying) {
                    emit(player.currentPosition)
                }
                delay(interval)
            }
    }
}
