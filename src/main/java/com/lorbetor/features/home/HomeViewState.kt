/*
 * Immutable home screen snapshot: channel, program, loading and error status, player settings,
 * guide visibility and sweepstakes text. It starts in the loading state with the guide shown.
 */
package com.lorbetor.features.home

import unnamed.Channel
import unnamed.DateFormatSpec
import unnamed.EpgProgram
import unnamed.convertDateFormat

data class HomeViewState(
    val channel: Channel = Channel.empty(),
    val epg: EpgProgram = EpgProgram.getDefault(),
    val isLoading: Boolean = true,
    val playerState: HomePlayerState = HomePlayerState.getDefault(),
    val error: String = "",
    val shouldShowChannelGuide: Boolean = true,
    val sweepstakesTimedValue: String = "",
) {
    /**
     * Recomputed on every read: it converts the program's start and end times from ISO 8601 to
     * AM/PM form and joins them with " - ".
     */
    val airTimeRange: String
        get() = "${epg.startTime.convertDateFormat(DateFormatSpec.ISO_8601, DateFormatSpec.AM_PM)} - ${
            epg.endTime.convertDateFormat(DateFormatSpec.ISO_8601, DateFormatSpec.AM_PM)
        }"

    companion object {
        private val DEFAULT = HomeViewState()
        fun getDefault(): HomeViewState {
            return DEFAULT
        }
    }
}
