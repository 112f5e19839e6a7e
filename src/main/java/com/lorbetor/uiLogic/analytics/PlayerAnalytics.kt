/*
 * Declares four no-argument callbacks for playback start, play, pause and resume.
 */
package com.lorbetor.uiLogic.analytics

interface PlayerAnalytics {

	fun onStarted()
	fun onPlayed()
	fun onPaused()
	fun onResumed()

}
