/*
 * Plays streams through a PlaybackController that draws onto a SurfaceView placed full size inside
 * the host ViewGroup, with optional control views added on top. init must run first, because it
 * sets the lateinit view, context, AV source and broadcast receiver fields and registers the
 * surface callback. The player itself is created only once the surface exists, so play retries
 * with growing delays until both are present. The player's connect, end, position and resize
 * callbacks update the paused flag and position, and are mostly posted to the main thread before
 * reaching the listener set. Receiver events are passed on to the player.
 */
package com.lorbetor.uiLogic.videoPlayer

import android.content.Context
import android.os.HardwarePropertiesManager
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lorbetor.uiLogic.videoPlayer.models.PlayerConfig
import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.tasks.OnSuccessListener
import com.syvanex.android_library.SDAVSource
import com.syvanex.android_library.SDBroadcastReceiver
import com.syvanex.android_library.SDBroadcastReceiverEvents
import com.syvanex.android_library.SDPlayerEvents
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.AppLogger
import unnamed.MainThreadScheduler
import unnamed.PlaybackController
import unnamed.Stream

class VideoPlayerImpl : VideoPlayer, SDPlayerEvents, SDBroadcastReceiverEvents {

    private lateinit var surfaceView: SurfaceView

    private lateinit var avSource: SDAVSource
    private lateinit var broadcastReceiver: SDBroadcastReceiver

    private lateinit var context: Context

    private var surface: Surface? = null

    private var surfaceHolder: SurfaceHolder? = null

    private var player: PlaybackController? = null

    private var viewGroup: ViewGroup? = null

    private var currentStream: Stream? = null
    /**
     * Number of delayed retries already scheduled for the current play attempt. It goes back to 0
     * when playback starts or when the retries run out.
     */
    private var retryCount = 0

    /**
     * retryCount is raised before the shift, so the waits are 500 × 2 = 1000, then 2000, then 4000
     * ms. The fourth failing call gives up, about 7 s after the first.
     */
    private val maxRetries = 3
    private val retryDelayMs = 500L

    /**
     * A StateFlow keeps only the latest value, so slow collectors skip intermediate positions, and
     * tryEmit on it never fails.
     */
    private val positionFlow: MutableStateFlow<Long> = MutableStateFlow(0L)

    override var position = 0L
        private set

    private var paused = true

    private val surfaceCallback = SurfaceCallback()

    private var config = PlayerConfig.defaultConfig()
    private var deviceConfig = PlayerConfig.defaultConfig()

    /**
     * A set, so adding the same listener twice still gives one callback per event.
     */
    private val listeners = mutableSetOf<VideoPlayer.VideoPlayerListener>()

    /**
     * Both fields are filled only by SurfaceCallback.surfaceCreated, so this stays false until the
     * view's surface has been created.
     */
    fun isReady(): Boolean {
        return (surface != null && player != null)
    }

    override fun init(viewGroup: ViewGroup, config: PlayerConfig, controls: ViewBinding?) {
        super.init(viewGroup, config, controls)

        this.config = config
        this.viewGroup = viewGroup
        this.deviceConfig = config
        this.context = viewGroup.context

        surfaceView = SurfaceView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        // Views are drawn in the order they are added, so the controls root lands above the video
        // surface.
        viewGroup.addView(surfaceView)
        controls?.let { viewGroup.addView(it.root) }

        // The success listener hands its attestation response to onSafetyNetSuccess.
        avSource = SDAVSource(context, OnSuccessListener<SafetyNetApi.AttestationResponse> { onSafetyNetSuccess(it) })
        broadcastReceiver = SDBroadcastReceiver(this, context).apply {
            registerReceivers()
        }

        surfaceView.holder.addCallback(surfaceCallback)
    }

    /**
     * currentStream is stored only on this ready branch, so a stream that never started is not
     * replayed by play().
     */
    override fun play(stream: Stream) {
        if (isReady()) {
            retryCount = 0
            player?.connect(listOf(stream.data))
            currentStream = stream
        } else {
            if (retryCount < maxRetries) {
                retryCount++
                // Surface or player not ready yet: retry with exponential backoff
                MainThreadScheduler.postDelayed(retryDelayMs * (1 shl retryCount)) {
                    play(stream)
                }
            } else {
                AppLogger.logWarning("Failed to start playback after $maxRetries attempts.")
                retryCount = 0

                // Posted so listeners get the failure on the main thread, just as they get the
                // end-of-stream errors.
                MainThreadScheduler.post { notifyRetryFailed() }
            }
        }
    }

    override fun pause() {
        // Listeners hear of the stop only when playback was on.
        val wasPlaying = !paused
        paused = true
        player?.queuePause(0)
        if (wasPlaying) notifyNotPlaying()
    }

    /**
     * Unlike pause, this notifies listeners even when playback was already running.
     */
    override fun resume() {
        paused = false
        player?.queuePause(0)
        notifyPlaying()
    }

    /**
     * Sets paused but sends no listener notification, so listeners keep the last playing state
     * they were given.
     */
    override fun stop() {
        paused = true
        player?.queueUrls(0)
    }

    /**
     * The increment is divided by 1000 with integer division before it is added. For example,
     * position 120 with defaultIncrement 10000 seeks to 130, and an increment below 1000 gives a
     * step of 0.
     */
    override fun seekForward() {
        player?.queueCommand(0, position.toInt() + (config.defaultIncrement.toInt() / 1000))
    }

    override fun seekBack() {
        player?.queueCommand(0, position.toInt() - (config.defaultIncrement.toInt() / 1000))
    }

    /**
     * The Long is cut to Int by toInt. The parameter hides the position property of the same name.
     */
    override fun seekTo(position: Long) {
        player?.queueCommand(0, position.toInt())
    }

    /**
     * With surface and surfaceHolder cleared, isReady turns false. Later play calls then take the
     * retry path, and the next surfaceCreated sees a changed holder and builds a new controller.
     */
    override fun release() {
        player?.stopThread()
        broadcastReceiver.context.unregisterReceiver(broadcastReceiver)
        surface = null
        surfaceHolder = null
    }

    /**
     * Returns the host group passed to init, not the SurfaceView.
     */
    override fun display_view(): View? {
        return viewGroup
    }

    override fun addListener(listener: VideoPlayer.VideoPlayerListener) {
        listeners.add(listener)
    }

    override val duration: Long
        get() = getRecordingLength()

    override val currentPositionInSeconds: Long
        get() = 0

    override var volume: Float
        get() = 0f
        set(value) {}

    override fun hw_is_tv(): Boolean {
        return deviceConfig.isTv
    }

    override fun landscape() {
    }

    override fun portrait() {
    }

    override fun parental_rating_data(data: String?) {
    }

    override fun showSubtitle() {
    }

    override fun hideSubtitle() {
    }

    override fun keep_display_on(keepOn: Boolean) {
    }

    /**
     * Does nothing until a play(stream) call has reached the ready branch.
     */
    override fun play() {
        currentStream?.let { play(it) } ?: return
    }

    // This depends only on the paused flag, which pause, resume, stop, onPlayerConnected and
    // onPlayerEOS set.
    override val isPlaying: Boolean
        get() = !paused

    /**
     * updateFrequency is not used, and every caller gets the same shared flow.
     */
    override fun listenCurrentPosition(updateFrequency: Duration): Flow<Long> {
        return positionFlow
    }

    override fun onSubtitleTrackChange(trackName: String?) {
    }

    override fun onAudioFormatChange(channelCount: Int, sampleRate: Int) {
    }

    override fun onSubtitleSendDataTTML(data: String?) {
    }

    override fun onVideoFormatChange(width: Int, height: Int) {
    }

    override fun drm_supported(): Int {
        return -1
    }

    /**
     * Type 0 and source 0 are the CPU and current-temperature constants of
     * HardwarePropertiesManager. The first Float is cut to Int and then to Byte, which wraps above
     * 127 (130.5 becomes -126). An empty array makes first() throw, and a denied service call
     * throws too; both are caught, leaving 0.
     */
    override fun system_temperature(): Byte {
        var result: Byte = 0
        try {
            val systemService = (this.context.getSystemService("hardware_properties") as HardwarePropertiesManager)
            val deviceTemperatures = systemService.getDeviceTemperatures(0, 0)

            result = deviceTemperatures.map { it.toInt().toByte() }.first()
        } catch (ex: Throwable) {
            AppLogger.logError("Could not get the system temperature. ex: $ex")
        }

        return result
    }

    /**
     * The flag changes right away, while the listener call is posted to the main thread.
     */
    override fun onPlayerConnected() {
        paused = false

        MainThreadScheduler.post {
            notifyPlaying()
        }
    }

    /**
     * wasPlaying is read before paused is set, so listeners hear "not playing" only on a real
     * change. The error is classified after that.
     */
    override fun onPlayerEOS(serial: Int, errorMessage: String?) {
        val wasPlaying = !paused
        paused = true
        MainThreadScheduler.post {
            if (wasPlaying) notifyNotPlaying()
            handleEosError(errorMessage)
        }
    }

    /**
     * Only position is kept. The duration, serial and seekable values are dropped.
     */
    override fun onPlayerSendPosition(serial: Int, duration: Long, position: Long, seekable: Long) {
        this.position = position
        positionFlow.tryEmit(position)
    }

    /**
     * The layout change is posted to the main thread, where view properties are changed.
     */
    override fun onVideoWindowResize(scaleWidth: Int, scaleHeight: Int) {
        MainThreadScheduler.post {
            resizeSurfaceView(scaleWidth, scaleHeight)
        }
    }

    /**
     * Does nothing while no player exists yet. Errors from the player are logged and not thrown
     * back to the receiver.
     */
    override fun sdbr_hdmi_audio_changed() {
        try {
            player?.sdbr_hdmi_audio_changed()
        } catch (ex: Throwable) {
            AppLogger.logError("Could not run on hdmi audio changed. ex: $ex")
        }
    }

    override fun sdbr_volume_changed() {
        try {
            player?.sdbr_volume_changed()
        } catch (ex: Throwable) {
            AppLogger.logError("Could not run on volume changed. ex: $ex")
        }
    }

    override fun sdbr_audio_out_changed() {
        try {
            player?.sdbr_audio_out_changed()
        } catch (ex: Throwable) {
            AppLogger.logError("Could not run on audio out changed. ex: $ex")
        }
    }

    /**
     * A value stored under a type other than Long fails the as? cast and counts as 0. End 5000 and
     * start 2000 give 3000, and a missing end with start 2000 gives -2000.
     */
    fun getRecordingLength(): Long {
        val endTime = config.metadata["recordingEndTime"] as? Long ?: 0L
        val startTime = config.metadata["recordingStartTime"] as? Long ?: 0L
        return endTime - startTime
    }

    /**
     * The raw sizes replace the MATCH_PARENT params, and assigning layoutParams again makes the
     * view lay out anew.
     */
    private fun resizeSurfaceView(width: Int, height: Int) {
        val params = surfaceView.layoutParams

        params.width = width
        params.height = height

        surfaceView.layoutParams = params
    }

    private fun onSafetyNetSuccess(result: SafetyNetApi.AttestationResponse) {
    }

    private fun handleEosError(errorMessage: String?) {
        // Newlines are dropped and case is folded, so "ALL TUNERS IN USE\n" matches. A null
        // message or any other text ends playback.
        val formattedErrorMessage = errorMessage?.replace("\n", "")?.lowercase()

        if (formattedErrorMessage == "All Tuners In Use".lowercase()) {
            notifyAllTunersInUse()
        } else {
            notifyPlaybackEnded()
        }
    }

    /**
     * Each notify method calls listeners on the caller's thread. That thread is the main thread
     * for posted calls, but whatever thread calls pause or resume.
     */
    private fun notifyAllTunersInUse() {
        for (listener in listeners) {
            listener.onPlayerError(PlayerError.AllTunersInUse)
        }
    }

    private fun notifyRetryFailed() {
        for (listener in listeners) {
            listener.onPlayerError(PlayerError.GenericError("Failed to start playback after $maxRetries attempts."))
        }
    }

    private fun notifyPlaying() {
        for (listener in listeners) {
            listener.onIsPlayingChanged(true)
        }
    }

    private fun notifyNotPlaying() {
        for (listener in listeners) {
            listener.onIsPlayingChanged(false)
        }
    }

    private fun notifyPlaybackEnded() {
        for (listener in listeners) {
            listener.onPlaybackEnded()
        }
    }

    inner class SurfaceCallback : SurfaceHolder.Callback {
        /**
         * The first call always finds a change, because the stored holder starts out null. A later
         * call with the same holder and surface keeps the existing player.
         */
        override fun surfaceCreated(holder: SurfaceHolder) {
            val tmpHolder = surfaceHolder
            val tmpSurface = surface

            surfaceHolder = holder
            surface = surfaceHolder?.surface

            val areHoldersEqual = tmpHolder == surfaceHolder
            val areSurfacesTheSame = tmpSurface == holder.surface

            if (areHoldersEqual && areSurfacesTheSame) {
                return
            }

            val playerController = PlaybackController()

            // Needs avSource and broadcastReceiver from init, which is why the callback is
            // registered last there.
            playerController.setup(context, avSource, surface, this@VideoPlayerImpl, false, broadcastReceiver)

            player = playerController
        }

        /**
         * Any change of size or format asks the player to redraw the video.
         */
        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            player?.requestVideoRefresh(0)
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
        }
    }

}
