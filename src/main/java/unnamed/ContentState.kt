package unnamed

import java.io.Serializable
import remote.models.ApiCarousel
import remote.models.ApiCarouselItem
import remote.models.ApiContent
import remote.models.ApiMoviesResult
import remote.models.ApiRating
import remote.models.ApiRelatedShow

/** A front page of movies or shows: its slider and its rows. */
data class ContentState(
    val slider: SliderContent = SliderContent.empty(),
    val rows: List<ContentSection> = emptyList(),
) : Serializable

/** A row of titles with its title and its view-more link. */
data class ContentSection(
    val title: String = "",
    val slug: String = "",
    val link: String = "",
    val items: List<CarouselItem> = emptyList(),
) : Serializable {
    /** A row with a view-more link can show more than it holds. */
    val expandable: Boolean
        get() = link.isNotEmpty()
}

data class Rating(
    val slug: String = "",
    val name: String = "",
) : Serializable

/** Maps a front page; the Boolean of the pair tells whether a next page exists. */
fun ApiContent.toContentState(): Pair<ContentState, Boolean> = ContentState(
    slider = SliderContent(items = slider.orEmpty().flatMap { it.items.orEmpty() }.map { it.toSliderItem() }),
    rows = carousels.orEmpty().map { it.toContentSection() },
) to (next != null)

fun ApiCarousel.toContentSection(): ContentSection = ContentSection(
    title = title ?: name.orEmpty(),
    slug = slug.orEmpty(),
    link = viewMoreLinkString.orEmpty(),
    items = items.orEmpty().map { it.toCarouselItem() },
)

fun ApiCarouselItem.toCarouselItem(): CarouselItem = CarouselItem(
    id = id ?: 0,
    slug = slug.orEmpty(),
    name = name.orEmpty(),
    image = image.orEmpty(),
    description = description.orEmpty(),
    rating = rating.orEmpty(),
    type = type.orEmpty(),
    ratingName = ratingName.orEmpty(),
    modes = modes?.toModesInfo() ?: ModesInfo.DEFAULT,
    imdbRating = imdbRating ?: 0.0,
    weight = weight ?: 0,
    flags = flags?.toContentFlags() ?: ContentFlags.DEFAULT,
    tileLogo = tileLogo.orEmpty(),
    viewMoreLink = viewMoreLink.orEmpty(),
)

fun ApiMoviesResult.toCarouselItem(): CarouselItem = CarouselItem(
    id = id ?: 0,
    slug = slug.orEmpty(),
    name = name.orEmpty(),
    image = image.orEmpty(),
    description = description.orEmpty(),
    rating = rating.orEmpty(),
    type = type.orEmpty(),
    ratingName = ratingName.orEmpty(),
    modes = modes?.toModesInfo() ?: ModesInfo.DEFAULT,
    imdbRating = imdbRating ?: 0.0,
    weight = weight ?: 0,
    flags = flags?.toContentFlags() ?: ContentFlags.DEFAULT,
)

/** A related movie or show: a one-item section named after it. */
typealias RelatedShow = ContentSection

/** A related title becomes a one-item section named after it. */
fun ApiRelatedShow.toDomain(): ContentSection = ContentSection(
    title = name.orEmpty(),
    slug = slug.orEmpty(),
    items = listOf(CarouselItem(id = id ?: 0, slug = slug.orEmpty(), name = name.orEmpty(), image = image.orEmpty(), type = type.orEmpty())),
)

fun ApiRating.toDomain(): Rating = Rating(slug = slug.orEmpty(), name = name.orEmpty())
