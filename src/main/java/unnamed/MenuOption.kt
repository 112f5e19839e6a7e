package unnamed

/**
 * The screen a left-menu entry opens, known by the slug the left-menu endpoint gives it.
 */
enum class MenuOption(val slug: String) {
    NONE(""),
    CHANNELS("channels"),
    FEATURED_MOVIES_DEMAND("movies"),
    FEATURED_TV_DEMAND("shows"),
    SPORTS("sports"),
    PPV("ppv"),
    MY_FAVORITES("favorites"),
    SUBSCRIPTIONS("you-bundle"),
    COMMUNITY("community"),
    ACCOUNT("account");

    companion object {
        /**
         * Throws for a slug that names no option.
         */
        fun valueFrom(slug: String): MenuOption =
            entries.firstOrNull { it != NONE && it.slug == slug }
                ?: throw IllegalArgumentException("No menu option for slug $slug")
    }
}
