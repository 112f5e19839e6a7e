package unnamed

/**
 * The app's sections as the left menu names them: [slug] is the menu item's slug, [screenName] the
 * name the section is reported under. ChannelType is the same enum under another name.
 */
enum class ContentType(val slug: String) {
    CHANNELS("channels"),
    CHANNEL("channel"),
    MOVIES("movies"),
    TV_SHOW("tv-shows"),
    SHOWS("shows"),
    VODMovie("vod-movies"),
    VODShow("vod-shows"),
    VIDEO("video"),
    SPORT("sports"),
    SUBSCRIPTIONS("you-bundle"),
    COMMUNITY("community"),
    MY_FAVORITES("favorites"),
    ACCOUNT("account"),
    PPV("ppv"),
    NONE("");

    val value: String
        get() = slug

    val screenName: String
        get() = slug

    companion object {
        /** Throws IllegalArgumentException for a slug no section has. */
        fun valueFrom(slug: String): ContentType =
            entries.firstOrNull { it != NONE && it.slug == slug }
                ?: throw IllegalArgumentException("Unknown content type: $slug")

        fun isSupported(slug: String): Boolean = entries.any { it != NONE && it.slug == slug }
    }
}

/** The two kinds of on-demand content: movies and TV shows. */
enum class ContentType2 {
    MOVIES,
    TV_SHOW,
}

typealias ChannelType = ContentType

typealias LeftMenuItemType = ContentType
