package unnamed

/** The favorites data sets kept in the local cache. */
enum class FavoriteType {
    CHANNELS,
    CHANNEL,
    MOVIES,
    TV_SHOWS,
    NETWORKS,
    MOVIE_GENRES,
    UNKNOWN,
}
