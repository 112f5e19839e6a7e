package unnamed

enum class RecordingStatus {
    UNKNOWN,
    PENDING,
    SCHEDULED,
    RECORDING,
    RECORDED,
}
