package unnamed

/** What the channel detail opened from search offers for its program. */
enum class ContentAction {
    WATCH_NOW,
    SUBSCRIBE,
    DVR,
    LEARN_MORE,
}
