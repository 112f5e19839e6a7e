/*
 * Defines a sealed set of events for the expanded EPG screen, where each event is either a
 * payload-free data object or a data class carrying what its receiver needs; because the interface
 * is sealed, a when over it can cover every case without an else branch.
 */
package com.lorbetor.features.epg.presentation.viewmodel

import unnamed.CreditCard
import unnamed.Channel
import unnamed.DeviceInfo
import unnamed.EpgProgram
import unnamed.Package
import unnamed.Stream

sealed interface ExpandedEpgEvents {
    /**
     * autoPlay is true unless the sender passes false explicitly.
     */
    data class EpgsChanged(val autoPlay: Boolean = true) : ExpandedEpgEvents
    data object ScrollToCurrentProgram : ExpandedEpgEvents
    data class RecordingStreamLoaded(
        val stream: Stream,
        val channel: Channel,
        val epgProgram: EpgProgram
    ) : ExpandedEpgEvents

    data class DVRServiceNotAvailable(
        val channel: Channel,
        val epgProgram: EpgProgram
    ) : ExpandedEpgEvents

    data object RecordingScheduled : ExpandedEpgEvents
    data class RecordingCanceled(val epgProgram: EpgProgram) : ExpandedEpgEvents
    data object FavoritesUpdated : ExpandedEpgEvents

    /**
     * Both lists are carried as given; nothing here requires them to be non-empty or of matching
     * length.
     */
    data class ConfirmSubscriptionData(
        val channelPackage: Package,
        val paymentInformation: List<CreditCard>,
        val channelsLogos: List<String>
    ) : ExpandedEpgEvents

    data class PlayNow(
        val pkg: Package,
        val channel: Channel,
        val epgProgram: EpgProgram
    ) : ExpandedEpgEvents

    data class PlayEpg(
        val channel: Channel,
        val epgProgram: EpgProgram
    ) : ExpandedEpgEvents

    data class PlayNowError(val error: EpgError) : ExpandedEpgEvents
    /**
     * Carries the same three values as PlayNow, so a receiver can treat both cases with one
     * package, channel and program.
     */
    data class PlayNowUnavailable(
        val pkg: Package,
        val channel: Channel,
        val epgProgram: EpgProgram
    ) : ExpandedEpgEvents

    data object VidgoSelected : ExpandedEpgEvents

    data object SlingSelected : ExpandedEpgEvents
    data object RecordingStopped : ExpandedEpgEvents
    data object SameDeviceSelected : ExpandedEpgEvents
    /**
     * As a data class, two events holding equal device lists compare equal.
     */
    data class MultipleDevicesFound(val devices: List<DeviceInfo>) : ExpandedEpgEvents
}
