package unnamed

import java.io.Serializable

/**
 * @param id season id
 * @param number season number
 * @param image season image
 * @param episodesCount episodes count in the season
 * @param episodes related [Episode] list
 */
data class SeasonInfo(
    val id: Int = 0,
    val number: Int = 0,
    val name: String = "",
    val slug: String = "",
    val image: String = "",
    val episodesCount: Int = 0,
    val isSelected: Boolean = false,
    val episodes: List<Episode> = listOf()
) : Serializable {
    companion object {
        /**
         * Shared placeholder built from all defaults: zero ids and counts, blank strings, no
         * episodes, not selected.
         */
        val EMPTY = SeasonInfo()
    }
}
