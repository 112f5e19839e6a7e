/*
 * Defines a playback backend: transport controls, orientation and subtitle switches, volume, and
 * position reported as a flow sampled at a chosen interval. VideoPlayerView calls init with its
 * own container and controls binding before play, then registers listeners to hear play-state
 * changes, end of playback and errors.
 */
package com.lorbetor.uiLogic.videoPlayer

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lorbetor.uiLogic.videoPlayer.models.PlayerConfig
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import unnamed.ChannelStream

interface VideoPlayer {

    val position: Long
    val duration: Long
    val isPlaying: Boolean
    var volume: Float
    fun landscape()
    fun portrait()
    fun showSubtitle()
    fun hideSubtitle()
    fun pause()
    fun resume()
    fun stop()
    fun release()
    fun seekForward()
    fun seekBack()
    fun seekTo(position: Long)

    // Default implementation clears whatever views the container already holds.
    fun init(viewGroup: ViewGroup, config: PlayerConfig, controlsLayout: ViewBinding?) {
        viewGroup.removeAllViews()
    }

    fun play()
    fun play(stream: ChannelStream)
    fun addListener(listener: VideoPlayerListener)
    fun listenCurrentPosition(updateFrequency: Duration): Flow<Long>

    val currentPositionInSeconds: Long

    interface VideoPlayerListener {
        fun onIsPlayingChanged(isPlaying: Boolean)
        /**
         * Only onIsPlayingChanged must be implemented; the end and error callbacks do nothing by
         * default.
         */
        fun onPlaybackEnded() {}
        fun onPlayerError(error: PlayerError) {}
    }

}
