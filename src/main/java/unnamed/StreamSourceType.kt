package unnamed

/** Where a stream is played from when it is not the web backend's. */
enum class StreamSourceType {
    NONE,
    TOLKA,
}
