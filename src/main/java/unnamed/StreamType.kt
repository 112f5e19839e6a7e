package unnamed

/**
 * What a stream or favorite is: its [value] is the type sent to the favorites endpoints; the
 * stream formats (DASH, HLS...) are read from a stream's format.
 */
enum class StreamType(val value: String) {
    CHANNEL("channel"),
    MOVIE("movie"),
    SHOW("show"),
    NETWORK("tvnetwork"),
    MOVIE_GENRE("moviegenre"),
    VOD_MOVIE("vod_movie"),
    VOD_SHOW("vod_show"),
    NONE(""),
    DASH("dash"),
    HLS("hls"),
    TS("ts"),
    SMOOTH_STREAMING("smooth_streaming"),
    UNKNOWN("unknown"),
}
