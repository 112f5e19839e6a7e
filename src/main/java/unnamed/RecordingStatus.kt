package unnamed

/**
 * [label] is the text of the recording badge; UNKNOWN shows none. Lists of recordings are sorted by
 * [priority]: running first, then scheduled, pending and finished ones.
 */
enum class RecordingStatus(val label: String, val priority: Int) {
    UNKNOWN("", 4),
    PENDING("Pending", 2),
    SCHEDULED("Scheduled", 1),
    RECORDING("Recording", 0),
    RECORDED("Recorded", 3),
}
