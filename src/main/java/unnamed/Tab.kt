package unnamed

/**
 * The two lists of a service's view-all screen.
 */
enum class Tab {
    MOVIES,
    TV_SHOWS
}
