package unnamed

import java.io.Serializable
import remote.models.ApiSlider
import remote.models.ApiSliderItem
import remote.models.ApiSliderItemType

/** The slider at the top of a page. SliderContent is the same model under another name. */
data class DomainSlider(
    val id: Int = 0,
    val name: String = "",
    val viewMoreLink: String = "",
    val items: List<SliderItem> = emptyList(),
) : Serializable {
    companion object {
        /**
         * empty() hands back this single shared instance instead of building a new one on each
         * call.
         */
        private val EMPTY = DomainSlider()
        fun empty(): DomainSlider = EMPTY
    }
}

typealias SliderContent = DomainSlider

fun ApiSlider.toDomainSlider(): DomainSlider = DomainSlider(
    id = id ?: 0,
    name = name.orEmpty(),
    viewMoreLink = viewMoreLink.orEmpty(),
    items = items.orEmpty().map { it.toSliderItem() },
)

/**
 * type keeps the enum constant's name, e.g. "VOD_MOVIE", while sliderItemType carries the mapped
 * ContentType; a null type gives "" and ContentType.NONE.
 */
fun ApiSliderItem.toSliderItem(): SliderItem = SliderItem(
    id = id ?: 0,
    name = name.orEmpty(),
    title = title.orEmpty(),
    description = description.orEmpty(),
    logo = logo.orEmpty(),
    slug = slug.orEmpty(),
    image = image.orEmpty(),
    type = type?.name.orEmpty(),
    buttonText = buttonText.orEmpty(),
    url = url.orEmpty(),
    metadata = metadata?.let {
        // Genres become their names and imdbRating its toString text; missing metadata falls back
        // to an empty list, two empty strings and a count of 0.
        SliderItemMetadata(it.genres.orEmpty().map { genre -> genre.name.orEmpty() }, it.rating?.name.orEmpty(), it.imdbRating?.toString().orEmpty(), it.seasonsCount ?: 0)
    } ?: SliderItemMetadata(emptyList(), "", "", 0),
    sliderItemType = type?.toContentType() ?: ContentType.NONE,
)

/**
 * As an expression over the enum this when must cover every constant, so a new ApiSliderItemType
 * fails to compile until mapped here.
 */
fun ApiSliderItemType.toContentType(): ContentType = when (this) {
    ApiSliderItemType.MOVIE -> ContentType.MOVIES
    ApiSliderItemType.SHOW -> ContentType.TV_SHOW
    ApiSliderItemType.CHANNEL -> ContentType.CHANNEL
    ApiSliderItemType.SPORT -> ContentType.SPORT
    ApiSliderItemType.LINK -> ContentType.NONE
    ApiSliderItemType.VOD_MOVIE -> ContentType.VODMovie
    ApiSliderItemType.VOD_SHOW -> ContentType.VODShow
}
