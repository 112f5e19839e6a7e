package unnamed

/** What a network's view-more page lists: its movies or its TV shows. */
enum class NetworkContentType {
    MOVIES,
    TV_SHOWS,
}
