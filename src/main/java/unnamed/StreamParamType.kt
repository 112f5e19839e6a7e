package unnamed

/** Which content's ad parameters are asked for; [path] is its segment of the parameters URL. */
enum class StreamParamType(val path: String) {
    CHANNELS("channels"),
    MOVIES("movies"),
    SHOWS("shows"),
}
