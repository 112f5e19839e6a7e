package unnamed

/** Which loading placeholder the guide shows; NONE when the guide is loaded. */
enum class PlaceholderCategory {
    NONE,
    PACKAGES;

    val isVisible: Boolean
        get() = this != NONE

    val isLoaded: Boolean
        get() = this == NONE
}
