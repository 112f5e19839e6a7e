package com.lorbetor.uiLogic.sharedFeatures.playNow

import unnamed.EpgProgram
import unnamed.PlayError

/**
 * Sealed one-off outcomes; recording events identify the affected program.
 */
sealed interface PlayNowEvents {
	data class Error(
		val error: PlayError
	) : PlayNowEvents
	data class RecordingScheduled(val epgProgram: EpgProgram) : PlayNowEvents
	data class RecordingStopped(val epgProgram: EpgProgram) : PlayNowEvents
}
