/*
 * Defines the Serializable search models and the mappers that turn nullable remote API objects
 * into them. Each mapper replaces a missing string with an empty string and a missing number with
 * zero, so the models hold no nulls taken from the API. ActorDetails and SearchChannel each share
 * one all-default EMPTY instance through their companions, and typealiases give search its own
 * names for these types.
 */
package unnamed

import java.io.Serializable
import remote.models.ApiActor
import remote.models.ApiSearchContent
import remote.models.ApiSearchMetadata
import remote.models.ApiSuggestion

/** A search suggestion (a keyword). */
data class Suggestion(
    val keyword: String = "",
) : Serializable

/** How many results of one kind a search has. */
data class SearchItem(
    val type: String = "",
    val name: String = "",
    val count: Int = 0,
) : Serializable

/**
 * Every field has a default, so ActorDetails() is a valid blank actor. ActorMapper never sets id,
 * so mapped actors keep id 0.
 */
data class ActorDetails(
    val name: String = "",
    val slug: String = "",
    val imageUrl: String = "",
    val biography: String = "",
    val birthday: String = "",
    val placeOfBirth: String = "",
    val popularity: Float = 0f,
    val movies: List<CarouselItem> = emptyList(),
    val shows: List<CarouselItem> = emptyList(),
    val id: Int = 0,
) : Serializable {
    companion object {
        /**
         * empty() returns this same instance on each call, so both equality and identity checks
         * against EMPTY hold.
         */
        val EMPTY: ActorDetails = ActorDetails()
        fun empty(): ActorDetails = EMPTY
    }
}

/** The names search gives its results: an actor, a movie or show, a result count by type. */
typealias Actor = ActorDetails

/**
 * The movies and shows of a search share CarouselItem, which ContentMapper builds.
 */
typealias Content = CarouselItem

typealias SearchMetadata = SearchItem

/** A channel of the search results with its matching programs. */
data class SearchChannel(
    val slug: String = "",
    val name: String = "",
    val mediaType: String = "",
    val description: String = "",
    val image: String = "",
    val url: String = "",
    val lcn: String = "",
    val category: String = "",
    val programs: List<EpgProgram> = emptyList(),
    val upgradeRequired: Boolean = false,
) : Serializable {
    /**
     * id, logoUrl and titleDetail read slug, image and lcn on each access. They are not
     * constructor properties, so data-class equals and copy ignore them.
     */
    val id: String
        get() = slug

    val logoUrl: String
        get() = image

    val titleDetail: String
        get() = lcn

    companion object {
        val EMPTY: SearchChannel = SearchChannel()
        fun empty(): SearchChannel = EMPTY
    }
}

object SuggestionMapper {
    fun map(suggestion: ApiSuggestion): Suggestion = Suggestion(suggestion.keyword.orEmpty())
}

object SearchMetadataMapper {
    fun map(metadata: ApiSearchMetadata): SearchItem =
        SearchItem(metadata.type.orEmpty(), metadata.name.orEmpty(), metadata.count ?: 0)
}

object ActorMapper {
    fun map(actor: ApiActor): ActorDetails = ActorDetails(
        name = actor.name.orEmpty(),
        slug = actor.slug.orEmpty(),
        imageUrl = actor.image.orEmpty(),
        biography = actor.biography.orEmpty(),
        birthday = actor.birthday.orEmpty(),
        placeOfBirth = actor.placeOfBirth.orEmpty(),
        popularity = actor.popularity ?: 0f,
        movies = actor.movies.orEmpty().map { it.toCarouselItem() },
        shows = actor.shows.orEmpty().map { it.toCarouselItem() },
    )
}

object ContentMapper {
    /**
     * Only seven CarouselItem fields are filled here; any others keep their constructor defaults.
     */
    fun map(content: ApiSearchContent): CarouselItem = CarouselItem(
        id = content.id ?: 0,
        slug = content.slug.orEmpty(),
        name = content.name.orEmpty(),
        image = content.image.orEmpty(),
        description = content.description.orEmpty(),
        rating = content.rating.orEmpty(),
        type = content.type.orEmpty(),
    )
}
