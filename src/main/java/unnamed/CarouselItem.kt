/*
 * Describes one serializable carousel tile; every field has a default, so an all-default instance
 * serves as the shared empty item.
 */
package unnamed

import java.io.Serializable

data class CarouselItem(
    val id: Int = 0,
    val slug: String = "",
    val name: String = "",
    val image: String = "",
    val description: String = "",
    val rating: String = "",
    val type: String = "", //type for content VOD/Show
    val ratingName: String = "",
    val modes: ContentCredits = ContentCredits(),
    val imdbRating: Double = 0.0,
    val weight: Int = 0,
    val flags: ContentFlags = ContentFlags(),
    val tileLogo: String = "",
    val viewMoreLink: String = "",
    val carouselType: CarouselType = CarouselType.CONTENT
): Serializable{
    /**
     * True only for the type codes "vod_show", "vod_movie" and "V"; any other code gives false.
     */
    fun isVodType(): Boolean {
        return type == "vod_show" || type == "vod_movie" || type == "V"
    }

    companion object {
        /**
         * One shared instance: empty() returns this same object rather than building a new one.
         */
        val EMPTY: CarouselItem = CarouselItem()
        fun empty(): CarouselItem = EMPTY
    }
}
