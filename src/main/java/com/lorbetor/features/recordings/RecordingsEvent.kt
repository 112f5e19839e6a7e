/*
 * Sealed set of recordings outcomes, so a when over them is exhaustive: an available package slug,
 * an unavailable package or loaded stream with channel and program, deletion, or invalid channel.
 */
package com.lorbetor.features.recordings

import unnamed.Channel
import unnamed.EpgProgram
import unnamed.Package
import unnamed.Stream

sealed interface RecordingsEvent {
    data class PackageAvailable(val slug: String) : RecordingsEvent
    data class PackageUnavailable(val pkg: Package, val channel: Channel, val epgProgram: EpgProgram) : RecordingsEvent
    data class StreamLoaded(val stream: Stream, val channel: Channel, val epgProgram: EpgProgram) : RecordingsEvent
    data object RecordingDeleted : RecordingsEvent
    data object InvalidChannel : RecordingsEvent
}
