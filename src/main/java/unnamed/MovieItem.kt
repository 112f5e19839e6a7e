/*
 * Holds one favorite title's details as a data class in which every field has a default, so a
 * record can be built by naming only the fields that are known. Two instances are equal only when
 * every constructor field matches, and isVod is worked out once, when the instance is constructed.
 */
package unnamed

data class MovieFavorite(
    val bcImage: String = "",
    val bgImage: String = "",
    val description: String = "",
    val flags: ContentFlags = ContentFlags.DEFAULT,
    val id: Int = 0,
    val image: String = "",
    val imdbRating: Double = 0.0,
    val isFree: Boolean = false,
    val isTrending: Boolean = false,
    val modes: ModesInfo = ModesInfo.DEFAULT,
    val name: String = "",
    val network: String = "",
    val networkName: String = "",
    val networkSlug: String = "",
    val popularity: Float = 0.000f,
    val rating: String = "",
    val ratingName: String = "",
    val releaseYear: Int = 0,
    val runtime: Int = 0,
    val slug: String = "",
    val subscribedUserOnly: Boolean = false,
    val trendingWeight: Int = 0,
    val type: String = "",
    val url: String = "",
    val weight: Int = 0,
) {
    // Derived from the type; not part of equals, hashCode or toString.
    val isVod: Boolean = type == "vod_show" || type == "vod_movie"

    /**
     * DEFAULT is a single shared instance, so comparing a value against it with == tells whether
     * every field still holds its default.
     */
    companion object {
        /**
         * Shared instance with every field at its default value.
         * */
        val DEFAULT = MovieFavorite()
    }
}
