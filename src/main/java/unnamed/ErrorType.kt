package unnamed

/** Which action an error on the recordings and favorites screens comes from. */
enum class ErrorType {
    GENERIC,
    PLAY,
    WATCH_NOW,
    ADD_FAVORITE_ERROR,
    REMOVE_FAVORITE_ERROR,
    ADD_SUBSCRIPTION,
    REMOVE_SUBSCRIPTION,
    SCHEDULE_RECORDING_ERROR,
    STOP_RECORDING_ERROR,
}
