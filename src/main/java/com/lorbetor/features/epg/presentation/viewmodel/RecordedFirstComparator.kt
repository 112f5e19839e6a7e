package com.lorbetor.features.epg.presentation.viewmodel

import unnamed.RecordingStatus
import unnamed.Recording

// Recordings that are already recorded sort after the others.
class RecordedFirstComparator : Comparator<Recording> {
    /**
     * compareValues orders false before true, so a RECORDED item compares greater and lands after
     * every other status.
     */
    override fun compare(a: Recording, b: Recording) =
        compareValues(
            a.status == RecordingStatus.RECORDED,
            b.status == RecordingStatus.RECORDED
        )
}
