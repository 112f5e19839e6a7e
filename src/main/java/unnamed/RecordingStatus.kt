package unnamed

/** [label] is the text of the recording badge; UNKNOWN shows none. */
enum class RecordingStatus(val label: String) {
    UNKNOWN(""),
    PENDING("Pending"),
    SCHEDULED("Scheduled"),
    RECORDING("Recording"),
    RECORDED("Recorded"),
}
