/*
 * Holds the full details of one title as a serializable value. Every field has a default, so
 * ContentDetail() and EMPTY give a blank record. toSummary narrows the record to a Favorite.
 */
package unnamed

import java.io.Serializable

data class ContentDetail(
    val id: Int = 0,
    val slug: String = "",
    val name: String = "",
    val image: String = "",
    val bgImage: String = "",
    val description: String = "",
    val runtime: Int = 0,
    val genres: List<Genre> = emptyList(),
    val season: List<SeasonInfo> = emptyList(),
    val modes: ModesInfo = ModesInfo(),
    val imdbRating: String = "",
    val rating: String = "",
    val media: Media = Media.EMPTY,
    val cast: Cast = Cast.EMPTY,
    val releaseYear: String = "",
    val networkName: String = "",
    val upgradeRequired: Boolean = false,
    val flags: ContentFlags = ContentFlags.EMPTY
) : Serializable {

    /**
     * Passes image as both image and logo. bgImage, genres, season, cast and the remaining fields
     * are dropped from the summary.
     */
    fun toSummary(): Favorite = Favorite(
        slug = slug,
        name = name,
        image = image,
        logo = image,
        rating = rating,
        runtime = runtime,
        description = description
    )

    companion object {
        val EMPTY: ContentDetail = ContentDetail()
    }
}
