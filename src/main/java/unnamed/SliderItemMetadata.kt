package unnamed

import java.io.Serializable

/**
 * Metadata shown for a slider item.
 */
data class SliderItemMetadata(
    val genresList: List<String>,
    val rating: String,
    val imdbRating: String,
    val seasonsCount: Int
) : Serializable
