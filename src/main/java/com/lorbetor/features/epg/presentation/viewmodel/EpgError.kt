/*
 * Closed set of payload-free failure kinds for favorite changes and recording schedule or stop.
 */
package com.lorbetor.features.epg.presentation.viewmodel

sealed class EpgError {
    data object RemoveFavoriteError : EpgError()
    data object AddFavoriteError : EpgError()
    data object ScheduleRecordingError : EpgError()
    data object StopRecordingError : EpgError()
}
