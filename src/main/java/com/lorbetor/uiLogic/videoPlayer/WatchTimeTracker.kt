/*
 * Measures how long a VideoPlayer plays by registering as its listener and summing the intervals
 * between start and stop callbacks. The total adds those finished intervals to the current one,
 * which counts only while the player reports that it is playing.
 */
package com.lorbetor.uiLogic.videoPlayer

import unnamed.millisToSeconds

class WatchTimeTracker(private val player: VideoPlayer) : StreamTimeWatcher {

    private var startMillis: Long = 0L
    private var accumulatedMillis: Long = 0L

    init {
        player.addListener(this)
    }

    private fun now(): Long = System.currentTimeMillis()

    private fun currentSessionSeconds(): Int =
        if (player.isPlaying) ((now() - startMillis)).millisToSeconds() else 0

    private fun accumulatedSeconds(): Int =
        accumulatedMillis.millisToSeconds()

    override val totalTimeWatchedInSeconds: Int
        get() = accumulatedSeconds() + currentSessionSeconds()

    // Starts a session when playback begins and adds its length when playback stops.
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            startMillis = now()
        } else {
            accumulatedMillis += now() - startMillis
        }
    }

    override fun reset() {
        // Only the finished sum is cleared; a session in progress keeps its start time.
        accumulatedMillis = 0L
    }
}
