/*
 * Holds the fields of one favorite entry, each with a default, plus a VOD flag derived from its
 * type string.
 */
package unnamed

data class ShowFavorite(
    val bgImage: String = "",
    val description: String = "",
    val firstAired: String = "",
    val id: Int = 0,
    val image: String = "",
    val imdbRating: Double = 0.0,
    val isTrending: Boolean = false,
    val modes: ContentCredits = ContentCredits.DEFAULT,
    val name: String = "",
    val popularity: Float = 0f,
    val rating: String = "",
    val ratingName: String = "",
    val runtime: Int = 0,
    val slug: String = "",
    val subscribedUserOnly: Boolean = false,
    val trendingWeight: Int = 0,
    val type: String = "",
    val url: String = "",
    val webFree: Boolean = false,
    val webPaid: Boolean = false,
    val weight: Int = 0,
) {
    /**
     * True only when type is exactly vod_show or vod_movie. Declared in the body, so it is left
     * out of equals, hashCode and toString, and copy recomputes it from the new type.
     */
    val isVodItem: Boolean = type == "vod_show" || type == "vod_movie"

    companion object {
        /**
         * Passes all 21 arguments by position with the same values as the parameter defaults, so
         * it equals ShowFavorite().
         */
        val DEFAULT = ShowFavorite(
            "",
            "",
            "",
            0,
            "",
            0.0,
            false,
            ContentCredits.DEFAULT,
            "",
            0f,
            "",
            "",
            0,
            "",
            false,
            0,
            "",
            "",
            false,
            false,
            0,
        )
    }
}
