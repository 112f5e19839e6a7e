package unnamed

/** The broadcast standard a tuner channel is received with. */
enum class BroadcastStandard {
    ATSC,
    ATSC3,
    UNKNOWN,
}
