/*
 * A player listener that reports total seconds watched and can reset that count.
 */
package com.lorbetor.uiLogic.videoPlayer

interface StreamTimeWatcher : VideoPlayer.VideoPlayerListener {
    val totalTimeWatchedInSeconds: Int
    fun reset()
}
