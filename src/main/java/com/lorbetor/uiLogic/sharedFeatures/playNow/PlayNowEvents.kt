/*
 * Sealed set of play-now outcomes: an error carrying its ErrorType, and recording scheduled or
 * stopped, each carrying its EpgProgram.
 */
package com.lorbetor.uiLogic.sharedFeatures.playNow

import unnamed.EpgProgram
import unnamed.ErrorType

sealed interface PlayNowEvents {
	data class Error(
		val error: ErrorType
	) : PlayNowEvents
	data class RecordingScheduled(val epgProgram: EpgProgram) : PlayNowEvents
	data class RecordingStopped(val epgProgram: EpgProgram) : PlayNowEvents
}
