package unnamed

/**
 * The two tabs of the recordings and favorites panel.
 */
enum class RecordingTab {
    RECORDINGS,
    FAVORITES,
}
