/*
 * Serializable search result with defaults for every field.
 */
package unnamed

import java.io.Serializable

data class SearchContent(
val bgImage: String = "",
val description: String = "",
val firstAired: String = "",
val id: Int = 0,
val image: String = "",
val imdbRating: Double = 0.0,
val isTrending: Boolean = false,
val modes: SearchModes = SearchModes(),
val name: String = "",
val popularity: Float = 0.0f,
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
val weight: Int = 0
): Serializable{
    /**
     * Computed at construction from type and true only for "vod_show" or "vod_movie". As a body
     * property it is left out of equals, hashCode and toString, but copy recomputes it.
     */
    val vodType: Boolean = type == "vod_show" || type == "vod_movie"
    fun image(): String {
        return this.image
    }
    fun modes(): SearchModes {
        return this.modes
    }
    fun slug(): String {
        return this.slug
    }
    fun isVod(): Boolean {
        return this.vodType
    }

    companion object{
        /**
         * Shared instance in which all fields hold their defaults.
         */
        val default: SearchContent = SearchContent()
    }
}
