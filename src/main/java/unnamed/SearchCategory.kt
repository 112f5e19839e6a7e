package unnamed

/** The kinds of search results, each a tab of the search screen, by the type the backend names. */
enum class SearchCategory(val slug: String) {
    CHANNELS("channels"),
    MOVIES("movies"),
    SHOWS("shows"),
    ACTORS("actors");

    companion object {
        fun from(type: String): SearchCategory? = entries.firstOrNull { it.slug == type }
    }
}

/** The result kind a search's metadata entry counts; null for a kind the screen has no tab for. */
val SearchItem.category: SearchCategory?
    get() = SearchCategory.from(type)
