package unnamed

/** The user's closed-caption choice. */
enum class SubtitleState {
    NONE,
    ENGLISH,
    SPANISH,
}
